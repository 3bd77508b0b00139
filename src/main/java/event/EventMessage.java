package event;

/**
 * A message on the app's EventBus: a code and an optional value. Codes in use: 1 WeChat auth code (obj),
 * 3 WeChat Pay succeeded, 6 login-page assets stored, 7 and 8 membership bought.
 */
public class EventMessage<T> {
    private int code;
    private T obj;

    public EventMessage() {
    }

    public EventMessage(int code, T obj) {
        this.code = code;
        this.obj = obj;
    }

    public int getCode() {
        return code;
    }

    public EventMessage<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public T getObj() {
        return obj;
    }

    public EventMessage<T> setObj(T obj) {
        this.obj = obj;
        return this;
    }
}

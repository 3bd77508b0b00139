/*
 * Base listener whose hooks are all empty, so a subclass overrides only the click, start, failure,
 * error-code or completion events it needs.
 */
package event.callback;

public abstract class EventCallback {
    public void click() {
    }

    public void complete() {
    }

    public void codeError(int code, String errorMessage) {

    }

    public void start() {
    }

    public void fail(String errorMessage) {
    }

    public void complete(Object data) {
    }

    public void complete(Object first, Object second) {
    }

    public void complete(Object first, Object second, Object third, Object fourth) {
    }
}

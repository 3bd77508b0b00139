package k3;

/**
 * The same message as {@link event.EventMessage}; subscribers of that type receive it too.
 */
public class EventMessage<T> extends event.EventMessage<T> {
}

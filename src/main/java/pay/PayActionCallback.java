package pay;

/**
 * The same callback as {@link listener.PayActionCallback}.
 */
public interface PayActionCallback extends listener.PayActionCallback {
}

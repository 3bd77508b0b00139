package pay;

/**
 * The same callback as {@link listener.PayCallback}.
 */
public interface PayCallback extends listener.PayCallback {
}

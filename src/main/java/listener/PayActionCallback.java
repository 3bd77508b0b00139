package listener;

/**
 * The result of a payment handed to a pay SDK (AliPayHelper).
 */
public interface PayActionCallback {
    void onSuccess();

    void onFailure();
}

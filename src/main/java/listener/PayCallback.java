package listener;

/**
 * The pay-method choice of the pay popup (PayPopupWindow).
 */
public interface PayCallback {
    void onAlipayClick();

    void onWechatClick();
}

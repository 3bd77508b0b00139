package view;

import com.gartavik.base.base.BaseIView;

public interface PayView extends BaseIView {
    void onAliPay(String orderInfo);

    void onDirectListLoaded(String json);

    void onTokenExpired();

    /** A Google Play order: the order number and the Play product id the server named. */
    void startGooglePay(String orderNo, String productId);

    /** finance/payment/u/google_verify accepted the purchase. */
    void onGooglePaySuccess();

    void onGooglePayFailed();
}

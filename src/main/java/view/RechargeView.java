package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.PayRuleBean;

public interface RechargeView extends BaseIView {
    void onMessage(String message);

    void showPayRules(PayRuleBean bean);

    /** The paid order's task is not ready yet (code 412): ask again. */
    void refreshTask();

    /** Positional: order number, pay price, product id. */
    void startGooglePay(String productId, String price, String orderId);

    void onGooglePaySuccess(String productId);

    void onGooglePayFailed(String productId);

    /** The task of the paid order. */
    void onUploadDone(String id);

    void payWithAlipay(String alipay);

    /** Code 401. */
    void goLogin();

    /** The order number of the order just created. */
    void setTaskId(String id);
}

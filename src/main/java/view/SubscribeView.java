package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.WXPayBean;

public interface SubscribeView extends BaseIView {
    /** The decrypted plan list (SubscribeBean JSON). */
    void onSubscribeListLoaded(String subscribeListJson);

    /** The same JSON, for its agreement link. */
    void showTipText(String agreementBean);

    void onAliPayInfo(String orderInfo);

    void onWeChatPayInfo(WXPayBean wxPayBean);

    void onPaySuccess();
}

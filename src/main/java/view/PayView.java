package view;

import com.gartavik.base.base.BaseIView;

public interface PayView extends BaseIView {
    void onAliPay(String orderInfo);

    void onDirectListLoaded(String json);

    void onTokenExpired();
}

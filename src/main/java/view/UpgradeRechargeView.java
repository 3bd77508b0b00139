package view;

import com.gartavik.base.base.BaseIView;

public interface UpgradeRechargeView extends BaseIView {
    void startAlipay(String orderInfo);
}

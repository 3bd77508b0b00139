package view;

import com.gartavik.base.base.BaseIView;

import java.util.List;

public interface UpgradeRechargeView extends BaseIView {
    void startAlipay(String orderInfo);

    /** The image URLs of the banners, in the server's order. */
    void showBanners(List<String> images);
}

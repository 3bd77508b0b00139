/*
 * Receives the list of welcome banners that the screen should show.
 */
package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.WelcomeBannerBean;

import java.util.List;

public interface Welcome2View extends BaseIView {
    void showBanner(List<WelcomeBannerBean> banners);
}

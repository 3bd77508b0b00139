package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.ImageProgressBean;
import com.gartavik.twinuni.bean.ImgsBean;
import com.gartavik.twinuni.bean.MainSliderBean;
import com.gartavik.twinuni.bean.MyImgsBean;

import java.util.List;

/**
 * View of a task's result images (MyPresenter).
 */
public interface UniverseRoleDetailView extends BaseIView {
    /** The task id the images belong to. */
    void setSource(String source);

    void onImgsLoaded(boolean isSuccess, List<ImgsBean> imgs, String msg);

    void showMyImgs(MyImgsBean myImgs);

    void onSliderLoaded(List<MainSliderBean> carouselList);

    void onImageProgress(ImageProgressBean imageProgressBean);

    void onNoData();
}

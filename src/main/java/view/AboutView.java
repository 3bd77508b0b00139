package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.UpdateBean;

/**
 * View of the About screen: the outcome of AboutPresenter's version check.
 */
public interface AboutView extends BaseIView {
    /** A newer version than this one. */
    void showUpdateDialog(UpdateBean bean);

    /** This is the newest version. */
    void onLatestVersion();
}

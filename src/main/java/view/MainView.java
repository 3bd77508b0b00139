package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.MainImageBean;

public interface MainView extends BaseIView {
    /** The decrypted device-login reply (token and secret inside). */
    void onFingerPrintLoginSuccess(String json);

    void showImages(MainImageBean data);

    /** The membership is not valid: the subscribe screen opens. */
    void openSubscribeFromLaunch();
}

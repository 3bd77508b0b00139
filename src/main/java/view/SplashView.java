/*
 * Callbacks for a finished request, loaded login resources, a message, and a coded failure.
 */
package view;

import com.gartavik.base.base.BaseIView;

public interface SplashView extends BaseIView {
    void onRequestFinished();

    void onLoginResourcesLoaded(Object data);

    void showMessage(String msg);

    void onRequestFailed(int code, String msg);
}

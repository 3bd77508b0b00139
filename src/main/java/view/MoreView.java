package view;

import com.gartavik.base.base.BaseIView;

public interface MoreView extends BaseIView {
    void onMessage(String message);

    void onError(int code, String message);

    /** The account was deleted; gets the raw reply. */
    void onLogoutSuccess(Object result);
}

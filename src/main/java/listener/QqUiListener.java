package listener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * A QQ SDK listener that does nothing; screens override the calls they need.
 */
public class QqUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }

    public void onWarning(int code) {
    }
}

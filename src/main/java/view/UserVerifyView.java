/*
 * Receives face-verification data, an error with its code and message, and an update's result.
 */
package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.FaceVerifyBean;

public interface UserVerifyView extends BaseIView {
    void showFaceVerify(FaceVerifyBean bean);

    void onVerifyError(int code, String msg);

    void onResultUpdated(Object result);
}

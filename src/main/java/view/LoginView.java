/*
 * Reports a successful login's token, secret and type, a failed login, and a loaded task.
 */
package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.TaskBean;

/**
 * loginType: 1 WeChat, 2 QQ, 3 Google.
 */
public interface LoginView extends BaseIView {
    void onLoginSuccess(String token, String secret, int loginType);

    void onLoginFailed();

    void onTaskLoaded(TaskBean taskBean);
}

// Stand-in for the QQ open SDK's com.tencent.connect.UserInfo, which Maven Central does not
// serve. Without the QQ service there is no profile to read, so it reports that.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Reads the signed-in user's QQ profile.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Reports to listener on the main thread: an error, because the stand-in holds no profile
     * (or no valid session).
     */
    public void getUserInfo(final IUiListener listener) {
        final UiError error = token == null || !token.isSessionValid()
                ? new UiError(-1, "no valid QQ session", null)
                : new UiError(-6, "no QQ profile is available here", null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}

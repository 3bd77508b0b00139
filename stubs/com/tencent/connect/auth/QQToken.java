// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQToken, which Maven Central does not
// serve: the app id, openid and access token of a QQ session.
package com.tencent.connect.auth;

/**
 * A QQ session: valid while it has an openid and an access token that has not expired.
 */
public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAt;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Sets the token and its lifetime in seconds (as text, the way the login result gives it).
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        this.expiresAt = System.currentTimeMillis() + seconds * 1000L;
    }

    public boolean isSessionValid() {
        return openId != null && accessToken != null && System.currentTimeMillis() < expiresAt;
    }
}

package com.gartavik.twinuni.bean;

/**
 * WeChat's reply to the code-for-token exchange (sns/oauth2/access_token).
 */
public class WXBean {
    private String access_token;
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;

    public String getOpenid() {
        return openid;
    }
}

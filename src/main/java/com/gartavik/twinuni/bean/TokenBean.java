package com.gartavik.twinuni.bean;

/**
 * A login's token and the secret that signs its requests.
 */
public class TokenBean {
    private String token;
    private String secret;

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }
}

/*
 * Gson model that nests an AccountBean and a TokenBean beside two strings, time and validity_time,
 * with the latter mapped through SerializedName. Both times stay as unparsed strings.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

public class FingerPrintLoginBean {

    /**
     * Nested objects stay null when the response omits them, so check them before dereferencing.
     */
    private AccountBean account;
    private String time;
    private TokenBean token;
    @SerializedName("validity_time")
    private String validityTime;


    public AccountBean getAccount() {
        return account;
    }

    public String getTime() {
        return time;
    }

    public TokenBean getToken() {
        return token;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }
}

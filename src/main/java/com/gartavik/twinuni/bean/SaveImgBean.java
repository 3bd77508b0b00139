/*
 * Pairs an int flag with a url string, both set through chainable setters that return this;
 * nothing here interprets either value.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class SaveImgBean implements Serializable {
    private int flag;
    private String url;

    public int getFlag() {
        return flag;
    }

    public String getUrl() {
        return url;
    }

    public SaveImgBean setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public SaveImgBean setUrl(String url) {
        this.url = url;
        return this;
    }
}

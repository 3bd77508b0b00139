package com.gartavik.twinuni.bean;

/**
 * The result of a file upload (system/put_file).
 */
public class UpImageBean {
    private String url;

    public String getUrl() {
        return url;
    }
}

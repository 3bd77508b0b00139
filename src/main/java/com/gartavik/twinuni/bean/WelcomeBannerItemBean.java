package com.gartavik.twinuni.bean;

/**
 * One example picture of the welcome banner.
 */
public class WelcomeBannerItemBean {
    private String image;
    private String name;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}

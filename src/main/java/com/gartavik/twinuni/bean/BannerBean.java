/*
 * Serializable holder for one banner image string, with a setter that returns this for chaining.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    private String image;


    public String getImage() {
        return image;
    }

    public BannerBean setImage(String image) {
        this.image = image;
        return this;
    }
}

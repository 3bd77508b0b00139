/*
 * Describes one image: a plain link and an hd link, sizes and a title. Every setter returns this,
 * so a caller can fill an instance in a chain, such as new
 * PhotoBean().setImage(url).setWidth(w).setHeight(h).
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {
    private String image;
    private String image_hd;
    /**
     * The hd height and width are Strings, while height and width below are ints, so comparing or
     * scaling across the two pairs needs parsing first; an unset int reads 0.
     */
    private String image_hd_height;
    private String image_hd_width;
    private int height;
    private int width;
    private String title;

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getImage_hd() {
        return image_hd;
    }

    public String getImage_hd_height() {
        return image_hd_height;
    }

    public String getImage_hd_width() {
        return image_hd_width;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public PhotoBean setHeight(int height) {
        this.height = height;
        return this;
    }

    public PhotoBean setImage(String image) {
        this.image = image;
        return this;
    }

    public PhotoBean setImage_hd(String image_hd) {
        this.image_hd = image_hd;
        return this;
    }

    public PhotoBean setImage_hd_height(String image_hd_height) {
        this.image_hd_height = image_hd_height;
        return this;
    }

    public PhotoBean setImage_hd_width(String image_hd_width) {
        this.image_hd_width = image_hd_width;
        return this;
    }

    public PhotoBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public PhotoBean setWidth(int width) {
        this.width = width;
        return this;
    }
}

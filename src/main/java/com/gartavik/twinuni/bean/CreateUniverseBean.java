/*
 * Serializable value object whose setters all return this, so an instance can be built in one
 * expression such as new CreateUniverseBean().setPos(0).setName(n).setUrl(u). It has no
 * SerializedName annotations, so any JSON mapping goes by the Java field names.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class CreateUniverseBean implements Serializable {

    private int defaultImg;
    private String name;
    private int pos;
    private String url;
    /**
     * Explicitly initialised to false, which is the same as the Java default for a boolean field.
     */
    private boolean needChange = false;


    public int getDefaultImg() {
        return defaultImg;
    }

    public String getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedChange() {
        return needChange;
    }

    public CreateUniverseBean setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
        return this;
    }

    public CreateUniverseBean setName(String name) {
        this.name = name;
        return this;
    }

    public CreateUniverseBean setNeedChange(boolean needChange) {
        this.needChange = needChange;
        return this;
    }

    public CreateUniverseBean setPos(int pos) {
        this.pos = pos;
        return this;
    }

    public CreateUniverseBean setUrl(String url) {
        this.url = url;
        return this;
    }
}

/*
 * Holds a role type's id, image, name and a native_choose flag, set through setters that return
 * this so they can be chained; no field is checked or converted.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class RoleTypeBean implements Serializable {
    private String id;
    private String image;
    private String name;
    /**
     * Explicitly starts false, which matches Java's default, so an instance whose flag is never
     * set reports false from isNative_choose.
     */
    private boolean native_choose = false;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isNative_choose() {
        return native_choose;
    }

    public RoleTypeBean setId(String id) {
        this.id = id;
        return this;
    }

    public RoleTypeBean setImage(String image) {
        this.image = image;
        return this;
    }

    public RoleTypeBean setName(String name) {
        this.name = name;
        return this;
    }

    public RoleTypeBean setNative_choose(boolean native_choose) {
        this.native_choose = native_choose;
        return this;
    }
}

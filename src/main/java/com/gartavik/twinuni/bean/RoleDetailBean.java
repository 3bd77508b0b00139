/*
 * Carries five text values for a role detail, each set and read through plain void setters and
 * getters with no checks. Even max, min, max_height and max_width are kept as Strings, so a caller
 * needing numbers must parse them itself and handle null or non-numeric text.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class RoleDetailBean implements Serializable {
    private String id;
    private String max;
    private String max_height;
    private String max_width;
    private String min;

    public String getId() {
        return id;
    }

    public String getMax() {
        return max;
    }

    public String getMax_height() {
        return max_height;
    }

    public String getMax_width() {
        return max_width;
    }

    public String getMin() {
        return min;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMax_height(String max_height) {
        this.max_height = max_height;
    }

    public void setMax_width(String max_width) {
        this.max_width = max_width;
    }

    public void setMin(String min) {
        this.min = min;
    }
}

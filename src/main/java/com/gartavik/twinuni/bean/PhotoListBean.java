/*
 * Groups PhotoBean entries under a title; both setters return this so they can be chained.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoListBean implements Serializable {
    /**
     * Starts as an empty ArrayList, so getList returns a non-null list until setList replaces it,
     * possibly with null.
     */
    private List<PhotoBean> list = new ArrayList<>();
    private String title;

    public List<PhotoBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public PhotoListBean setList(List<PhotoBean> list) {
        this.list = list;
        return this;
    }

    public PhotoListBean setTitle(String title) {
        this.title = title;
        return this;
    }
}

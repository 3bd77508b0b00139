/*
 * Plain holder that pairs a title and a model string with a list of MainTypeItem entries. Each
 * setter stores the given reference as it is and each getter returns it, so every field stays null
 * until it is set.
 */
package com.gartavik.twinuni.bean;

import java.util.List;

public class MainTypeBean {
    private List<MainTypeItem> list;
    private String model;
    private String title;

    public List<MainTypeItem> getList() {
        return list;
    }

    public String getModel() {
        return model;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<MainTypeItem> list) {
        this.list = list;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

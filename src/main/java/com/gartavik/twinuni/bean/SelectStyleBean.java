/*
 * Groups a title, model and flag with a list of SelectStyleItemBean entries and an open/closed
 * boolean. The list reference is stored and returned as is, so it stays null until setList is
 * called, and edits made through getList change this bean's list.
 */
package com.gartavik.twinuni.bean;

import java.util.List;

public class SelectStyleBean {
    private String flag;

    private String title;
    private String model;

    private boolean isOpen;
    private List<SelectStyleItemBean> list;

    public String getFlag() {
        return flag;
    }

    public List<SelectStyleItemBean> getList() {
        return list;
    }

    public String getModel() {
        return model;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setList(List<SelectStyleItemBean> list) {
        this.list = list;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

package com.gartavik.twinuni.bean;

/**
 * One tab of a home page: its title and the category flag its cases are listed by.
 */
public class MainTypeItem {
    private String title;
    private String flag;

    public String getTitle() {
        return title;
    }

    public String getFlag() {
        return flag;
    }
}

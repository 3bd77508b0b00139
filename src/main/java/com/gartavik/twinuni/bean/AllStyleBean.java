package com.gartavik.twinuni.bean;

/**
 * One style tab of a category: its title and the flag its cases are listed by (sent as "speci").
 */
public class AllStyleBean {
    private String flag;
    private String title;

    public String getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }
}

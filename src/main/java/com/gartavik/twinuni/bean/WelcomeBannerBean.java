package com.gartavik.twinuni.bean;

import java.util.List;

/**
 * One group of example pictures of the welcome pages (universe/get_example_list).
 */
public class WelcomeBannerBean {
    private String title;
    private List<WelcomeBannerItemBean> list;

    public String getTitle() {
        return title;
    }

    public List<WelcomeBannerItemBean> getList() {
        return list;
    }
}

package com.gartavik.twinuni.bean;

/**
 * The signed-in user (user/get_info), kept by UserManager; no field of it is read.
 */
public class UserBean {
    private String id;

    public String getId() {
        return id;
    }
}

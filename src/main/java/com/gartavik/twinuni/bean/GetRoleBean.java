/*
 * Serializable holder for one role_id string, with a setter that returns this for chaining.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class GetRoleBean implements Serializable {

    private String role_id;


    public String getRole_id() {
        return role_id;
    }

    public GetRoleBean setRole_id(String role_id) {
        this.role_id = role_id;
        return this;
    }
}

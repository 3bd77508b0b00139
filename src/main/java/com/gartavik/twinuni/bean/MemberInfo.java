/*
 * Gson maps the member_level and is_validity JSON keys onto the two fields below, but only the
 * validity flag has accessors.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

public class MemberInfo {
    @SerializedName("member_level")
    private String memberLevel;
    @SerializedName("is_validity")
    private boolean isValidity;

    public boolean isValidity() {
        return isValidity;
    }

    public void setValidity(boolean validity) {
        isValidity = validity;
    }
}

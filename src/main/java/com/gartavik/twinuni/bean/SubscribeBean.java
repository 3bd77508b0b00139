/*
 * Wraps a purchase status flag, a list of SubscribePayBean options and an agreement string, with
 * Gson mapping purchase_status onto purchaseStatus. A missing purchase_status leaves the flag
 * false, and a missing list leaves getList returning null rather than an empty list.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribeBean {
    @SerializedName("purchase_status")
    private boolean purchaseStatus;
    private List<SubscribePayBean> list;
    private String agreement;

    public String getAgreement() {
        return agreement;
    }

    public List<SubscribePayBean> getList() {
        return list;
    }

    public boolean isPurchaseStatus() {
        return purchaseStatus;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setList(List<SubscribePayBean> list) {
        this.list = list;
    }

    public void setPurchaseStatus(boolean purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }
}

/*
 * Serializable Gson model that combines a purchase_status flag, mapped to purchaseStatus, with a
 * slider list of MainSliderBean and a list of MainTypeBean.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainImageBean implements Serializable {

    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("purchase_status")
    private boolean purchaseStatus;
    private List<MainSliderBean> slider;
    private List<MainTypeBean> list;


    public List<MainTypeBean> getList() {
        return list;
    }

    public List<MainSliderBean> getSlider() {
        return slider;
    }

    public boolean isPurchaseStatus() {
        return purchaseStatus;
    }

    public void setList(List<MainTypeBean> list) {
        this.list = list;
    }

    public void setPurchaseStatus(boolean purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public void setSlider(List<MainSliderBean> slider) {
        this.slider = slider;
    }
}

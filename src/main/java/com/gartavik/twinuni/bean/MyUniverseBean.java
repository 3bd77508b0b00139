/*
 * Gathers what Gson reads from JSON: a slider list, a UniverseBean list, the member level, a
 * validity_day number, a purchase flag and two strings. It implements Serializable, so an instance
 * can travel as a Java-serialized object, which succeeds only if the list elements are
 * serializable as well.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyUniverseBean implements Serializable {
    private List<MainSliderBean> slider;
    @SerializedName("member_level")
    private String memberLevel;
    /**
     * An int, so a missing validity_day key leaves 0 rather than null, and a value Gson cannot
     * read as an integer makes parsing fail.
     */
    @SerializedName("validity_day")
    private int validityDay;
    private List<UniverseBean> list;
    @SerializedName("customer_service")
    private String customerService;
    /**
     * False when is_purchased is absent; it is read through isPurchased() and written through
     * setPurchased(), since Gson uses only the annotated key.
     */
    @SerializedName("is_purchased")
    private boolean isPurchased;
    @SerializedName("course_url")
    private String courseUrl;

    public String getCourseUrl() {
        return courseUrl;
    }

    public String getCustomerService() {
        return customerService;
    }

    public List<UniverseBean> getList() {
        return list;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public List<MainSliderBean> getSlider() {
        return slider;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public void setList(List<UniverseBean> list) {
        this.list = list;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }

    public void setSlider(List<MainSliderBean> slider) {
        this.slider = slider;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }
}

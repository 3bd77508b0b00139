/*
 * Aggregates one response: a LuxuriousBean, lists of MainSliderBean, SelectStyleBean and
 * BuyListBean, a MemberYearBean, and scalar counts and flags. Gson fills it, using the
 * @SerializedName keys where given and, with its default naming, the field names luxurious and
 * slider otherwise. Getters hand back the stored objects and lists themselves, so any null left by
 * a missing key reaches the caller.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StyleListBean {
    private LuxuriousBean luxurious;

    private ArrayList<MainSliderBean> slider;
    @SerializedName("category_list")
    private ArrayList<SelectStyleBean> categoryList;
    @SerializedName("buy_list")
    private ArrayList<BuyListBean> buyList;
    /**
     * styleNum is an int, so the style_num value must be a JSON number for Gson to read it, and a
     * missing key leaves 0.
     */
    @SerializedName("style_num")
    private int styleNum;
    @SerializedName("model_name")
    private String modelName;
    /**
     * Membership comes in two shapes: is_vip is read as an int while is_year_member is a boolean,
     * so callers cannot test the two the same way.
     */
    @SerializedName("is_vip")
    private int isVip;
    @SerializedName("is_year_member")
    private boolean isYearMember;
    @SerializedName("member_year")
    private MemberYearBean memberYear;

    public ArrayList<BuyListBean> getBuyList() {
        return buyList;
    }

    public ArrayList<SelectStyleBean> getCategoryList() {
        return categoryList;
    }

    public int getIsVip() {
        return isVip;
    }

    public LuxuriousBean getLuxurious() {
        return luxurious;
    }

    public MemberYearBean getMemberYear() {
        return memberYear;
    }

    public String getModelName() {
        return modelName;
    }

    public ArrayList<MainSliderBean> getSlider() {
        return slider;
    }

    public int getStyleNum() {
        return styleNum;
    }

    public boolean isYearMember() {
        return isYearMember;
    }

    public void setBuyList(ArrayList<BuyListBean> buyList) {
        this.buyList = buyList;
    }

    public void setCategoryList(ArrayList<SelectStyleBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLuxurious(LuxuriousBean luxurious) {
        this.luxurious = luxurious;
    }

    public void setMemberYear(MemberYearBean memberYear) {
        this.memberYear = memberYear;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSlider(ArrayList<MainSliderBean> slider) {
        this.slider = slider;
    }

    public void setStyleNum(int styleNum) {
        this.styleNum = styleNum;
    }

    public void setYearMember(boolean yearMember) {
        isYearMember = yearMember;
    }
}

/*
 * Describes one payment option, filled by Gson from JSON with @SerializedName mapping the
 * snake_case keys to fields, plus an unannotated isCheck flag and plain void setters. Almost every
 * value is a String, including prices, discount and isSubscribe, so any arithmetic or yes/no test
 * needs parsing by the caller. Gson's String reading accepts a JSON number or boolean and keeps
 * its text, so a pay_price of 9.99 is stored as "9.99".
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscribePayBean {
    private String id;
    private String title;
    /**
     * level is kept as text, so ordering options by it needs parsing.
     */
    private String level;
    @SerializedName("pay_price")
    private String payPrice;
    private String discount;
    @SerializedName("discount_text")
    private String discountText;
    private String prompt;
    @SerializedName("google_product_id")
    private String googleProductId;
    @SerializedName("view_weekly_price")
    private String viewWeeklyPrice;
    @SerializedName("is_subscribe")
    private String isSubscribe;
    /**
     * getPromptList returns the stored ArrayList of PromptBean itself, which is null when the key
     * is absent.
     */
    @SerializedName("prompt_list")
    private ArrayList<PromptBean> promptList;
    /**
     * The annotation repeats the field's own name, so the JSON key is product_pay_price either
     * way; this is a separate field from payPrice, read from its own key.
     */
    @SerializedName("product_pay_price")
    private String product_pay_price;
    @SerializedName("banner_type")
    private String bannerType;
    @SerializedName("banner_path")
    private String bannerPath;

    /**
     * isCheck has no annotation and no initializer, so it starts false; isCheck and setCheck read
     * and write it.
     */
    private boolean isCheck;

    public String getBannerPath() {
        return bannerPath;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getGoogleProductId() {
        return googleProductId;
    }

    public String getId() {
        return id;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public String getLevel() {
        return level;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getProduct_pay_price() {
        return product_pay_price;
    }

    public String getPrompt() {
        return prompt;
    }

    public ArrayList<PromptBean> getPromptList() {
        return promptList;
    }

    public String getTitle() {
        return title;
    }

    public String getViewWeeklyPrice() {
        return viewWeeklyPrice;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBannerPath(String bannerPath) {
        this.bannerPath = bannerPath;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setGoogleProductId(String googleProductId) {
        this.googleProductId = googleProductId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setProduct_pay_price(String product_pay_price) {
        this.product_pay_price = product_pay_price;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setPromptList(ArrayList<PromptBean> promptList) {
        this.promptList = promptList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewWeeklyPrice(String viewWeeklyPrice) {
        this.viewWeeklyPrice = viewWeeklyPrice;
    }
}

/*
 * Carries one member offer as Gson reads it from JSON. The annotations map snake_case keys to
 * camelCase fields, while id matches its key by name. Every value, prices included, stays a String
 * as received, so callers parse any number themselves and must allow for null when a key is
 * absent.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

public class MemberYearBean {
    /**
     * Has no annotation, so under Gson's default naming the JSON key must be spelled exactly id;
     * the setters below return void and cannot be chained.
     */
    private String id;
    @SerializedName("append_pay_discount_text")
    private String appendPayDiscountText;
    @SerializedName("append_pay_discount")
    private String appendPayDiscount;
    @SerializedName("member_level")
    private String memberLevel;
    @SerializedName("pay_price")
    private String payPrice;
    @SerializedName("pay_source_price")
    private String paySourcePrice;

    public String getAppendPayDiscount() {
        return appendPayDiscount;
    }

    public String getAppendPayDiscountText() {
        return appendPayDiscountText;
    }

    public String getId() {
        return id;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getPaySourcePrice() {
        return paySourcePrice;
    }

    public void setAppendPayDiscount(String appendPayDiscount) {
        this.appendPayDiscount = appendPayDiscount;
    }

    public void setAppendPayDiscountText(String appendPayDiscountText) {
        this.appendPayDiscountText = appendPayDiscountText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setPaySourcePrice(String paySourcePrice) {
        this.paySourcePrice = paySourcePrice;
    }
}

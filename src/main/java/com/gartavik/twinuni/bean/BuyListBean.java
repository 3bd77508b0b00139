/*
 * Gson model for one purchase option. SerializedName maps the snake_case keys discount_text,
 * give_style_amount and pay_price onto camelCase fields, while discount, id and title match their
 * JSON names directly. Prices and discounts are kept as strings, so any arithmetic has to parse
 * them first.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

public class BuyListBean {

    private String discount;
    @SerializedName("discount_text")
    private String discountText;
    /**
     * The only numeric field; a missing key leaves it at 0.
     */
    @SerializedName("give_style_amount")
    private int giveStyleAmount;
    private String id;
    @SerializedName("pay_price")
    private String payPrice;
    private String title;


    public String getDiscount() {
        return discount;
    }

    public String getDiscountText() {
        return discountText;
    }

    public int getGiveStyleAmount() {
        return giveStyleAmount;
    }

    public String getId() {
        return id;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setGiveStyleAmount(int giveStyleAmount) {
        this.giveStyleAmount = giveStyleAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

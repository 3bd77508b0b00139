/*
 * Describes one purchase option read by Gson. Annotated snake_case keys fill the camelCase fields,
 * id, title and discount match their keys by name, and every value stays a String. isChecked has
 * no annotation, starts false unless a key named isChecked sets it, and is changed through
 * setChecked; nothing in this class ties it to the other fields or to other items, so it does not
 * stop two items from being checked at once.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

public class PaymentInformationItem {
    private String id;
    private String title;
    @SerializedName("give_style_each")
    private String giveStyleEach;
    @SerializedName("give_style_each_output")
    private String giveStyleEachOutput;
    @SerializedName("pay_price")
    private String payPrice;
    private String discount;
    /**
     * Two product id strings, one per annotated key; their accessors spell RebuyProductId with a
     * capital P, unlike the similar field in PayRuleBean.PayRuleListBean.
     */
    @SerializedName("google_product_id")
    private String googleProductId;
    @SerializedName("google_rebuy_product_id")
    private String googleRebuyProductId;

    private boolean isChecked;

    public String getDiscount() {
        return discount;
    }

    public String getGiveStyleEach() {
        return giveStyleEach;
    }

    public String getGiveStyleEachOutput() {
        return giveStyleEachOutput;
    }

    public String getGoogleProductId() {
        return googleProductId;
    }

    public String getGoogleRebuyProductId() {
        return googleRebuyProductId;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGiveStyleEach(String giveStyleEach) {
        this.giveStyleEach = giveStyleEach;
    }

    public void setGiveStyleEachOutput(String giveStyleEachOutput) {
        this.giveStyleEachOutput = giveStyleEachOutput;
    }

    public void setGoogleProductId(String googleProductId) {
        this.googleProductId = googleProductId;
    }

    public void setGoogleRebuyProductId(String googleRebuyProductId) {
        this.googleRebuyProductId = googleRebuyProductId;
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

/*
 * Gson model for one repurchase offer. google_rebuy_product_id and pay_rebuy_price are renamed
 * onto camelCase fields, while id and money map directly. All four values are strings, so money
 * and price must be parsed before any arithmetic, and unlike most beans here it is not
 * Serializable.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

public class LuxuriousBean {
    @SerializedName("google_rebuy_product_id")
    private String googleRebuyProductId;
    private String id;
    private String money;
    @SerializedName("pay_rebuy_price")
    private String payRebuyPrice;

    public String getGoogleRebuyProductId() {
        return googleRebuyProductId;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getPayRebuyPrice() {
        return payRebuyPrice;
    }

    public void setGoogleRebuyProductId(String googleRebuyProductId) {
        this.googleRebuyProductId = googleRebuyProductId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayRebuyPrice(String payRebuyPrice) {
        this.payRebuyPrice = payRebuyPrice;
    }
}

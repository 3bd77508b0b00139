/*
 * Holds one payment payload: an alipay string, a WXPayBean and an order id. Each setter returns
 * this, so a caller can fill an instance in one chain, such as new
 * PayBean().setOrder_id(id).setAlipay(s).
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
    private String alipay;
    private WXPayBean wxpay;
    private String order_id;

    public String getAlipay() {
        return alipay;
    }

    public String getOrder_id() {
        return order_id;
    }

    public WXPayBean getWxpay() {
        return wxpay;
    }

    public PayBean setAlipay(String alipay) {
        this.alipay = alipay;
        return this;
    }

    public PayBean setOrder_id(String order_id) {
        this.order_id = order_id;
        return this;
    }

    public PayBean setWxpay(WXPayBean wxpay) {
        this.wxpay = wxpay;
        return this;
    }
}

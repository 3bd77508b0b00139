package com.gartavik.twinuni.bean;

/**
 * The free-trial order created for an uploaded photo (img/trial/u/create).
 */
public class FreeCreateBean {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}

/*
 * Generic holder that pairs an order number with a payment payload of a type T chosen by the
 * caller, such as PayBaseBean<PayBean>. Both fields stay null until they are set.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class PayBaseBean<T> implements Serializable {
    private String order_no;
    private T pay;

    public String getOrder_no() {
        return order_no;
    }

    public T getPay() {
        return pay;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPay(T pay) {
        this.pay = pay;
    }
}

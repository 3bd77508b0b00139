/*
 * Wraps an ArrayList of PaymentInformationItem entries; the list is null until set, and the getter
 * returns the stored reference.
 */
package com.gartavik.twinuni.bean;

import java.util.ArrayList;

public class PaymentInformationBean {
    private ArrayList<PaymentInformationItem> list;

    public ArrayList<PaymentInformationItem> getList() {
        return list;
    }

    public void setList(ArrayList<PaymentInformationItem> list) {
        this.list = list;
    }
}

package com.gartavik.twinuni.bean;

/**
 * The account of a device login (FingerPrintLoginBean.account); no field of it is read.
 */
public class AccountBean {
    private String id;

    public String getId() {
        return id;
    }
}

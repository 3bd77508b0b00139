package com.gartavik.twinuni.bean;

/**
 * The state of a free-trial order (img/trial/u/get): status "wait" while it is made, then output is the
 * result picture's URL.
 */
public class FreeGetBean {
    private String status;
    private String output;

    public String getStatus() {
        return status;
    }

    public String getOutput() {
        return output;
    }
}

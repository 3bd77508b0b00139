package com.gartavik.twinuni.bean;

/**
 * The task that a paid order created (order/task/u/get_task).
 */
public class PayTaskBean {
    private String id;

    public String getId() {
        return id;
    }
}

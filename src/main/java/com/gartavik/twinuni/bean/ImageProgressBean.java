/*
 * Serializable record with int counters progress, total and minute beside the string fields id,
 * status and user_id. Its setters return this, so a whole record can be built in one chain.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class ImageProgressBean implements Serializable {

    private String id;
    private int minute;
    private int progress;
    private String status;
    private int total;
    private String user_id;


    public String getId() {
        return id;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * All three ints default to 0 when absent, which cannot be told apart from a real zero in the
     * data.
     */
    public int getProgress() {
        return progress;
    }

    public String getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public String getUser_id() {
        return user_id;
    }

    public ImageProgressBean setId(String id) {
        this.id = id;
        return this;
    }

    public ImageProgressBean setMinute(int minute) {
        this.minute = minute;
        return this;
    }

    public ImageProgressBean setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public ImageProgressBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public ImageProgressBean setTotal(int total) {
        this.total = total;
        return this;
    }

    public ImageProgressBean setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }
}

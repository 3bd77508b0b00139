/*
 * Holds the state of one task, with identifiers, prompt and explain text, an image, resolution,
 * status and timestamps as Strings, and len and progress as ints. Every setter returns this, so a
 * bean can be built in one chained expression, e.g. new TaskBean().setId(id).setProgress(50). The
 * class is Serializable without a declared serialVersionUID, so its default serial form follows
 * the field list and changing fields changes that form.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    /**
     * created_at and updated_at are plain Strings; this class neither parses nor compares them.
     */
    private String created_at;
    private String explain;
    private String id;
    private String image;
    /**
     * len and progress are the only numeric fields. They default to 0 and are not range-checked,
     * so a progress of 150 or -1 is stored as given.
     */
    private int len;
    private int progress;
    private String prompt;
    private String resolution;
    private String status;
    private String updated_at;
    private String user_id;

    public String getCreated_at() {
        return created_at;
    }

    public String getExplain() {
        return explain;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLen() {
        return len;
    }

    public int getProgress() {
        return progress;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getResolution() {
        return resolution;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public TaskBean setCreated_at(String created_at) {
        this.created_at = created_at;
        return this;
    }

    public TaskBean setExplain(String explain) {
        this.explain = explain;
        return this;
    }

    public TaskBean setId(String id) {
        this.id = id;
        return this;
    }

    public TaskBean setImage(String image) {
        this.image = image;
        return this;
    }

    public TaskBean setLen(int len) {
        this.len = len;
        return this;
    }

    public TaskBean setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public TaskBean setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public TaskBean setResolution(String resolution) {
        this.resolution = resolution;
        return this;
    }

    public TaskBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public TaskBean setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
        return this;
    }

    public TaskBean setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }
}

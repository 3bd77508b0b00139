/*
 * Holds one prompt entry with id, image, prompt text, title and type strings, plus a native_choose
 * flag; each setter returns this for chaining.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class PromptsBean implements Serializable {
    private String id;
    private String image;
    private String prompt;
    private String title;
    private String type;
    /**
     * Starts false and, being a primitive, is never null; setNative_choose changes it and returns
     * this, so a caller can toggle it inside a chain.
     */
    private boolean native_choose = false;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isNative_choose() {
        return native_choose;
    }

    public PromptsBean setId(String id) {
        this.id = id;
        return this;
    }

    public PromptsBean setImage(String image) {
        this.image = image;
        return this;
    }

    public PromptsBean setNative_choose(boolean native_choose) {
        this.native_choose = native_choose;
        return this;
    }

    public PromptsBean setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public PromptsBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public PromptsBean setType(String type) {
        this.type = type;
        return this;
    }
}

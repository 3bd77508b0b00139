package com.gartavik.twinuni.bean;

import java.io.Serializable;

/**
 * One line of a plan's prompt: type "text" is shown as is, any other type as HTML.
 */
public class PromptBean implements Serializable {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}

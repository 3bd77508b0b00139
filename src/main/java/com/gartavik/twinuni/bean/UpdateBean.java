package com.gartavik.twinuni.bean;

import java.io.Serializable;

/**
 * A newer app version: type 1 is a forced update; jump_type 1 downloads the APK from url instead of
 * opening the store.
 */
public class UpdateBean implements Serializable {
    private int type;
    private int jump_type;
    private String version;
    private String explain;
    private String url;

    public int getType() {
        return type;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getVersion() {
        return version;
    }

    public String getExplain() {
        return explain;
    }

    public String getUrl() {
        return url;
    }
}

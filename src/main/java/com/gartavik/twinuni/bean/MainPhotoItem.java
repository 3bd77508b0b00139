/*
 * Filled by Gson from the JSON of one case. The keys category_id, cover_1, video_1 and video_2
 * reach the camelCase fields through @SerializedName, while id, model and title bind by their own
 * names. Getters return the raw strings, null for any key absent from the reply.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One case of a home tab (img/entry/api/get_list_page): a cover picture and its videos.
 */
public class MainPhotoItem {
    private String id;
    @SerializedName("category_id")
    private String categoryId;
    private String model;
    private String title;
    @SerializedName("cover_1")
    private String cover1;
    @SerializedName("video_1")
    private String video1;
    @SerializedName("video_2")
    private String video2;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getModel() {
        return model;
    }

    public String getTitle() {
        return title;
    }

    public String getCover1() {
        return cover1;
    }

    public String getVideo1() {
        return video1;
    }

    public String getVideo2() {
        return video2;
    }
}

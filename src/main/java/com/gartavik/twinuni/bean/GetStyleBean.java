/*
 * Serializable Gson model for one style with eleven String fields. SerializedName renames six
 * snake_case keys (cover_1, cover_2, cover_share, member_level, video_1, video_2) onto camelCase
 * fields, while category, id, model, speci and title keep their JSON names. member_level is also a
 * String, so level checks need parsing or string equality. Setters return void, unlike the
 * chainable beans in this package.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetStyleBean implements Serializable {

    private String category;
    /**
     * Gson matches the SerializedName value, not the field name, so the Java field can be renamed
     * freely but the annotation string has to stay equal to the response key.
     */
    @SerializedName("cover_1")
    private String cover1;
    @SerializedName("cover_2")
    private String cover2;
    @SerializedName("cover_share")
    private String coverShare;
    private String id;
    @SerializedName("member_level")
    private String memberLevel;
    private String model;
    private String speci;
    private String title;
    @SerializedName("video_1")
    private String video1;
    @SerializedName("video_2")
    private String video2;

    public String getCategory() {
        return category;
    }

    public String getCover1() {
        return cover1;
    }

    public String getCover2() {
        return cover2;
    }

    public String getCoverShare() {
        return coverShare;
    }

    public String getId() {
        return id;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getModel() {
        return model;
    }

    public String getSpeci() {
        return speci;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo1() {
        return video1;
    }

    public String getVideo2() {
        return video2;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCover1(String cover1) {
        this.cover1 = cover1;
    }

    public void setCover2(String cover2) {
        this.cover2 = cover2;
    }

    public void setCoverShare(String coverShare) {
        this.coverShare = coverShare;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSpeci(String speci) {
        this.speci = speci;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo1(String video1) {
        this.video1 = video1;
    }

    public void setVideo2(String video2) {
        this.video2 = video2;
    }
}

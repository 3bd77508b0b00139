/*
 * Serializable two-level category model. Each MainCategoryBean carries category_id, flag, model
 * and title plus a list of CategoryBean items, and each item holds a cover, two video URLs and
 * model and speci ids mapped from snake_case keys. Two booleans, canDoAnim on the category and
 * isPlaying on each item, have no SerializedName, start as false and are changed through their
 * setters.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainCategoryBean implements Serializable {

    @SerializedName("category_id")
    private String categoryId;
    private String flag;
    private List<CategoryBean> list;
    private String model;
    private String title;
    /**
     * Not transient, so Java serialization copies it along with the parsed fields; it stays false
     * until setCanDoAnim(true) is called.
     */
    private boolean canDoAnim;    // 用于是否可以播放动画

    public String getCategoryId() {
        return categoryId;
    }

    public String getFlag() {
        return flag;
    }

    public List<CategoryBean> getList() {
        return list;
    }

    public String getModel() {
        return model;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanDoAnim() {
        return canDoAnim;
    }

    public void setCanDoAnim(boolean canDoAnim) {
        this.canDoAnim = canDoAnim;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A static nested class, so items can be created without an enclosing MainCategoryBean. The
     * category_id key is mapped at both levels, giving each item its own categoryId field.
     */
    public static class CategoryBean implements Serializable {

        @SerializedName("category_id")
        private String categoryId;
        @SerializedName("cover_1")
        private String cover1;
        private String id;
        private String model;
        private String speci;
        private String title;
        @SerializedName("video_1")
        private String video1;
        @SerializedName("video_2")
        private String video2;
        @SerializedName("model_id")
        private String modelId;
        @SerializedName("speci_id")
        private String speciId;

        /**
         * With the field named isPlaying, isPlaying() and setPlaying() form a bean property called
         * playing, while Gson, which works on fields, matches the key isPlaying.
         */
        private boolean isPlaying;  // 是否需要播放


        public String getCategoryId() {
            return categoryId;
        }

        public String getCover1() {
            return cover1;
        }

        public String getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public String getModelId() {
            return modelId;
        }

        public String getSpeci() {
            return speci;
        }

        public String getSpeciId() {
            return speciId;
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

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCover1(String cover1) {
            this.cover1 = cover1;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        /**
         * Assigning without this. works because the parameter is named playing, not isPlaying.
         */
        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public void setSpeci(String speci) {
            this.speci = speci;
        }

        public void setSpeciId(String speciId) {
            this.speciId = speciId;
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
}

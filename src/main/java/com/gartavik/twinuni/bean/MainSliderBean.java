/*
 * Serializable Gson model for one slider entry: a type and a path string plus a nested
 * SliderActionBean. The action holds act, category and style ids and titles, style_type,
 * target_id, event_params, its own path and a video string. Snake_case keys are renamed through
 * SerializedName, while act, path and video match directly.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainSliderBean implements Serializable {

    private String type;
    private String path;
    /**
     * Null when the response has no action object, so check it before reading any action field.
     */
    private SliderActionBean action;

    public SliderActionBean getAction() {
        return action;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public void setAction(SliderActionBean action) {
        this.action = action;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * As a non-static inner class it keeps a hidden reference to its MainSliderBean, which is
     * itself Serializable, so Java serialization writes the outer object along with each action.
     */
    public class SliderActionBean implements Serializable {

        private String act;
        @SerializedName("category_flag")
        private String categoryFlag;
        @SerializedName("category_id")
        private String categoryId;
        @SerializedName("category_title")
        private String categoryTitle;
        /**
         * Kept as one string, the same type as the eventParams argument of TwinuniApi.putEvent.
         */
        @SerializedName("event_params")
        private String eventParams;
        /**
         * A separate value from the outer MainSliderBean path; the two are read independently.
         */
        private String path;
        @SerializedName("style_id")
        private String styleId;
        @SerializedName("style_title")
        private String styleTitle;
        @SerializedName("style_type")
        private String styleType;
        @SerializedName("target_id")
        private String targetId;
        private String video;

        public String getAct() {
            return act;
        }

        public String getCategoryFlag() {
            return categoryFlag;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public String getEventParams() {
            return eventParams;
        }

        public String getPath() {
            return path;
        }

        public String getStyleId() {
            return styleId;
        }

        public String getStyleTitle() {
            return styleTitle;
        }

        public String getStyleType() {
            return styleType;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getVideo() {
            return video;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public void setCategoryFlag(String categoryFlag) {
            this.categoryFlag = categoryFlag;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }

        public void setEventParams(String eventParams) {
            this.eventParams = eventParams;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public void setStyleTitle(String styleTitle) {
            this.styleTitle = styleTitle;
        }

        public void setStyleType(String styleType) {
            this.styleType = styleType;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}

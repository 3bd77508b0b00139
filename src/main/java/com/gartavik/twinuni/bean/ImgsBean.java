/*
 * Serializable Gson model that groups a list of RoleDetailBean entries under an id, a type and a
 * style name mapped from style_name. It also declares ImgsDetailBean, a pair of max and min
 * strings.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImgsBean implements Serializable {

    private String id;
    /**
     * The list is null, not empty, when the response omits it, so null-check it before iterating.
     */
    private List<RoleDetailBean> list;
    @SerializedName("style_name")
    private String styleName;
    private String type;

    public String getId() {
        return id;
    }

    public List<RoleDetailBean> getList() {
        return list;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<RoleDetailBean> list) {
        this.list = list;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * As a non-static inner class, an instance can only be created from an ImgsBean, as in
     * outer.new ImgsDetailBean().
     */
    public class ImgsDetailBean {

        private String max;
        private String min;


        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }
    }
}

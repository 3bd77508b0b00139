/*
 * Holds one response that Gson builds from JSON: a slider list, a list of ImgsBean, a task id, a
 * validity flag and several status strings. Annotations route snake_case keys to camelCase fields,
 * while slider, param and list match their keys by field name. When a key is absent the field
 * keeps its Java default, so lists and strings are null and isValidity is false.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyImgsBean {
    private List<MainSliderBean> slider;
    private String param;
    @SerializedName("task_id")
    private String taskId;
    /**
     * Read through isValidity() and written through setValidity(); Gson ignores these accessor
     * names and binds the field only through the is_validity key.
     */
    @SerializedName("is_validity")
    private boolean isValidity;
    /**
     * The getters hand back the stored list itself, so changes made to a returned list also change
     * this object.
     */
    private List<ImgsBean> list;
    @SerializedName("append_status")
    private String appendStatus;
    @SerializedName("append_msg")
    private String appendMsg;
    @SerializedName("expire_forward_remind_day")
    private String expireForwardRemindDay;

    public String getAppendMsg() {
        return appendMsg;
    }

    public String getAppendStatus() {
        return appendStatus;
    }

    public String getExpireForwardRemindDay() {
        return expireForwardRemindDay;
    }

    public List<ImgsBean> getList() {
        return list;
    }

    public String getParam() {
        return param;
    }

    public List<MainSliderBean> getSlider() {
        return slider;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isValidity() {
        return isValidity;
    }

    public void setAppendMsg(String appendMsg) {
        this.appendMsg = appendMsg;
    }

    public void setAppendStatus(String appendStatus) {
        this.appendStatus = appendStatus;
    }

    public void setExpireForwardRemindDay(String expireForwardRemindDay) {
        this.expireForwardRemindDay = expireForwardRemindDay;
    }

    public void setList(List<ImgsBean> list) {
        this.list = list;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setSlider(List<MainSliderBean> slider) {
        this.slider = slider;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setValidity(boolean validity) {
        isValidity = validity;
    }
}

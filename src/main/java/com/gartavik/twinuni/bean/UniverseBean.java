/*
 * Holds one record combining task, order, image result, model timing and role/quota data, with
 * Gson's @SerializedName mapping snake_case keys onto the camelCase fields. Setters for those
 * annotated fields and setUuid return void, while all others return this for chaining, so a void
 * setter can only come last in a chain. No field is checked or derived from another: counts, times
 * and statuses are stored and returned exactly as set. The class is Serializable without a
 * declared serialVersionUID, so its default serial form follows the field list.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UniverseBean implements Serializable {
    private String id;
    @SerializedName("order_no")
    private String orderNo;
    private String type;
    @SerializedName("speci_type")
    private String speciType;
    @SerializedName("task_name")
    private String taskName;
    private String uuid;
    private int progress;
    @SerializedName("create_time")
    private String createTime;
    /**
     * status is an int here while TaskBean keeps status as a String, and createTime and waitTime
     * are Strings, so this class mixes text and numeric time values.
     */
    private int status;
    @SerializedName("wait_time")
    private String waitTime;
    @SerializedName("entry_id")
    private String entryId;

    /**
     * getResultImgCover returns this array itself, not a copy, so writing into it changes the
     * bean; it is null until set.
     */
    @SerializedName("result_img_cover")
    private String[] resultImgCover;
    @SerializedName("out_img_style")
    private String outImgStyle;
    @SerializedName("num_img")
    private int numImg;
    /**
     * expire_time and role_expire are longs while the other counters are ints, and nothing here
     * compares them to a clock.
     */
    private long expire_time;
    private int quota;

    /**
     * Starts as an empty ArrayList, so getImg_list does not return null while the list is
     * untouched. setImg_list replaces the reference as given, and passing null makes the getter
     * return null.
     */
    private List<PhotoBean> img_list = new ArrayList<>();

    // 以下是模型数据
    private int model_seconds;
    /**
     * model_minute and model_seconds are kept apart from minute and seconds further down, and
     * setting one pair does not touch the other.
     */
    private int model_minute;

    /**
     * model_status is separate from status, each with its own setter, so updating one leaves the
     * other unchanged.
     */
    private int model_status;
    // 以上是模型数据


    private int total;
    /**
     * minute and seconds are stored separately and never normalised, so
     * setMinute(1).setSeconds(75) keeps 75 seconds rather than carrying them into minutes.
     */
    private int minute;
    private int seconds;

    private String name;
    private String role_type;
    private long role_expire;
    private String user_id;
    private int surplus_quota;
    /**
     * isVip is read as an int from is_vip, the same key and type as in StyleListBean, and a
     * missing key leaves 0.
     */
    @SerializedName("is_vip")
    private int isVip;
    private String task_img;

    public String getCreateTime() {
        return createTime;
    }

    public String getEntryId() {
        return entryId;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public String getId() {
        return id;
    }

    public List<PhotoBean> getImg_list() {
        return img_list;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getMinute() {
        return minute;
    }

    public int getModel_minute() {
        return model_minute;
    }

    public int getModel_seconds() {
        return model_seconds;
    }

    public int getModel_status() {
        return model_status;
    }

    public String getName() {
        return name;
    }

    public int getNumImg() {
        return numImg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutImgStyle() {
        return outImgStyle;
    }

    public int getProgress() {
        return progress;
    }

    public int getQuota() {
        return quota;
    }

    public String[] getResultImgCover() {
        return resultImgCover;
    }

    public long getRole_expire() {
        return role_expire;
    }

    public String getRole_type() {
        return role_type;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getSpeciType() {
        return speciType;
    }

    public int getStatus() {
        return status;
    }

    public int getSurplus_quota() {
        return surplus_quota;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTask_img() {
        return task_img;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    /**
     * Fluent setters like this one return the same instance, so new
     * UniverseBean().setId(id).setStatus(1).setProgress(0) builds a bean in one expression, while
     * setIsVip and the other void setters must be called as separate statements or last.
     */
    public UniverseBean setExpire_time(long expire_time) {
        this.expire_time = expire_time;
        return this;
    }

    public UniverseBean setId(String id) {
        this.id = id;
        return this;
    }

    public UniverseBean setImg_list(List<PhotoBean> img_list) {
        this.img_list = img_list;
        return this;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public UniverseBean setMinute(int minute) {
        this.minute = minute;
        return this;
    }

    public UniverseBean setModel_minute(int model_minute) {
        this.model_minute = model_minute;
        return this;
    }

    public UniverseBean setModel_seconds(int model_seconds) {
        this.model_seconds = model_seconds;
        return this;
    }

    public UniverseBean setModel_status(int model_status) {
        this.model_status = model_status;
        return this;
    }

    public UniverseBean setName(String name) {
        this.name = name;
        return this;
    }

    public void setNumImg(int numImg) {
        this.numImg = numImg;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOutImgStyle(String outImgStyle) {
        this.outImgStyle = outImgStyle;
    }

    public UniverseBean setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public UniverseBean setQuota(int quota) {
        this.quota = quota;
        return this;
    }

    public void setResultImgCover(String[] resultImgCover) {
        this.resultImgCover = resultImgCover;
    }

    public UniverseBean setRole_expire(long role_expire) {
        this.role_expire = role_expire;
        return this;
    }

    public UniverseBean setRole_type(String role_type) {
        this.role_type = role_type;
        return this;
    }

    public UniverseBean setSeconds(int seconds) {
        this.seconds = seconds;
        return this;
    }

    public void setSpeciType(String speciType) {
        this.speciType = speciType;
    }

    public UniverseBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public UniverseBean setSurplus_quota(int surplus_quota) {
        this.surplus_quota = surplus_quota;
        return this;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public UniverseBean setTask_img(String task_img) {
        this.task_img = task_img;
        return this;
    }

    public UniverseBean setTotal(int total) {
        this.total = total;
        return this;
    }

    public UniverseBean setType(String type) {
        this.type = type;
        return this;
    }

    public UniverseBean setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

}

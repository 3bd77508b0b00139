/*
 * Serializable holder for thirteen fields, all strings except the boolean success. It has no
 * SerializedName annotations, so with Gson's default naming the JSON keys must match the camelCase
 * field names exactly, for example appId and bizSeqNo. Every setter returns this, so a full
 * instance can be built in one chained expression.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class FaceVerifyBean implements Serializable {

    private String appId;
    private String bizSeqNo;
    private String faceId;
    private String licence;
    private String nonce;
    private String optimalDomain;
    private String orderNo;
    private String oriCode;
    private String sign;
    /**
     * The only non-string field; as a primitive boolean it reads as false, not null, when the key
     * is absent.
     */
    private boolean success;
    private String transactionTime;
    private String userId;
    private String version;


    public String getAppId() {
        return appId;
    }

    public String getBizSeqNo() {
        return bizSeqNo;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getLicence() {
        return licence;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOptimalDomain() {
        return optimalDomain;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriCode() {
        return oriCode;
    }

    public String getSign() {
        return sign;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * No setter reads any other field, so a chain of these setters can be written in any order
     * with the same result.
     */
    public FaceVerifyBean setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public FaceVerifyBean setBizSeqNo(String bizSeqNo) {
        this.bizSeqNo = bizSeqNo;
        return this;
    }

    public FaceVerifyBean setFaceId(String faceId) {
        this.faceId = faceId;
        return this;
    }

    public FaceVerifyBean setLicence(String licence) {
        this.licence = licence;
        return this;
    }

    public FaceVerifyBean setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public FaceVerifyBean setOptimalDomain(String optimalDomain) {
        this.optimalDomain = optimalDomain;
        return this;
    }

    public FaceVerifyBean setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public FaceVerifyBean setOriCode(String oriCode) {
        this.oriCode = oriCode;
        return this;
    }

    public FaceVerifyBean setSign(String sign) {
        this.sign = sign;
        return this;
    }

    /**
     * Stores the flag as given; nothing in this class derives it from oriCode or any other field.
     */
    public FaceVerifyBean setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public FaceVerifyBean setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
        return this;
    }

    public FaceVerifyBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public FaceVerifyBean setVersion(String version) {
        this.version = version;
        return this;
    }
}

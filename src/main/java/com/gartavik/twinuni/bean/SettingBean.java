/*
 * Receives eight text settings, each bound by Gson's @SerializedName from a snake_case JSON key to
 * a camelCase field and exposed through plain getters and void setters. The cn_-prefixed keys, two
 * of which carry a further suffix, each land in their own field next to the unprefixed agreement
 * keys. Nothing here picks between them, so callers choose which variant to use.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

public class SettingBean {

    /**
     * Gson matches the annotation value, not the field name, as the JSON key, so renaming a field
     * does not affect parsing, while editing the string changes which key fills it.
     */
    @SerializedName("agreement_privacy")
    private String agreementPrivacy;
    @SerializedName("agreement_user")
    private String agreementUser;
    @SerializedName("cn_agreement_privacy")
    private String cnAgreementPrivacy;
    @SerializedName("cn_agreement_privacy_huawei")
    private String cnAgreementPrivacyHuawei;
    @SerializedName("cn_agreement_user")
    private String cnAgreementUser;
    @SerializedName("cn_agreement_user_huawei")
    private String cnAgreementUserHuawei;
    /**
     * An absent key leaves the field null, so getLoginCover and getLoginVideo can return null.
     */
    @SerializedName("login_cover")
    private String loginCover;
    @SerializedName("login_video")
    private String loginVideo;

    public String getAgreementPrivacy() {
        return agreementPrivacy;
    }

    public String getAgreementUser() {
        return agreementUser;
    }

    public String getCnAgreementPrivacy() {
        return cnAgreementPrivacy;
    }

    public String getCnAgreementPrivacyHuawei() {
        return cnAgreementPrivacyHuawei;
    }

    public String getCnAgreementUser() {
        return cnAgreementUser;
    }

    public String getCnAgreementUserHuawei() {
        return cnAgreementUserHuawei;
    }

    public String getLoginCover() {
        return loginCover;
    }

    public String getLoginVideo() {
        return loginVideo;
    }

    public void setAgreementPrivacy(String agreementPrivacy) {
        this.agreementPrivacy = agreementPrivacy;
    }

    public void setAgreementUser(String agreementUser) {
        this.agreementUser = agreementUser;
    }

    public void setCnAgreementPrivacy(String cnAgreementPrivacy) {
        this.cnAgreementPrivacy = cnAgreementPrivacy;
    }

    public void setCnAgreementPrivacyHuawei(String cnAgreementPrivacyHuawei) {
        this.cnAgreementPrivacyHuawei = cnAgreementPrivacyHuawei;
    }

    public void setCnAgreementUser(String cnAgreementUser) {
        this.cnAgreementUser = cnAgreementUser;
    }

    public void setCnAgreementUserHuawei(String cnAgreementUserHuawei) {
        this.cnAgreementUserHuawei = cnAgreementUserHuawei;
    }

    public void setLoginCover(String loginCover) {
        this.loginCover = loginCover;
    }

    public void setLoginVideo(String loginVideo) {
        this.loginVideo = loginVideo;
    }
}

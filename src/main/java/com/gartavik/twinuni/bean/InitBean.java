/*
 * Serializable holder for six configuration strings: customer_service plus first, help and video
 * URLs and the privacy and user protocols. Fields keep their snake_case names, and every setter
 * returns this for chaining.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class InitBean implements Serializable {

    private String customer_service;
    private String first_url;
    private String help_url;
    private String privacy_protocol;
    private String user_protocol;
    private String video_url;

    public String getCustomer_service() {
        return customer_service;
    }

    public String getFirst_url() {
        return first_url;
    }

    public String getHelp_url() {
        return help_url;
    }

    public String getPrivacy_protocol() {
        return privacy_protocol;
    }

    public String getUser_protocol() {
        return user_protocol;
    }

    public String getVideo_url() {
        return video_url;
    }

    public InitBean setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
        return this;
    }

    public InitBean setFirst_url(String first_url) {
        this.first_url = first_url;
        return this;
    }

    public InitBean setHelp_url(String help_url) {
        this.help_url = help_url;
        return this;
    }

    public InitBean setPrivacy_protocol(String privacy_protocol) {
        this.privacy_protocol = privacy_protocol;
        return this;
    }

    public InitBean setUser_protocol(String user_protocol) {
        this.user_protocol = user_protocol;
        return this;
    }

    public InitBean setVideo_url(String video_url) {
        this.video_url = video_url;
        return this;
    }

    @Override
    public String toString() {
        // Only user_protocol and privacy_protocol appear, with double-quoted keys and
        // single-quoted values. For example, u and p print as {"user_protocol":'u',
        // "privacy_protocol":'p'}, and a null field prints as 'null'. A strict JSON parser will
        // not accept this text, and the other four fields are left out.
        return ("{") +
                "\"user_protocol\":'" + user_protocol + '\'' +
                ", \"privacy_protocol\":'" + privacy_protocol + '\'' +
                '}';
    }
}

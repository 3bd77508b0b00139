/*
 * Holds the event name strings used for analytics tracking, each named after the screen and
 * control it describes.
 */
package com.gartavik.twinuni.net;

public class TrackingEvents {
    public static final String LAUNCH = "Launch";
    public static final String VIP_HOME_TOP_BUTTON = "VIP_Home_Top_Button";
    public static final String HOME_CASE_BUTTON = "Home_Case_button";
    public static final String HOME_BANNER_CASE_BUTTON = "HomeBanner_Case_button";
    public static final String HOME_BANNER_LIST_CASE_BUTTON = "HomeBanner_List_Case_button";
    public static final String MY_UNI_BANNER = "MyUni_banner";
    public static final String MY_UNI_CARD_BUTTON = "MyUni_Card_Button";
    public static final String USER_CONTENT_TOP_BUTTON = "UserContent_top_Button";
    public static final String USER_CONTENT_LOW_BUTTON = "UserContent_low_Button";
    public static final String MY_UNI_LOW_BUTTON = "MyUni_Low_Button";
    /**
     * Each _REPEAT constant holds the same string as its counterpart without the suffix, for
     * example Home_Case_button, so events logged under either constant arrive under one name and
     * can't be told apart by name.
     */
    public static final String HOME_CASE_BUTTON_REPEAT = "Home_Case_button";
    public static final String HOME_BANNER_CASE_BUTTON_REPEAT = "HomeBanner_Case_button";
    public static final String HOME_BANNER_LIST_CASE_BUTTON_REPEAT= "HomeBanner_List_Case_button";
    public static final String MY_UNI_LOW_BUTTON_REPEAT = "MyUni_Low_Button";
    /**
     * Differs from MY_UNI_CARD_BUTTON, which adds a _Button suffix, so the two are logged as
     * separate events.
     */
    public static final String MY_UNI_CARD = "MyUni_Card";
    public static final String OTHER_STYLE_BUTTON = "OtherStyle_Button";
    public static final String OTHER_STYLE_BUTTON_REPEAT = "OtherStyle_Button";
    public static final String OTHER_STYLE_TOP_BANNER = "OtherStyle_top_banner";
    public static final String PHOTO_STYLE_UNLOCK_BUTTON = "PhotoStyle_unlock_button";
}

package com.gartavik.twinuni.util;

import android.content.Context;
import android.text.TextUtils;

import com.gartavik.base.util.SpUtils;
import com.gartavik.twinuni.BuildConfig;

/**
 * The agreement pages and the price currency of the running build. The agreement URLs are the
 * ones SplashPresenter stores from the server's settings: the CN build reads the cn_ keys (their
 * _huawei variants once the Huawei channel marker is stored), the Google Play build the plain
 * ones.
 */
public class AgreementUtils {

    public static String getUserAgreementText(Context context) {
        return getAgreementUrl(context, "agreement_user", "cn_agreement_user");
    }

    public static String getPrivacyAgreementText(Context context) {
        return getAgreementUrl(context, "agreement_privacy", "cn_agreement_privacy");
    }

    /**
     * Preference key of the course page's URL, which My universe's list carries (course_url) and
     * stores here; empty until then.
     */
    public static final String KEY_COURSE_URL = "course_url";

    public static String getCourseAgreementUrl(Context context) {
        return PreferenceUtils.getString(KEY_COURSE_URL, "");
    }

    private static String getAgreementUrl(Context context, String key, String cnKey) {
        if (!BuildConfig.IS_CN) {
            return PreferenceUtils.getString(key, "");
        }
        boolean huawei = TextUtils.equals(SpUtils.getString(context, SpUtils.DEFAULT_FILE, "huawei_channel_info", ""), "1");
        String url = huawei ? PreferenceUtils.getString(cnKey + "_huawei", "") : "";
        return TextUtils.isEmpty(url) ? PreferenceUtils.getString(cnKey, "") : url;
    }

    /**
     * One character: the yuan sign in the CN build, the dollar sign in the Google Play build.
     */
    public static String getCurrencySymbol() {
        return BuildConfig.IS_CN ? "\u00a5" : "$";
    }

    public static String prependCurrencySymbol(String price) {
        return getCurrencySymbol() + price;
    }
}

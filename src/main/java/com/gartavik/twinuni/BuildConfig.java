package com.gartavik.twinuni;

/**
 * The build's flags. {@code IS_CN} is true in the CN build (QQ / WeChat sign-in, Alipay and WeChat Pay,
 * Umeng share, the privacy dialog) and false in the Google Play build (Google sign-in, Play billing, Tenjin,
 * the system share). The default is the Google Play build; {@code -Dtwinuni.cn=true} starts the CN one.
 */
public final class BuildConfig {
    public static boolean IS_CN = Boolean.getBoolean("twinuni.cn");

    private BuildConfig() {
    }
}

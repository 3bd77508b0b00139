package com.gartavik.twinuni.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.gartavik.base.util.ChannelUtils;

/**
 * Facts about this app build: its channel and version name.
 */
public class AppHelper {

    /** The distribution channel (the same as {@link ChannelUtils#getChannel(Context)}). */
    public static String getChannel(Context context) {
        return ChannelUtils.getChannel(context);
    }

    /** The version name of the installed package, or "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}

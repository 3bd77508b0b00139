/*
 * Typed get and put wrappers over the application's private preferences file: each call fetches
 * the file anew through the application instance, and each put uses apply(), which updates memory
 * at once and writes to disk later.
 */
package com.gartavik.twinuni.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartavik.base.base.BaseApplication;

/**
 * The app's own stored values (token, secret, login type, login-page assets, ...), kept in one
 * SharedPreferences file of the application.
 */
public class PreferenceUtils {
    /**
     * Changing this name leaves values stored under the old name, such as the token and secret
     * ApiUrls signs with, unread.
     */
    private static final String FILE = "twinuni_prefs";

    /**
     * Every accessor needs BaseApplication.instance to be set before it runs.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.instance.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}

package com.gartavik.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helpers. Without a file name the values go to the default store
 * {@link #DEFAULT_FILE}; putStringInFile and the four-argument getString name their own store.
 */
public final class SpUtils {

	public static final String DEFAULT_FILE = "base_sp";

	private SpUtils() {
	}

	private static SharedPreferences sp(Context context, String fileName) {
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	/**
	 * Stores a String, Boolean, Integer, Long or Float; any other value is stored as its text.
	 */
	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = sp(context, DEFAULT_FILE).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			editor.putString(key, value == null ? null : value.toString());
		}
		editor.apply();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return sp(context, DEFAULT_FILE).getBoolean(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		sp(context, DEFAULT_FILE).edit().putString(key, value).apply();
	}

	public static void putStringInFile(Context context, String fileName, String key, String value) {
		sp(context, fileName).edit().putString(key, value).apply();
	}

	public static String getString(Context context, String fileName, String key, String defValue) {
		return sp(context, fileName).getString(key, defValue);
	}
}

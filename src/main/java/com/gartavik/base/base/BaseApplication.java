/*
 * On creation, publishes itself and its application context in static fields, registers the
 * ActivityStackManager, and records the language of the current locale.
 */
package com.gartavik.base.base;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication {

	public String language;
	public static BaseApplication instance;
	public static Context appContext;

	@Override public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		ActivityStackManager.init(this);
		language = getResources().getConfiguration().locale.getLanguage();
	}
}

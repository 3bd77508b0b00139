package com.gartavik.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app package.
 */
public final class AppUtils {

	private AppUtils() {
	}

	/**
	 * The version code from the package manager, or 0 when the package cannot be read.
	 */
	@SuppressWarnings("deprecation")
	public static int getVersionCode(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}
}

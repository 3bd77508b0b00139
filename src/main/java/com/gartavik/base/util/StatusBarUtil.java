package com.gartavik.base.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Status bar helpers for the base activities.
 */
public final class StatusBarUtil {

	private StatusBarUtil() {
	}

	/**
	 * Lets the window lay out into the display cutout (notch) on API 28 and up.
	 */
	public static void adjustForNotch(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			activity.getWindow().setAttributes(lp);
		}
	}
}

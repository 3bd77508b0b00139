package com.gartavik.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities.
 */
public final class ActivityJumpUtils {

	private ActivityJumpUtils() {
	}

	public static void startWithIntent(Context context, Class<?> target, Intent intent) {
		if (context == null) {
			return;
		}
		intent.setClass(context, target);
		// A context that is not an activity has no task to start into.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void startActivity(Context context, Class<?> target) {
		startWithIntent(context, target, new Intent());
	}
}

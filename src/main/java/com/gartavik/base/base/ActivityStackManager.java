/*
 * Tracks the app's activities by registering itself for activity lifecycle callbacks and keeping
 * AppCompatActivity instances in a map keyed by class name plus hex hash code. Creation adds an
 * entry and destruction removes it. Create, start and resume move the current key, and the
 * start/stop count drives the background check. init must run before getInstance returns anything
 * but null; BaseApplication.onCreate does this. The finish and lookup helpers walk a snapshot
 * array of the keys, so entries can be removed inside the loop.
 */
package com.gartavik.base.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Set;

/**
 * activity 的堆栈管理类
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
	/**
	 * Only AppCompatActivity instances are stored, and HashMap iteration order is unspecified, so
	 * which of several matching entries a helper meets first is not fixed.
	 */
	private HashMap<String, AppCompatActivity> activityMap = new HashMap<>();
	private String                             currentActivityKey;
	/**
	 * Raised in onActivityStarted and lowered in onActivityStopped, so it counts activities
	 * currently between onStart and onStop.
	 */
	public  int                                startedActivityCount;

	private static ActivityStackManager instance;

	private ActivityStackManager(Application context) {
		context.registerActivityLifecycleCallbacks(this);
	}

	public static ActivityStackManager getInstance() {
		return instance;
	}

	public static void init(Application context) {
		instance = new ActivityStackManager(context);
	}

	/**
	 * Finishes and unmaps at most one activity of exactly this class, since subclasses fail the ==
	 * check, then stops looking.
	 */
	public void finishActivity(Class<? extends Activity> clazz) {
		Set<String> keys = activityMap.keySet();
		for (String key : keys.toArray(new String[]{})) {
			Activity activity = activityMap.get(key);
			if (activity != null && activity.getClass() == clazz) {
				activity.finish();
				activityMap.remove(key);
				break;
			}
		}
	}

	public void finishAllActivities() {
		finishAllActivitiesExcept(null);
	}

	/**
	 * Passing null matches no class, so every activity not already finishing is finished; ones
	 * already finishing stay in the map until onActivityDestroyed removes them.
	 */
	public void finishAllActivitiesExcept(Class<? extends Activity> exceptClazz) {
		Set<String> keys = activityMap.keySet();
		for (String key : keys.toArray(new String[]{})) {
			Activity activity = activityMap.get(key);
			if (activity != null && !activity.isFinishing() && activity.getClass() != exceptClazz) {
				activity.finish();
				activityMap.remove(key);
			}
		}
	}

	/**
	 * Activity Stack Size
	 * @return Activity Stack size
	 */
	public int getActivityCount() {
		return activityMap.size();
	}

	/**
	 * Top Activity
	 * @return Current Top Activity
	 */
	public AppCompatActivity getTopActivity() {
		return activityMap.get(currentActivityKey);
	}

	/**
	 * Determines whether the application is in the background
	 * @return true if in background and false otherwise
	 */
	public boolean isAppInBackground() {
		// Zero means no activity is between onStart and onStop.
		return startedActivityCount <= 0;
	}


	private static String getActivityKey(Object o) {
		// For an activity of class com.example.MainActivity whose hashCode is 0x1a2b, this yields
		// "com.example.MainActivity1a2b", so two instances of one class get different keys.
		return o.getClass().getName() + Integer.toHexString(o.hashCode());
	}

	/**
	 * Returns true if the specified activity is already in the stack
	 */
	public boolean hasActivity(Class<? extends Activity> clazz) {
		for (String key : activityMap.keySet().toArray(new String[]{})) {
			Activity activity = activityMap.get(key);
			// Activities already finishing do not count as present.
			if (activity != null && !activity.isFinishing() && activity.getClass() == clazz) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// The key moves even for activities that are not stored, in which case getTopActivity
		// returns null.
		currentActivityKey = getActivityKey(activity);
		if (activity instanceof AppCompatActivity) {
			activityMap.put(getActivityKey(activity), (AppCompatActivity) activity);
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activityMap.remove(getActivityKey(activity));
		// Clears the current key only when the destroyed activity is the current one, so
		// getTopActivity stays null until another activity starts or resumes.
		if (getActivityKey(activity).equals(currentActivityKey)) {
			currentActivityKey = null;
		}

	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivityKey = getActivityKey(activity);

	}

	@Override public void onActivityStarted(Activity activity) {
		currentActivityKey = getActivityKey(activity);
		startedActivityCount++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		startedActivityCount--;
	}

	@Override
	public void onActivityPaused( Activity activity) {}

	@Override
	public void onActivitySaveInstanceState( Activity activity, Bundle outState) {}
}

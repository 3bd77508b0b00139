// Stand-in for the Tenjin SDK's com.tenjin.android.TenjinSDK (install attribution), which Maven
// Central does not serve. It sends nothing: connect records the session on this device (count and
// time, in preferences) and logs it.
package com.tenjin.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The attribution SDK for one API key.
 */
public class TenjinSDK {
    private static final String TAG = "TenjinSDK";
    private static final String PREFS = "tenjin_stand_in";

    /** The store the app was installed from. */
    public enum AppStoreType {
        unspecified, googleplay, amazon
    }

    private static TenjinSDK instance;

    private final Context context;
    private final String apiKey;
    private AppStoreType appStore = AppStoreType.unspecified;

    private TenjinSDK(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    /**
     * The instance for apiKey (one per process; a new key replaces it).
     */
    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null || !instance.apiKey.equals(apiKey)) {
            instance = new TenjinSDK(context.getApplicationContext(), apiKey);
        }
        return instance;
    }

    public void setAppStore(AppStoreType appStore) {
        this.appStore = appStore;
    }

    /**
     * Records a session start: the number of sessions and the time of the last one.
     */
    public void connect() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int sessions = prefs.getInt("sessions", 0) + 1;
        prefs.edit()
                .putInt("sessions", sessions)
                .putLong("last_connect", System.currentTimeMillis())
                .putString("app_store", appStore.name())
                .apply();
        Log.i(TAG, "session " + sessions + " recorded (store " + appStore + "); nothing is sent");
    }
}

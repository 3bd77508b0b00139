// Stand-in for Umeng U-Share's com.umeng.socialize.UMShareAPI, which Maven Central does not
// serve. The stand-in's ShareAction reports each share when it hands it on, so no result waits
// for an activity result here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share SDK's entry point.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    /** The one instance. */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Receives the results that come back from the target apps. The stand-in has none pending:
     * {@link ShareAction#share()} already reported its share to the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

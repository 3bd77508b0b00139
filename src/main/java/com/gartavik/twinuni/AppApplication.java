package com.gartavik.twinuni;

import com.appsflyer.AppsFlyerLib;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.gartavik.base.base.BaseApplication;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.wxapi.WeChatApi;

import org.xutils.x;

/**
 * The manifest's application class. The SDKs are set up by init(), which SplashActivity calls
 * once the user may use the app (after the privacy consent in the CN build).
 */
public class AppApplication extends BaseApplication {

    /**
     * Sets up the parts the app uses: xUtils (every request), Fresco (the drawee views), the
     * Google Play billing client (Google Play build), AppsFlyer, and WeChat (CN build).
     */
    public static void init() {
        x.Ext.init(instance);
        Fresco.initialize(instance);
        if (BuildConfig.TRUE_VALUE) {
            WeChatApi.register(instance);
        } else {
            GooglePayHelper.getInstance().initGooglePay();
        }
        try {
            AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, instance);
            AppsFlyerLib.getInstance().start(instance);
        } catch (LinkageError e) {
            // The SDK's optional install-referrer libraries are not on the class path; a JVM host
            // (Robolectric) fails to load them where a device would skip them.
            e.printStackTrace();
        }
    }
}

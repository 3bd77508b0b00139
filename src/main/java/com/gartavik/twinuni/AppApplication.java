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

    private static boolean initialized;

    /**
     * Sets up the parts the app uses: xUtils (every request), Fresco (the drawee views), the
     * Google Play billing client, AppsFlyer, and WeChat in the CN build. Later calls do nothing.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        x.Ext.init(instance);
        Fresco.initialize(instance);
        if (BuildConfig.TRUE_VALUE) {
            WeChatApi.register(instance);
        } else {
            GooglePayHelper.getInstance().initGooglePay();
        }
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, instance);
        AppsFlyerLib.getInstance().start(instance);
    }
}

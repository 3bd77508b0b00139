package com.gartavik.twinuni;

import com.appsflyer.AppsFlyerLib;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.gartavik.base.base.BaseApplication;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.wxapi.WeChatApi;

import org.xutils.x;

/**
 * The manifest's application class. xUtils, which every request (the splash screen's first) goes
 * through, is set up when the application is created; the other SDKs are set up by init(), which
 * SplashActivity calls once the user may use the app (after the privacy consent in the CN build).
 */
public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }

    /**
     * Sets up the parts the app uses: Fresco (the drawee views), the
     * Google Play billing client (Google Play build), AppsFlyer, and WeChat (CN build).
     */
    public static void init() {
        Fresco.initialize(instance);
        if (BuildConfig.IS_CN) {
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

package com.gartavik.twinuni.wxapi;

import android.content.Context;

import com.gartavik.base.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat OpenSDK handle: registered at start (after the privacy consent in the CN
 * build), used for sign-in and WeChat Pay, and by the two entry activities to read WeChat's
 * answers.
 */
public class WeChatApi {
    /** The app id WeChat issued for this app (the same one LoginPresenter exchanges codes with). */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI api;

    public static synchronized void register(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        }
        api.registerApp(APP_ID);
    }

    public static synchronized IWXAPI getApi() {
        if (api == null) {
            register(BaseApplication.instance);
        }
        return api;
    }

    /**
     * Asks WeChat for an auth code; it comes back through WXEntryActivity. Returns false when the
     * request did not reach WeChat.
     */
    public static boolean sendLoginRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "twinuni_login";
        return getApi().sendReq(req);
    }
}

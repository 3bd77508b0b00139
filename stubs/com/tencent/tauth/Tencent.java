// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent, which Maven Central does not serve.
// It signs in without the QQ app or any network: login reports a result with an openid kept for
// this app id on this device (made once, then stored) and a new access token, so the app's own
// server login can go on.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The QQ SDK's entry point for one app id.
 */
public class Tencent {
    /** The request code of a login's activity result. */
    private static final int REQUEST_LOGIN = 11101;
    /** The login's lifetime, in seconds (90 days, as QQ grants). */
    private static final long EXPIRES_IN = 7776000L;
    private static final String PREFS = "tencent_stand_in";

    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context;
        this.token = new QQToken(appId);
    }

    /**
     * A new instance for appId, with no session yet.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context.getApplicationContext());
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /**
     * Signs in and reports the login result to listener on the main thread: a JSONObject with
     * ret 0, openid, access_token, pay_token, expires_in and expires_time, as QQ gives it. The
     * session of this instance is not set; the app sets it from the result.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            long now = System.currentTimeMillis();
            response.put("ret", 0);
            response.put("openid", openId());
            response.put("access_token", newHex());
            response.put("pay_token", newHex());
            response.put("expires_in", EXPIRES_IN);
            response.put("expires_time", now + EXPIRES_IN * 1000L);
            response.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
        return 0;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    /** The openid of this instance's session, null before one is set. */
    public String getOpenId() {
        return token.getOpenId();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * Hands a login's activity result to listener: the JSON in the "key_response" extra to
     * onComplete, a cancelled or empty result to onCancel. Returns whether the result was a QQ
     * login's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra("key_response");
        if (resultCode == Activity.RESULT_CANCELED || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "the login result is not JSON", response));
        }
        return true;
    }

    /**
     * This device's openid for the app id: made on first use, then read back.
     */
    private String openId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "openid_" + token.getAppId();
        String openId = prefs.getString(key, null);
        if (openId == null) {
            openId = newHex();
            prefs.edit().putString(key, openId).apply();
        }
        return openId;
    }

    private static String newHex() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}

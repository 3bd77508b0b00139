/*
 * Signs users in through QQ, Google or WeChat and reports the result to a LoginView. Each path
 * builds a JSON body from the device identifiers, signs it with RequestSigner, and posts it
 * encrypted by CryptoUtils under the form field body. On a code 200 reply it Base64-decodes and
 * decrypts data to read token.token and token.secret. WeChat takes one extra step: goWxLogin first
 * trades the authorization code for an openid with a GET to WECHAT_API_URL, and only that GET's
 * success starts the private wxLogin post. The three paths differ in endpoint, in the provider tag
 * given to onLoginSuccess, and in WeChat alone adding a platform field.
 */
package com.gartavik.twinuni.presenter;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.bean.WXBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import com.gartavik.twinuni.constant.ApiConstant;

import view.LoginView;

//登录
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * WeChat's API base address, ending in "/": a setting (system property twinuni.wechat.api). WeChat's server
     * can't be reached here, so by default it is the API server's address, which answers the code exchange too.
     */
    public static String WECHAT_API_URL = System.getProperty("twinuni.wechat.api", ApiConstant.BASE_URL);

    //tags 1微信 2QQ 3google
    //QQ登录
    public void QQLogin(String openid, String versionName, String fingerPrint, String oaid, String aaid, String vaid) {

        // The JSON is filled completely before signRequest and encrypt run, since both are handed
        // this object; a field put after encrypt would be missing from the posted body.
        RequestParams params = new RequestParams(ApiUrls.buildUrl("user/third/api/qq"));
        // Millisecond clock as a decimal string, taken once per call and given to signRequest
        // together with the body.
        String timestamp = String.valueOf(System.currentTimeMillis());
        try {
            JSONObject json = new JSONObject();
            json.put("ver_name", versionName);
            json.put("fingerprint", fingerPrint);
            // Android's JSONObject.put removes the key when the value is null, so a null openid or
            // oaid leaves that field out rather than sending null.
            json.put("openid", openid);
            json.put("oaid", oaid);
            // TextUtils.isEmpty is true for both null and "", so with aaid "" and vaid "v1" the
            // body holds ver_name, fingerprint, openid, oaid and vaid only.
            if (!TextUtils.isEmpty(aaid)) {
                json.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                json.put("vaid", vaid);
            }
            // The RequestParams returned by signRequest is the one posted, and the encrypted JSON
            // travels in its form field named body.
            RequestParams signed = RequestSigner.signRequest(params, json, timestamp);
            String encryptContent = CryptoUtils.encrypt(json.toString());
            signed.addBodyParameter("body", encryptContent);
            x.http().post(signed, new Callback.CommonCallback<String>() {
                // A reply counts as success only when its top-level code is exactly 200; data is
                // then Base64 text that decrypts to JSON holding a token object with token and
                // secret strings.
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject baseJ = new JSONObject(result);
                        if (baseJ.getInt("code") == 200) {
                            String data = baseJ.getString("data");
                            byte[] decode = Base64.decode(data, Base64.DEFAULT);
                            // requireNonNull turns a null decrypt result into a
                            // NullPointerException, which the catch below reports as a failed
                            // login, just like a missing key or malformed JSON.
                            String json_ = new String(Objects.requireNonNull(CryptoUtils.decrypt(decode)));
                            JSONObject jsonObject = new JSONObject(json_);
                            JSONObject token = jsonObject.getJSONObject("token");
                            String token_ = token.getString("token");
                            String secret = token.getString("secret");
                            // Token and secret are handed over only after both keys were read, so
                            // a reply lacking either one fails instead of half-succeeding.
                            getBaseIView().onLoginSuccess(token_, secret, 2);
                        } else {
                            getBaseIView().onLoginFailed();
                        }

                    } catch (Exception e) {
                        // Any exception while decoding or parsing ends in onLoginFailed, the same
                        // outcome as a non-200 code.
                        e.printStackTrace();
                        getBaseIView().onLoginFailed();
                    }
                }

                // Transport failures are only printed; neither onLoginSuccess nor onLoginFailed is
                // called for them.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            // Reached only if building the JSON throws, in which case no request is sent.
            e.printStackTrace();
        }
    }

    //google
    public void doGoogleLogin(String openid, String versionName, String fingerPrint, String oaid, String aaid, String vaid) {
        // Same body fields and reply handling as QQLogin, posted to the google endpoint.
        RequestParams params = new RequestParams(ApiUrls.buildUrl("user/third/api/google"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        try {
            JSONObject json = new JSONObject();
            json.put("ver_name", versionName);
            json.put("fingerprint", fingerPrint);
            json.put("openid", openid);
            json.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)) {
                json.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                json.put("vaid", vaid);
            }
            RequestParams signed = RequestSigner.signRequest(params, json, timestamp);
            String encryptContent = CryptoUtils.encrypt(json.toString());
            signed.addBodyParameter("body", encryptContent);
            x.http().post(signed, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject baseJ = new JSONObject(result);
                        if (baseJ.getInt("code") == 200) {
                            String data = baseJ.getString("data");
                            byte[] decode = Base64.decode(data, Base64.DEFAULT);
                            String json_ = new String(Objects.requireNonNull(CryptoUtils.decrypt(decode)));
                            JSONObject jsonObject = new JSONObject(json_);
                            JSONObject token = jsonObject.getJSONObject("token");
                            String token_ = token.getString("token");
                            String secret = token.getString("secret");
                            // Reports provider tag 3 on success.
                            getBaseIView().onLoginSuccess(token_, secret, 3);
                        } else {
                            getBaseIView().onLoginFailed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getBaseIView().onLoginFailed();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The authorization code is appended directly into the query string of an OAuth access_token
     * GET, and the reply is expected as plain JSON carrying openid, with no decryption step.
     */
    public void goWxLogin(String code, String versionName, String fingerPrint, String oaid, String aaid, String vaid) {
        String url = WECHAT_API_URL + "sns/oauth2/access_token?" +
                "appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        RequestParams params = new RequestParams(url);
        // onSuccess parses the reply with Gson into WXBean and passes its openid, together with
        // this method's device arguments, on to wxLogin.
        x.http().get(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty or null body ends the flow silently: no request to the API server and
                // no call to the view.
                if (!TextUtils.isEmpty(result)) {
                    WXBean wxBean = new Gson().fromJson(result, WXBean.class);
                    //openId
                    String openid = wxBean.getOpenid();
                    // The device values captured from goWxLogin's parameters are forwarded
                    // unchanged, so wxLogin sends the identifiers the caller gave.
                    wxLogin(openid, versionName, fingerPrint, oaid, aaid, vaid);
                }
            }

            @Override
            public boolean onCache(String result) {
                // Returning false declines a cached result, so the login proceeds only from a
                // network reply.
                return false;
            }

            // Errors from this exchange are ignored, so a failed code exchange reports nothing to
            // the view.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Reached only from goWxLogin's success. Posts the openid the way QQLogin does, and adds
     * platform "android" to the body.
     */
    private void wxLogin(String openid, String versionName, String fingerPrint, String oaid, String aaid, String vaid) {
        RequestParams params = new RequestParams(ApiUrls.buildUrl("user/third/api/wechat"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        try {
            JSONObject json = new JSONObject();
            json.put("platform", "android");
            json.put("ver_name", versionName);
            json.put("fingerprint", fingerPrint);
            json.put("openid", openid);
            json.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)) {
                json.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                json.put("vaid", vaid);
            }
            RequestParams signed = RequestSigner.signRequest(params, json, timestamp);
            String encryptContent = CryptoUtils.encrypt(json.toString());
            signed.addBodyParameter("body", encryptContent);
            x.http().post(signed, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject baseJ = new JSONObject(result);
                        if (baseJ.getInt("code") == 200) {
                            String data = baseJ.getString("data");
                            byte[] decode = Base64.decode(data, Base64.DEFAULT);
                            String json_ = new String(Objects.requireNonNull(CryptoUtils.decrypt(decode)));
                            JSONObject jsonObject = new JSONObject(json_);
                            JSONObject token = jsonObject.getJSONObject("token");
                            String token_ = token.getString("token");
                            String secret = token.getString("secret");
                            getBaseIView().onLoginSuccess(token_, secret, 1);
                        } else {
                            getBaseIView().onLoginFailed();
                        }
                    } catch (Exception e) {
                        // As in the other providers, a bad or undecryptable reply becomes
                        // onLoginFailed with tag information lost.
                        e.printStackTrace();
                        getBaseIView().onLoginFailed();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Only logged, so a WeChat login that cannot reach the server leaves the view
                    // waiting for no callback.
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

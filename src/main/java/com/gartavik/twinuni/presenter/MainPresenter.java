/*
 * Runs three requests for a MainView: a device login, the home image data and a membership check.
 * Each posts an empty JSON object, signed with RequestSigner and encrypted by CryptoUtils into the
 * body field. Each acts only on replies whose code is 200, decoding data from Base64 and
 * decrypting it. Non-200 replies, parse errors and transport errors are logged or ignored without
 * any call to the view. The methods share no state, so they can be called in any order.
 */
package com.gartavik.twinuni.presenter;

import android.util.Base64;

import com.google.gson.Gson;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.bean.MainImageBean;
import com.gartavik.twinuni.bean.MemberInfo;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;

import java.util.Objects;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import view.MainView;

public class MainPresenter extends BasePresenter<MainView> {

    /**
     * Sends no fields of its own; on success the decrypted reply text goes to
     * onFingerPrintLoginSuccess unparsed, leaving its format to the view.
     */
    public void fingerPrintLogin() {
        RequestParams params = new RequestParams(ApiUrls.buildUrl("user/device/api/login"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject json = new JSONObject();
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
                        CryptoUtils.decrypt(decode);
                        getBaseIView().onFingerPrintLoginSuccess(CryptoUtils.decrypt(decode));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
    }


    /**
     * Fetches the home image data and hands it to showImages as a MainImageBean.
     */
    public void getImages() {
        RequestParams params = new RequestParams(ApiUrls.buildUrl("index/data/api/get_v14"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject json = new JSONObject();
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
                        // The decrypted text is parsed as a JSONObject and then serialised again
                        // for Gson, so text that is not a JSON object fails here with a
                        // JSONException before Gson runs.
                        JSONObject jsonObject = new JSONObject(json_);
                        MainImageBean mainImageBean = new Gson().fromJson(jsonObject.toString(), MainImageBean.class);
                        getBaseIView().showImages(mainImageBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
    }

    //检测会员是否有效
    public void toSubscribe() {

        // Fetches member info and opens the subscription screen only when the membership is not
        // valid; a valid membership produces no view call at all.
        RequestParams params = new RequestParams(ApiUrls.buildUrl("user/account/u/member_info"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject json = new JSONObject();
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
                        // Gson returns null for null input, so a null decrypt result surfaces as a
                        // NullPointerException on the next line, which is caught and only logged.
                        MemberInfo vipInfo = new Gson().fromJson(CryptoUtils.decrypt(decode), MemberInfo.class);
                        if (!vipInfo.isValidity()) {
                            getBaseIView().openSubscribeFromLaunch();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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

    }
}

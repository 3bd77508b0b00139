/*
 * Sends the account log-off request for a MoreView. An empty JSON object is signed, encrypted into
 * the body field and posted, and a reply with code 200 calls onLogoutSuccess. The view receives
 * the raw reply text; its data field is not decoded or decrypted here. Other codes, parse errors
 * and transport errors are only logged or ignored.
 */
package com.gartavik.twinuni.presenter;

import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import view.MoreView;

public class MorePresenter extends BasePresenter<MoreView> {

    public void logoff() {
        RequestParams params = new RequestParams(ApiUrls.buildUrl("user/account/u/logoff"));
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
                    // Any code other than 200 leaves the view without a callback.
                    if (baseJ.getInt("code") == 200) {
                        getBaseIView().onLogoutSuccess(result);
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

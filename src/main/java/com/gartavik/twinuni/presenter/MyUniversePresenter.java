/*
 * Pages through the user's tasks and asks for a task to be retried, reporting to a MyUniverseView.
 * Both methods send a signed, encrypted JSON body with one field and branch on the reply code.
 * Code 200 continues, 401 calls onLoginRequired, and any other code is ignored. A successful retry
 * calls refreshList without reading any data from the reply.
 */
package com.gartavik.twinuni.presenter;

import android.util.Base64;

import com.google.gson.Gson;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.bean.MyUniverseBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import view.MyUniverseView;

public class MyUniversePresenter extends BasePresenter<MyUniverseView> {

    /**
     * current is sent as page; isAdd is not sent to the server and is handed back unchanged to
     * renderList with the parsed page.
     */
    public void getMyUniverseList(int current, boolean isAdd) {
        RequestParams params = new RequestParams(ApiUrls.buildUrl("order/task/u/get_my_task"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject json = new JSONObject();
        // The key is a literal, so put is not expected to fail; if it did, the catch only logs and
        // the request would still be sent without page.
        try {
            json.put("page", current);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams signed = RequestSigner.signRequest(params, json, timestamp);
        String encryptContent = CryptoUtils.encrypt(json.toString());
        signed.addBodyParameter("body", encryptContent);
        x.http().post(signed, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject baseJ = new JSONObject(result);
                    int code = baseJ.getInt("code");
                    if (code == 200) {
                        String data = baseJ.getString("data");
                        byte[] decode = Base64.decode(data, Base64.DEFAULT);
                        Gson gson = new Gson();
                        // Gson maps the decrypted JSON straight into MyUniverseBean; fields absent
                        // from the reply keep Gson's defaults for their types.
                        MyUniverseBean myUniverseBean = gson.fromJson(CryptoUtils.decrypt(decode), MyUniverseBean.class);
                        getBaseIView().renderList(myUniverseBean, isAdd);
                    } else if (code == 401) {
                        getBaseIView().onLoginRequired();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Transport errors are ignored entirely, so no view callback follows a failed request.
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

    //重试
    public void retry(String id) {
        RequestParams params = new RequestParams(ApiUrls.buildUrl("order/task/u/retry"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject json = new JSONObject();
        try {
            // As in getMyUniverseList, a failure to build the body is only logged and the request
            // still goes out.
            json.put("task_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams signed = RequestSigner.signRequest(params, json, timestamp);
        String encryptContent = CryptoUtils.encrypt(json.toString());
        signed.addBodyParameter("body", encryptContent);
        x.http().post(signed, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject baseJ = new JSONObject(result);
                    int code = baseJ.getInt("code");
                    if (code == 200) {
                        // The reply's data is not read; success only tells the view to refresh.
                        getBaseIView().refreshList();
                    } else if (code == 401) {
                        getBaseIView().onLoginRequired();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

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

}

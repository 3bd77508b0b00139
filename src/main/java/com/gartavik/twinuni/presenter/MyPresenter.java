/*
 * Loads the images of one task for a UniverseRoleDetailView. getMyImgs puts the task id into a
 * JSON body, signs it and posts it encrypted. On code 200 it decodes and decrypts data into a
 * MyImgsBean that feeds four view callbacks in turn. Nothing reaches the view on other codes, on
 * parse errors or on transport errors.
 */
package com.gartavik.twinuni.presenter;

import android.util.Base64;

import com.google.gson.Gson;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.bean.MyImgsBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import view.UniverseRoleDetailView;

public class MyPresenter extends BasePresenter<UniverseRoleDetailView> {

    /**
     * The whole build-and-post runs inside one try, so a JSONException while filling the body
     * means no request is made.
     */
    public void getMyImgs(String taskId) {
        try {
            RequestParams params = new RequestParams(ApiUrls.buildUrl("order/task/u/get_my_imgs"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject json = new JSONObject();
            json.put("task_id", taskId);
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
                            // The bean drives the view in a fixed order: showMyImgs, then
                            // onImgsLoaded with true plus list and param, then onSliderLoaded,
                            // then setSource. An exception from any getter or callback stops the
                            // later ones, while the earlier ones have already run.
                            MyImgsBean myImgsBean = new Gson().fromJson(CryptoUtils.decrypt(decode), MyImgsBean.class);
                            getBaseIView().showMyImgs(myImgsBean);
                            getBaseIView().onImgsLoaded(true, myImgsBean.getList(), myImgsBean.getParam());
                            getBaseIView().onSliderLoaded(myImgsBean.getSlider());
                            // setSource receives the task id read from the reply, not the taskId
                            // argument.
                            getBaseIView().setSource(myImgsBean.getTaskId());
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

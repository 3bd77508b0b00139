/*
 * Loads the membership level list and creates a membership order, then hands the server's payment
 * data to the SubscribeView. Both methods sign their RequestParams with RequestSigner using a
 * millisecond timestamp. They post the JSON encrypted with CryptoUtils as "body" through xUtils.
 * On code 200 they Base64-decode and decrypt the reply's "data" field. Only code 200 replies reach
 * the view. Other codes, transport errors and cancellations are logged or ignored.
 */
package com.gartavik.twinuni.presenter;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.bean.PayBaseBean;
import com.gartavik.twinuni.bean.WXPayBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import view.SubscribeView;

public class SubscribePresenter extends BasePresenter<SubscribeView> {
    /**
     * An empty JSONObject is both signed and encrypted as the body, so the request carries no
     * business fields.
     */
    public void getSubscribeList() {
        RequestParams params = new RequestParams(ApiUrls.buildUrl("order/member/api/get_level_list"));
        String timeStamp = String.valueOf(System.currentTimeMillis());

        // 业务数据明文参数
        JSONObject jsonParams = new JSONObject();

        // 加密业务请求数据
        RequestParams signedParams = RequestSigner.signRequest(params, jsonParams, timeStamp);
        String jsonString = jsonParams.toString();
        String encryptedParams = CryptoUtils.encrypt(jsonString);
        signedParams.addBodyParameter("body", encryptedParams);

        x.http().post(signedParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // 提取状态码
                    int resultCode = jsonObject.getInt("code");

                    // 状态码是200，则解码并分析数据字段
                    if (resultCode == 200) {
                        String data = jsonObject.getString("data");
                        byte[] decode = Base64.decode(data, Base64.DEFAULT);
                        // The same bytes are decrypted once per callback, and both get the raw
                        // decrypted JSON string. If onSubscribeListLoaded throws, showTipText is
                        // skipped.
                        getBaseIView().onSubscribeListLoaded(CryptoUtils.decrypt(decode));
                        getBaseIView().showTipText(CryptoUtils.decrypt(decode));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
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
     * The JSON holds member_id, supplier, oaid, and aaid or vaid when they are non-empty. Unlike
     * createOrder in RechargePresenter, no fingerprint is sent, and the order number is never
     * returned to the view.
     */
    public void createMember(String memberId, String payType, String oaid, String aaid, String vaid) {
        try {
            RequestParams params = new RequestParams(ApiUrls.buildUrl("order/data/u/create_member"));
            String timeStamp = String.valueOf(System.currentTimeMillis());

            // 构造明文参数并加密
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("member_id", memberId); // 加密参数
            jsonBody.put("supplier", payType); // 加密参数
            jsonBody.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)){
                jsonBody.put("aaid", aaid);
            }if (!TextUtils.isEmpty(vaid)){
                jsonBody.put("vaid", vaid);
            }

            RequestParams signedParams = RequestSigner.signRequest(params, jsonBody, timeStamp);
            String bodyJson = jsonBody.toString();
            String encryptedBody = CryptoUtils.encrypt(bodyJson);
            signedParams.addBodyParameter("body", encryptedBody);
            x.http().post(signedParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            String data = jsonObject.getString("data");
                            byte[] decode = Base64.decode(data, Base64.DEFAULT);
                            String decrypt = CryptoUtils.decrypt(decode);

                            PayBaseBean payBaseBean;
                            // A null payType makes the String switch throw into the catch. A value
                            // other than alipay or wechat matches no case, so the view gets no
                            // call. Both known branches report through the view.
                            switch (payType) {
                                case "alipay":
                                    payBaseBean = new Gson().fromJson(decrypt, new TypeToken<PayBaseBean<String>>() {
                                    }.getType());
                                    getBaseIView().onAliPayInfo((String) payBaseBean.getPay());
                                    break;
                                case "wechat":
                                    payBaseBean = new Gson().fromJson(decrypt, new TypeToken<PayBaseBean<WXPayBean>>() {
                                    }.getType());
                                    getBaseIView().onWeChatPayInfo((WXPayBean) payBaseBean.getPay());
                                    break;
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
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
            // Unlike the other presenters, which log a JSONException, this method rethrows it
            // unchecked, so the failure reaches the caller of createMember.
            throw new RuntimeException(e);
        }

    }

}

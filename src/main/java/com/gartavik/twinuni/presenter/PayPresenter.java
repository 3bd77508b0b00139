/*
 * Creates payment orders, confirms Google Play purchases and loads the direct list for a PayView.
 * Every call posts a JSON body signed by RequestSigner and encrypted by CryptoUtils into the body
 * field. createDirect branches on the supplier it was given. The WeChat reply starts the WeChat
 * payment through AliPayHelper without the view, while the Alipay and Google replies go to the
 * view to launch their payment. googlePayVerify alone calls the view from onError, reporting a
 * transport error as a failed verification.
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
import com.gartavik.twinuni.util.AliPayHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import view.PayView;

public class PayPresenter extends BasePresenter<PayView> {

    //支付微信、支付宝、谷歌
    public void createDirect(String direct_id, String supplier, String oaid, String aaid, String vaid) {
        // supplier is both sent in the body and used afterwards to choose how the reply is parsed;
        // only "wechat", "alipay" and "google" lead to any action after a 200 reply.
        try {
            RequestParams params = new RequestParams(ApiUrls.buildUrl("order/data/u/create_direct"));
            // s is the millisecond timestamp handed to signRequest.
            String s = String.valueOf(System.currentTimeMillis());
            JSONObject json = new JSONObject();
            json.put("supplier", supplier);
            json.put("direct_id", direct_id);
            json.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)) {
                json.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                json.put("vaid", vaid);
            }
            RequestParams signed = RequestSigner.signRequest(params, json, s);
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
                            // The decrypted text is the JSON of a PayBaseBean whose pay field has
                            // a different type per supplier.
                            String json_ = CryptoUtils.decrypt(decode);
                            // An unknown supplier matches no case and the reply is dropped; a null
                            // supplier, which put left out of the body, makes the switch throw a
                            // NullPointerException that the catch only logs.
                            switch (supplier) {
                                // The anonymous TypeToken subclass keeps the generic argument, so
                                // Gson builds pay as a WXPayBean instead of a generic map.
                                case "wechat":
                                    //跳转微信
                                    PayBaseBean<WXPayBean> WXpayInfo = new Gson().fromJson(json_, new TypeToken<PayBaseBean<WXPayBean>>() {
                                    }.getType());
                                    WXPayBean wxPay = WXpayInfo.getPay();
                                    // The WeChat payment is started here directly, and the view is
                                    // not told.
                                    AliPayHelper.startWechatPay(wxPay);
                                    break;
                                case "alipay":
                                    //ali支付
                                    PayBaseBean<String> zfbPayInfo = new Gson().fromJson(json_, new TypeToken<PayBaseBean<String>>() {
                                    }.getType());
                                    String pay = zfbPayInfo.getPay();
                                    getBaseIView().onAliPay(pay);
                                    break;
                                case "google":
                                    //google支付
                                    PayBaseBean<String> googlePayInfo = new Gson().fromJson(json_, new TypeToken<PayBaseBean<String>>() {
                                    }.getType());
                                    // Google needs both the server's order number and the pay
                                    // string to start the purchase.
                                    getBaseIView().startGooglePay(googlePayInfo.getOrder_no(), googlePayInfo.getPay());
                                    break;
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands a Google Play purchase (its original JSON, under "data") to the server for the order.
     */
    public void googlePayVerify(String purchaseJson, String order_no, String oaid, String aaid, String vaid, String imei) {
        // The purchase JSON is sent as a string value under data, and the imei argument is sent
        // under the key fingerprint.
        try {
            RequestParams params = new RequestParams(ApiUrls.buildUrl("finance/payment/u/google_verify"));
            String s = String.valueOf(System.currentTimeMillis());
            JSONObject json = new JSONObject();
            json.put("order_no", order_no);
            json.put("data", purchaseJson);
            json.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)) {
                json.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                json.put("vaid", vaid);
            }
            json.put("fingerprint", imei);
            RequestParams signed = RequestSigner.signRequest(params, json, s);
            signed.addBodyParameter("body", CryptoUtils.encrypt(json.toString()));
            x.http().post(signed, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // Only the code is read and the reply's data is ignored; a reply that is
                        // not JSON or lacks code is logged, and neither success nor failure
                        // reaches the view.
                        if (new JSONObject(result).getInt("code") == 200) {
                            getBaseIView().onGooglePaySuccess();
                        } else {
                            getBaseIView().onGooglePayFailed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Without this call the view would hear nothing when the verification request
                    // cannot be completed.
                    getBaseIView().onGooglePayFailed();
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

    //获取列表接口
    public void getListV14() {
        // Posts an empty body and passes the decrypted data text to onDirectListLoaded unparsed;
        // 401 calls onTokenExpired, and other codes are ignored.
        RequestParams params = new RequestParams(ApiUrls.buildUrl("order/direct/u/get_list"));
        String s = String.valueOf(System.currentTimeMillis());
        JSONObject json = new JSONObject();
        RequestParams signed = RequestSigner.signRequest(params, json, s);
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
                        getBaseIView().onDirectListLoaded(CryptoUtils.decrypt(decode));
                    } else if (code == 401) {
                        getBaseIView().onTokenExpired();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so a failed load produces no view call.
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

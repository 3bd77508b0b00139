/*
 * Talks to the recharge endpoints: it loads the package rules, creates an order and starts the
 * chosen payment, looks up an order's task, and verifies a Google purchase. Each method builds
 * RequestParams for an ApiUrls path and signs them with RequestSigner and a millisecond timestamp.
 * Methods that send data also add the JSON body, encrypted by CryptoUtils, as the "body"
 * parameter, then post it through xUtils. On code 200 the reply's "data" field is Base64-decoded,
 * decrypted and parsed with Gson before the RechargeView is called through getBaseIView. The
 * presenter holds no fields of its own, so calls share no state here beyond the view.
 */
package com.gartavik.twinuni.presenter;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.bean.PayBaseBean;
import com.gartavik.twinuni.bean.PayRuleBean;
import com.gartavik.twinuni.bean.PayTaskBean;
import com.gartavik.twinuni.bean.WXPayBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;
import com.gartavik.twinuni.util.AliPayHelper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import view.RechargeView;

public class RechargePresenter extends BasePresenter<RechargeView> {
    /**
     * The request is signed over an empty JSONObject, and unlike the other methods here no
     * encrypted "body" parameter is added. Code 200 shows the rules and 401 sends the user to
     * login. Any other code, a transport error or a cancellation leaves the view untouched.
     */
    public void getPayRules() {
        RequestParams params = new RequestParams(ApiUrls.buildUrl("order/setmeal/u/get_list"));
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The timestamp is the String form of System.currentTimeMillis(), and the same value goes
        // to signRequest for every request in this class.
        RequestParams signedParams = RequestSigner.signRequest(params, new JSONObject(), timeStamp);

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
                        // If decryption yields null, this throws a NullPointerException into the
                        // catch below, so showPayRules is never reached with empty data.
                        Objects.requireNonNull(decrypt);
                        JSONObject resultJson = new JSONObject(decrypt);
                        // The decrypted text is parsed by org.json first, so text that is not a
                        // JSON object fails here before Gson sees it. Gson then parses the
                        // re-serialised form.
                        String resultJsonString = resultJson.toString();
                        PayRuleBean payRuleBean = new Gson().fromJson(resultJsonString, PayRuleBean.class);
                        getBaseIView().showPayRules(payRuleBean);
                    } else if (code == 401) {
                        getBaseIView().goLogin();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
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


    /**
     * Sends the order number as order_no in the encrypted body. Code 200 reports the task id
     * through onUploadDone, and 412 asks the view to refreshTask. Other codes are ignored. If
     * building the JSON fails, the JSONException is logged and no request is sent.
     */
    public void getTask(String orderId) {
        try {
            RequestParams params = new RequestParams(ApiUrls.buildUrl("order/task/u/get_task"));
            String timeStamp = String.valueOf(System.currentTimeMillis());

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("order_no", orderId);

            // Signing uses the same jsonBody that is encrypted on the next lines. The body
            // parameter is added to the returned signedParams, so that object, not params, must be
            // the one posted.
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
                            // Gson returns null for null or empty input, so getId then throws into
                            // the catch and onUploadDone is skipped.
                            PayTaskBean taskBean = new Gson().fromJson(decrypt, PayTaskBean.class);
                            getBaseIView().onUploadDone(taskBean.getId());
                        } else if (code == 412) {
                            // 412 is the only non-200 code this method reacts to, and it does
                            // nothing else on that code.
                            getBaseIView().refreshTask();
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
            e.printStackTrace();
        }
    }


    /**
     * pay_type is sent as "supplier" and also selects the branch that handles the reply. aaid and
     * vaid are left out when null or empty, while oaid and the imei (sent as "fingerprint") are
     * always put. pId is not sent and is only passed on to startGooglePay.
     */
    public void createOrder(PayRuleBean.PayRuleListBean bean, String pay_type, String pId,
                            String oaid, String aaid, String vaid, String imei) {
        try {
            RequestParams params = new RequestParams(ApiUrls.buildUrl("order/data/u/create"));
            String timeStamp = String.valueOf(System.currentTimeMillis());

            // 构造明文参数并加密
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("supplier", pay_type);
            // A null bean throws a NullPointerException here, which the JSONException catch does
            // not handle, so it propagates out of createOrder.
            jsonBody.put("set_meal_id", bean.getId());
            jsonBody.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)) {
                jsonBody.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                jsonBody.put("vaid", vaid);
            }
            jsonBody.put("fingerprint", imei);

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
                        // Only code 200 is handled. Unlike getPayRules, a 401 does not route to
                        // login, and every other code does nothing.
                        if (code == 200) {
                            String data = jsonObject.getString("data");
                            byte[] decode = Base64.decode(data, Base64.DEFAULT);
                            String decrypt = CryptoUtils.decrypt(decode);

                            PayBaseBean payBaseBean = null;
                            // A null pay_type makes the String switch throw into the catch. An
                            // unknown value matches no case, leaves payBaseBean null and skips
                            // setTaskId.
                            switch (pay_type) {
                                case "alipay":
                                    payBaseBean = new Gson().fromJson(decrypt, new TypeToken<PayBaseBean<String>>() {
                                    }.getType());
                                    // For alipay the pay field is a String and goes to the view as
                                    // is.
                                    getBaseIView().payWithAlipay((String) payBaseBean.getPay());
                                    break;
                                case "wechat":
                                    payBaseBean = new Gson().fromJson(decrypt, new TypeToken<PayBaseBean<WXPayBean>>() {
                                    }.getType());
                                    // For wechat the pay field holds a WXPayBean and is handed
                                    // straight to AliPayHelper.startWechatPay instead of through
                                    // the view.
                                    AliPayHelper.startWechatPay((WXPayBean) payBaseBean.getPay());
                                    break;
                                case "google":
                                    payBaseBean = new Gson().fromJson(decrypt, new TypeToken<PayBaseBean<String>>() {
                                    }.getType());
                                    // The google branch does not use the pay field. It starts the
                                    // purchase with the server's order_no, the package's pay price
                                    // from the bean, and the caller's pId.
                                    getBaseIView().startGooglePay(payBaseBean.getOrder_no(), bean.getPay_price(), pId);
                                    break;
                            }
                            // Runs after the branch-specific call, so for every known pay_type the
                            // view sees the payment start before setTaskId.
                            if (payBaseBean != null) {
                                getBaseIView().setTaskId(payBaseBean.getOrder_no());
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
            e.printStackTrace();
        }
    }


    /**
     * level is not sent to the server and is only echoed back to onGooglePaySuccess or
     * onGooglePayFailed. Code 200 counts as success, while any other code and any transport error
     * count as failure. A cancellation calls neither callback.
     */
    public void googlePayVerify(String purchaseToken, String order_no, String oaid, String aaid, String vaid,
                                String imei, String level) {
        try {
            RequestParams params = new RequestParams(ApiUrls.buildUrl("finance/payment/u/google_verify"));
            String timeStamp = String.valueOf(System.currentTimeMillis());

            // 构造明文参数并加密
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("order_no", order_no); // 加密参数
            // The purchase token travels in the "data" field of the encrypted body, next to the
            // order_no.
            jsonBody.put("data", purchaseToken); // 加密参数
            jsonBody.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)){
                jsonBody.put("aaid", aaid);
            }if (!TextUtils.isEmpty(vaid)){
                jsonBody.put("vaid", vaid);
            }
            jsonBody.put("fingerprint", imei);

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
                            getBaseIView().onGooglePaySuccess(level);
                        } else {
                            getBaseIView().onGooglePayFailed(level);
                        }
                    } catch (Exception exception) {
                        // A reply with no integer "code" lands here, so neither onGooglePaySuccess
                        // nor onGooglePayFailed is called.
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    getBaseIView().onGooglePayFailed(level);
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

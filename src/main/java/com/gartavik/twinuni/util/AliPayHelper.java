package com.gartavik.twinuni.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.alipay.sdk.app.PayTask;
import com.gartavik.twinuni.bean.WXPayBean;
import com.gartavik.twinuni.wxapi.WeChatApi;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import listener.PayActionCallback;

/**
 * Hands an order to the pay SDKs. Alipay: the signed order string goes to PayTask off the main
 * thread, and its result comes back to the callback on the main thread ("9000" is paid, anything
 * else is not). WeChat Pay: the server's pay fields go to the OpenSDK as a PayReq; its result
 * arrives later through WXPayEntryActivity as an EventMessage (code 3 when paid).
 */
public class AliPayHelper {
    private static final String RESULT_PAID = "9000";

    /**
     * Hands a signed order to Alipay and returns its result map (resultStatus, result, memo).
     */
    public interface AlipayClient {
        Map<String, String> payV2(Activity activity, String orderInfo);
    }

    /**
     * The Alipay SDK's PayTask; a test may put its own client here to deliver a result.
     */
    @VisibleForTesting
    public static AlipayClient alipayClient = new AlipayClient() {
        @Override
        public Map<String, String> payV2(Activity activity, String orderInfo) {
            return new PayTask(activity).payV2(orderInfo, true);
        }
    };

    public static void pay(final Activity activity, final String orderInfo, final PayActionCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String status = null;
                try {
                    Map<String, String> result = alipayClient.payV2(activity, orderInfo);
                    status = result == null ? null : result.get("resultStatus");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean paid = TextUtils.equals(status, RESULT_PAID);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (paid) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }, "alipay");
        // PayTask waits for Alipay's answer; a wait that never ends must not hold the process.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Returns whether the request reached WeChat (false when WeChat is missing or not set up).
     */
    public static boolean startWechatPay(WXPayBean bean) {
        if (bean == null) {
            return false;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        return WeChatApi.getApi().sendReq(req);
    }
}

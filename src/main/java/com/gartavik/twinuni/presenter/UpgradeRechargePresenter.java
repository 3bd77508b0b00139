/*
 * Loads payment rules and banner images from the backend, fills Google Play prices into the rules,
 * creates WeChat Pay or Alipay orders and reports Google purchases back to the server. Every
 * network call builds its parameters through ApiUrls, runs on the io scheduler, delivers on the
 * main thread and passes its Disposable to addDispose. Rule lists flow from getPayRules or
 * getLimitedPayRules into getPriceList, which may chain into getOriginalList. These price passes
 * write into the PayRuleBean objects themselves instead of calling the view. Every request has an
 * empty onFailure, so failures reach no one.
 */
package com.gartavik.twinuni.presenter;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.AppConfig;
import com.gartavik.twinuni.bean.BannerBean;
import com.gartavik.twinuni.bean.PayBean;
import com.gartavik.twinuni.bean.PayRuleBean;
import com.gartavik.twinuni.bean.WXPayBean;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.ResultObserver;
import com.gartavik.twinuni.net.ServiceFactory;
import com.gartavik.twinuni.wxapi.WeChatApi;
import com.tencent.mm.opensdk.modelpay.PayReq;

import event.callback.EventCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import view.UpgradeRechargeView;

public class UpgradeRechargePresenter extends BasePresenter<UpgradeRechargeView> {

    /**
     * Asks the server to create an order for the rule's id and the given pay_type, then hands the
     * returned payload to the matching client: "1" builds a WeChat request from data.getWxpay(),
     * and "4" passes data.getAlipay() to the view's startAlipay. Any other pay_type still creates
     * the order but does nothing with the response.
     */
    public void createOrder(PayRuleBean payRuleBean,final String pay_type){
        HashMap<String, String> map = new HashMap<>();
        map.put("rule_id", payRuleBean.getId());
        map.put("pay_type", pay_type);
        String url = ApiUrls.getUrl("pay/create");
        ServiceFactory.getDefaultApi().createPay(url, ApiUrls.signPostParams(map, "pay/create"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PayBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(PayBean data) throws Exception {
                        switch (pay_type) {
                            case "1":// 微信支付
                                getWXPaymentSuccess(data.getWxpay());
                                break;
                            case "4":// 支付宝支付
                                getBaseIView().startAlipay(data.getAlipay());
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    /**
     * Uses unsigned parameters from getParams. Each BannerBean is reduced to its image string in
     * server order before the list goes to showBanners, so an empty response shows an empty list.
     */
    public void getBannerList(){
        String url = ApiUrls.getUrl("universe/get_vip_images");
        ServiceFactory.getDefaultApi().getVipImages(url, ApiUrls.getParams("universe/get_vip_images"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<BannerBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(List<BannerBean> data) throws Exception {
                        List<String> images = new ArrayList<>();
                        for(BannerBean imageBean : data){
                            images.add(imageBean.getImage());
                        }
                        getBaseIView().showBanners(images);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    /**
     * Sends vip_free as the "type" parameter. Prices are filled only when AppConfig.NEED_PAY is
     * false, and then with isOriginal true, so both the discounted and the original Google prices
     * are looked up.
     */
    public void getLimitedPayRules(int vip_free) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(vip_free));
        String url = ApiUrls.getUrl("pay/rules_discount");
        ServiceFactory.getDefaultApi().getPayRules(url, ApiUrls.signGetParams(map, "pay/rules_discount"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<PayRuleBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(List<PayRuleBean> data) throws Exception {
                        if (!AppConfig.NEED_PAY) {
                            getPriceList(true, data);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    /**
     * Second price pass: queries Google Play for each rule's google_original_order_id and stores
     * the matching SKU's currency code and formatted price as the original price. Because it also
     * sets currencyCode, it overwrites the value getPriceList set for the same rule.
     */
    public void getOriginalList(final List<PayRuleBean> payRuleBeans) {
        List<String> productIds = new ArrayList<>();
        for (PayRuleBean payRuleBean : payRuleBeans) {
            productIds.add(payRuleBean.getGoogle_original_order_id());
        }
        GooglePayHelper.getInstance().queryDetail(productIds, new EventCallback() {
            @Override
            public void complete(Object o) {
                List<SkuDetails> details = (List<SkuDetails>) o;
                for (SkuDetails skuDetails : details) {
                    for (PayRuleBean payRuleBean : payRuleBeans) {
                        try {
                            // The SKU JSON is parsed once per SKU and rule pair, so 3 SKUs and 4
                            // rules parse 12 times. A JSONException, such as a missing
                            // price_currency_code, skips only that pair and the loops continue.
                            JSONObject jsonObject = new JSONObject(skuDetails.getOriginalJson());
                            String gId = jsonObject.getString("productId");
                            String currencyCode = jsonObject.getString("price_currency_code");
                            // Matching is by product id only. If two rules share an id, both
                            // receive the same price, and a rule with no matching SKU keeps its
                            // previous values.
                            if (gId.equals(payRuleBean.getGoogle_original_order_id())) {
                                payRuleBean.setCurrencyCode(currencyCode);
                                payRuleBean.setGoogle_original_price_native(skuDetails.getPrice());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the regular rules for class_type. When NEED_PAY is false it fills only the discounted
     * Google prices (isOriginal false), so getOriginalList is never reached from here.
     */
    public void getPayRules(int class_type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("class_type", String.valueOf(class_type));
        String url = ApiUrls.getUrl("pay/rules");
        ServiceFactory.getDefaultApi().getPayRules(url, ApiUrls.signGetParams(map, "pay/rules"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<PayRuleBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(List<PayRuleBean> data) throws Exception {
                        if (!AppConfig.NEED_PAY) {
                            getPriceList(false,data);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    /**
     * Collects each rule's google_order_id, asks GooglePayHelper for the SKU details and copies
     * the currency code and formatted price into the matching rules in place. Nothing is sent to
     * the view. The original-price pass starts only inside this callback, after the first pass has
     * finished, so one call never runs both queries at once.
     */
    public void getPriceList(final boolean isOriginal,final List<PayRuleBean> payRuleBeans){
        List<String> productIds = new ArrayList<>();
        for (PayRuleBean payRuleBean : payRuleBeans) {
            productIds.add(payRuleBean.getGoogle_order_id());
        }
        GooglePayHelper.getInstance().queryDetail(productIds, new EventCallback() {
            @Override
            public void complete(Object o) {
                List<SkuDetails> details = (List<SkuDetails>) o;
                for (SkuDetails skuDetails : details) {
                    for (PayRuleBean payRuleBean : payRuleBeans) {
                        try {
                            JSONObject jsonObject = new JSONObject(skuDetails.getOriginalJson());
                            String gId = jsonObject.getString("productId");
                            String currencyCode = jsonObject.getString("price_currency_code");
                            if (gId.equals(payRuleBean.getGoogle_order_id())) {
                                payRuleBean.setCurrencyCode(currencyCode);
                                payRuleBean.setGoogle_price_native(skuDetails.getPrice());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (isOriginal) {
                    getOriginalList(payRuleBeans);
                }
            }
        });
    }

    /**
     * Copies the server-prepared WeChat Pay fields unchanged into a PayReq and sends it through
     * the shared WeChat API. The sign is computed over these values, so none of them may be
     * altered here. The result of sendReq is not checked.
     */
    public void getWXPaymentSuccess(WXPayBean data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = data.getPackageX();
        req.sign = data.getSign();
        WeChatApi.getApi().sendReq(req);
    }

    /**
     * Reports a finished Google Play purchase by posting its purchase data as the receipt,
     * together with the order id and signature, to pay/google_notify. Both success and failure are
     * ignored, so the view never changes.
     */
    public void googlePayCallback(String purchaseData,String orderId,String signature){
        HashMap<String,String> map = new HashMap<>();
        map.put("receipt",purchaseData);
        map.put("order_id",orderId);
        map.put("signature",signature);
        String url = ApiUrls.getUrl("pay/google_notify");
        ServiceFactory.getDefaultApi().googleNotify(url, ApiUrls.signPostParams(map, "pay/google_notify"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(Object data) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}

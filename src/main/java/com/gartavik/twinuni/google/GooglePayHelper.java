package com.gartavik.twinuni.google;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.gartavik.base.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import event.callback.EventCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 谷歌支付
 */
public class GooglePayHelper {
    private static final String TAG = "GooglePayHelper";
    private static GooglePayHelper mGooglePayHelper;
    private BillingClient mBillingClient;
    private PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Replaced by every recharge and queryHistory call; acknowledge and consume report to
     * whichever callback was set last, not the one active when the purchase began.
     */
    private EventCallback completeListener;
    private String sku;

    /**
     * Builds the billing client that reports purchases to the listener.
     */
    public interface BillingClientFactory {
        BillingClient create(Context context, PurchasesUpdatedListener listener);
    }

    /**
     * Play Billing's own client; a test may put its own here to answer as Play would.
     */
    @VisibleForTesting
    public static BillingClientFactory billingClientFactory = new BillingClientFactory() {
        @Override
        public BillingClient create(Context context, PurchasesUpdatedListener listener) {
            return BillingClient.newBuilder(context)
                    .setListener(listener)
                    .enablePendingPurchases().build();
        }
    };

    // Acknowledges the purchase and notifies the listener on success.
    private void acknowledge(final Purchase purchase) {
        // Does nothing before initGooglePay has built the client; when isReady() is false the purchase
        // is left unacknowledged and nothing retries it.
        if (mBillingClient == null) {
            return;
        }
        if (mBillingClient.isReady()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            mBillingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull
                                      BillingResult billingResult) {
                    // Only a zero code calls the listener; any other result is dropped silently.
                    if (billingResult.getResponseCode() == 0) {
                        completeListener.complete(purchase);
                    }
                }
            });
        }
    }

    // Consumes the purchase and notifies the listener on success.
    private void consume(final Purchase purchase) {
        if (mBillingClient == null) {
            return;
        }
        // Consumes here only a PURCHASED purchase while isReady() is true; every other case, pending
        // purchases included, goes to the reconnect path below.
        if (mBillingClient.isReady() && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            mBillingClient.consumeAsync(params, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    if (billingResult.getResponseCode() == 0) {
                        completeListener.complete(purchase);
                    }
                }
            });
        } else {
            // Reconnects and consumes once setup returns 0. This path skips the PURCHASED check,
            // so a pending purchase is also sent to consumeAsync.
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {

                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult != null && billingResult.getResponseCode() == 0) {
                        //重复消耗一次
                        ConsumeParams params = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                        mBillingClient.consumeAsync(params, new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                                if (billingResult.getResponseCode() == 0) {
                                    completeListener.complete(purchase);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    public static GooglePayHelper getInstance() {
        if (null == mGooglePayHelper) {
            synchronized (GooglePayHelper.class) {
                if (null == mGooglePayHelper) {
                    mGooglePayHelper = new GooglePayHelper();
                }
            }
        }
        return mGooglePayHelper;
    }

    /**
     * 初始化  PurchasesUpdatedListener  的 mBillingClient
     */
    public void initGooglePay() {
        //监听购买情况
        purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull
                                      BillingResult billingResult, @Nullable List<Purchase>
                                      purchases) {

                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();

                //处理交易
                if (purchases != null && purchases.size() > 0) {
                    // With a non-empty list, a non-zero code is ignored; code 7 is checked only
                    // when the list is null or empty.
                    if (responseCode == 0) {
                        for (Purchase purchase : purchases) {
                            // Routing reads the JSON from getOriginalJson(): no "autoRenewing" text means
                            // consume, true means acknowledge, false means consume. The contains
                            // test is a plain substring match, so if the text is present but is
                            // not a boolean field, getBoolean throws and only that purchase is
                            // skipped.
                            try {
                                //付款处理,根据返回数据确定消耗还是确认
                                if (!purchase.getOriginalJson().contains("autoRenewing")) {
                                    consume(purchase);
                                } else if (new JSONObject(purchase.getOriginalJson()).getBoolean("autoRenewing")) {
                                    acknowledge(purchase);
                                } else {
                                    consume(purchase);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (responseCode == 7) {
                    // item already owned
                    queryHistory(completeListener);
                }
            }
        };
        //设置监听和配置
        mBillingClient = billingClientFactory.create(BaseApplication.appContext, purchasesUpdatedListener);

        // Each call builds a fresh client and listener, replacing any earlier ones; the connection
        // is started only while isReady() is false.
        if (!mBillingClient.isReady()) {
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull
                                      BillingResult billingResult) {

                    // The setup result is read and discarded; nothing reacts to a failed setup, so
                    // later calls just skip while isReady() stays false.
                    billingResult.getResponseCode();

                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }

    }

    /**
     * 通过商品id获取商品详情   并且查询 有哪些订阅
     *
     * @param skuIdList 商品id集合
     */
    public void queryDetail(List<String> skuIdList, final EventCallback callback) {
        // Without a client, or while isReady() is false, the callback is never called.
        if (mBillingClient == null) {
            return;
        }
        if (mBillingClient.isReady()) {
            final SkuDetailsParams.Builder
                    subsBuilder = SkuDetailsParams.newBuilder();
            subsBuilder.setSkusList(skuIdList).setType(BillingClient.SkuType.SUBS);
            final SkuDetailsParams.Builder
                    inappBuilder = SkuDetailsParams.newBuilder();
            inappBuilder.setSkusList(skuIdList).setType(BillingClient.SkuType.INAPP);
            // Subscriptions are queried first, then in-app items with the same ids. The callback
            // fires only if this first query returns 0 with a list; otherwise the caller gets
            // nothing.
            mBillingClient.querySkuDetailsAsync(subsBuilder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull
                                      BillingResult billingResult, @Nullable List<SkuDetails>
                                      skuDetailsList) {
                    if (billingResult.getResponseCode() == 0 && null != skuDetailsList) {
                        mBillingClient.querySkuDetailsAsync(inappBuilder.build(), new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList1) {
                                if (billingResult.getResponseCode() == 0 && null != skuDetailsList1) {
                                    // In-app details are appended to the subscription list. If the
                                    // second query fails, the callback still gets the subscription
                                    // results alone.
                                    skuDetailsList.addAll(skuDetailsList1);
                                }
                                callback.complete(skuDetailsList);
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * 查询历史订单 主要是消耗内购商品
     */
    public void queryHistory(final EventCallback callback) {
        // Replaces the callback used by consume and acknowledge, including one set by an earlier
        // recharge.
        completeListener = callback;

        // Requires initGooglePay to have run first. Only INAPP purchases are listed, so
        // subscriptions never reach consume from here.
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                String debugMessage = billingResult.getDebugMessage();
                if (list != null && list.size() > 0) {
                    if (billingResult.getResponseCode() == 0) {
                        // Every listed purchase goes to consume, whatever its state.
                        for (Purchase purchase : list) {
                            // Process the result.
                            consume(purchase);
                        }
                    }
                } else {
                    billingResult.getResponseCode();
                }
            }
        });
    }

    /**
     * Defaults the item type to INAPP.
     */
    public void recharge(Activity activity, String sku,String developPayload, EventCallback completeListener) {
        recharge(activity,sku, BillingClient.SkuType.INAPP,developPayload, completeListener);
    }
    /**
     * 开启支付
     *
     * @param activity         activity
     * @param sku              定义的商品id
     * @param skuType          商品类型
     * @param developPayload
     * @param completeListener
     */
    public void recharge(final Activity activity, final String sku, String skuType,String developPayload, final EventCallback completeListener) {

        if (mBillingClient == null) {
            return;
        }

        // sku and the callback are stored before the connection check. A call made while isReady() is
        // false still replaces the callback but starts no purchase flow.
        this.sku = sku;
        this.completeListener = completeListener;
        //连接谷歌
        if (mBillingClient.isReady()) {
            //查询
            final List<String> skuList = new ArrayList<>();
            skuList.add(sku);

            final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // Specify a list of product IDs to query.
            //商品id 集合
            params.setSkusList(skuList)
                    //商品类型
                    .setType(skuType);

            //根据查询信息在 skuDetailsList 中获取商品详情
            mBillingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                            // A failed query or a null list launches nothing and reports nothing;
                            // details whose id differs from sku are skipped.
                            if (responseCode.getResponseCode() == 0 && null != skuDetailsList) {
                                for (SkuDetails skuDetail : skuDetailsList) {
                                    String detailSku = skuDetail.getSku();
                                    if (sku.equals(detailSku)) {

                                        BillingFlowParams billingParams =
                                                BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetail)
                                                        .build();

                                        //开启支付
                                        mBillingClient.launchBillingFlow(activity, billingParams);
                                    }

                                }
                            }
                        }
                    }
            );
        }
    }

    public void subscribe() {

    }

}

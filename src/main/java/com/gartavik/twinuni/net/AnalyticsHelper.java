/*
 * Sends AppsFlyer in-app events: a first-open event with no values, and a purchase event carrying
 * the order number and price.
 */
package com.gartavik.twinuni.net;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;

/**
 * AppsFlyer 统计类
 */
public class AnalyticsHelper {

    private static final String FIRST_OPEN_EVENT = "first_open";

    public static void logFirstOpen(Context context) {
        AppsFlyerLib.getInstance().logEvent(context, FIRST_OPEN_EVENT, null);
    }

    /**
     * Order number and price are each sent twice, under the app's own keys and under AppsFlyer's
     * af_content_id and af_revenue, with the price kept as the given string.
     */
    public static void logPurchase(Context context, String orderNo, String price) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("orderNo", orderNo);
        values.put("price", price);
        values.put("af_content_id", orderNo);
        values.put("af_revenue", price);
        AppsFlyerLib.getInstance().logEvent(context, "af_purchase", values);
    }


}

/*
 * Builds dot-separated keys for aggregated events by joining a base key with details of the event,
 * such as an integer, a purchase's product and revenue, or an ad impression's identifier. The
 * methods keep no state and do no escaping, so a dot inside any part is indistinguishable from a
 * separator.
 */
package tracking.event;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 聚合事件的key名称构造器
 */
public class KeyBuilder {

    public static String buildKey(String baseKey, int value) {
        // For example, buildKey("level", 3) gives "level.3".
        return baseKey + "." + Integer.toString(value);
    }

    public static String joinKey(String prefix, String suffix) {
        return prefix + "." + suffix;
    }

    public static String buildDetailKey(String key, String detail, int value1, double value2) {
        // Double.toString always writes a fraction, so ("buy", "gold", 5, 2) gives
        // "buy.gold.5.2.0".
        return key + "." + detail + "." + Integer.toString(value1) + "." + Double.toString(value2);
    }

    /***
     * 内购
     */
    public static String buildTransactionKey(String key, String productId, int quantity, double revenue,
                                             String receipt, String signature) {
        // Only the product id, quantity and revenue enter the key; the receipt and signature do
        // not change it.
        return key + "." + productId + "." + Integer.toString(quantity) + "." + Double.toString(revenue);
    }

    /**
     * 广告
     */
    public static String buildAdRevenueKey(String adNetWork, JSONObject impressionDict, String value) {
        try {
            // Each recognised network string takes its identifier from its own impression field
            // (ad_unit_id, auction_id or adsource_id), and any other network uses value. For
            // example, an unknown network "x" with value "v" gives "ad_revenue.x.v". A null
            // network throws NullPointerException from the switch.
            switch (adNetWork) {
                case "applovin":
                    return "ad_revenue"+"."+adNetWork+"."+impressionDict.get("ad_unit_id").toString();
                case "ironsource":
                    return "ad_revenue"+"."+adNetWork+"."+impressionDict.get("auction_id").toString();
                case "hyperbid":
                    return "ad_revenue"+"."+adNetWork+"."+impressionDict.get("adsource_id").toString();
                case "admob":
                    return "ad_revenue"+"."+adNetWork+"."+impressionDict.get("ad_unit_id").toString();
                case "topon":
                    return "ad_revenue"+"."+adNetWork+"."+impressionDict.get("adsource_id").toString();
                default:
                    return "ad_revenue"+"."+adNetWork+"."+value;
            }
        }catch (JSONException e){
            e.printStackTrace();
            return "ad_revenue"+"."+adNetWork+"."+value;
        }
    }

    /***
     * 直接以名称作为key
     */
    public static String buildNameKey(String name) {
        return name;
    }

}

/*
 * Event record for the Tenjin SDK. Each constructor fills one group of fields and sets eventName
 * to a fixed tag for that group, so getEventName tells a reader which getters hold meaningful
 * data. Fields that a constructor does not touch stay null, or 0 for the numeric ones. There are
 * no setters, so the contents are fixed once constructed.
 */
package tracking.event;

import com.tenjin.android.Callback;

import org.json.JSONObject;

public class TenjinEvent {
    private String eventTag;
    private String value;
    /**
     * intValue, quantity and revenue default to 0, so a zero from a getter can mean a real zero or
     * a field the chosen constructor did not set.
     */
    private int intValue = 0;
    private String productId;
    private String currency;
    private int quantity = 0;
    private double revenue = 0;
    private String transactionData;
    private String transactionSignature;
    private com.tenjin.android.AttributionInfoCallback callback;
    private Callback adCallback;

    /**
     * This field is final and every constructor assigns it: to a fixed tag, or to the caller's
     * string in the two constructors that take a name.
     */
    private final String eventName;

    private String network;
    private JSONObject data;

    public TenjinEvent(String eventTag) {
        this.eventTag = eventTag;
        // A tag-only event carries no value, so getValue returns null and getIntValue returns 0.
        eventName = "eventName";
    }

    public TenjinEvent(String eventTag, String value) {
        this.eventTag = eventTag;
        this.value = value;
        eventName = "eventNameValue";
    }

    public TenjinEvent(String eventTag, int value) {
        this.eventTag = eventTag;
        this.intValue = value;
        eventName = "eventNameIntValue";
    }

    /**
     * Unlike the other tag constructors, this one lets the caller pick eventName, so it need not
     * match any fixed tag.
     */
    public TenjinEvent(String eventName, String eventTag, int value) {
        this.eventName = eventName;
        this.eventTag = eventTag;
        this.intValue = value;
    }

    /**
     * A purchase without receipt data, so transactionData and transactionSignature stay null.
     */
    public TenjinEvent(String productId, String currency, int quantity, double revenue) {
        this.productId = productId;
        this.currency = currency;
        this.quantity = quantity;
        this.revenue = revenue;
        eventName = "eventNameTransaction";
    }

    /**
     * Carries the same purchase fields plus the receipt data and signature, under a different tag
     * so the two kinds of purchase can be told apart.
     */
    public TenjinEvent(String productId, String currency, int quantity, double revenue, String transactionData, String transactionSignature) {
        this.productId = productId;
        this.currency = currency;
        this.quantity = quantity;
        this.revenue = revenue;
        this.transactionData = transactionData;
        this.transactionSignature = transactionSignature;
        eventName = "eventNameTransactionData";
    }

    public TenjinEvent(String network, JSONObject data) {
        // The network string picks a per-network impression tag, and unrecognised networks get the
        // generic tag. A null network throws NullPointerException, as switching on a null String
        // does.
        switch (network) {
            case "applovin":
                eventName = "eventAdImpressionDataAppLovin";
                break;
            case "ironsource":
                eventName = "eventAdImpressionDataIronSource";
                break;
            case "hyperbid":
                eventName = "eventAdImpressionDataHyperBid";
                break;
            case "admob":
                eventName = "eventAdImpressionDataAdMob";
                break;
            case "topon":
                eventName = "eventAdImpressionDataTopOn";
                break;
            default:
                eventName = "eventAdImpressionData";
                break;
        }
        this.network = network;
        this.data = data;
    }

    public TenjinEvent(String eventName, com.tenjin.android.BasicCallback callback) {
        this.eventName = eventName;
        // Callback is tested first, so an object that is both types is stored only as adCallback. A
        // null callback fails both checks and throws.
        if (callback instanceof Callback) {
            this.adCallback = (Callback) callback;
        } else if (callback instanceof com.tenjin.android.AttributionInfoCallback) {
            this.callback = (com.tenjin.android.AttributionInfoCallback) callback;
        } else {
            throw new UnsupportedOperationException("Missing callback implementation");
        }
    }

    public String getNetwork() {
        return network;
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * This is null unless the callback constructor received an AttributionInfoCallback that is not a Callback.
     */
    public com.tenjin.android.AttributionInfoCallback getCallback() {
        return callback;
    }

    public String getCurrency() {
        return currency;
    }
    public String getTransactionSignature() {
        return transactionSignature;
    }
    /**
     * This is null unless the callback constructor received a Callback.
     */
    public Callback getAdCallback() {
        return adCallback;
    }
    public int getIntValue() {
        return intValue;
    }
    public String getEventTag(){
        return eventTag;
    }
    public String  getProductId() {
        return productId;
    }

    public String getTransactionData() {
        return transactionData;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getEventName() {
        return eventName;
    }

    public double getRevenue() {
        return revenue;
    }
    public String getValue() {
        return value;
    }
}

// Stand-in for the Tenjin SDK's com.tenjin.android.AttributionInfoCallback, which Maven Central
// does not serve. The app only stores it (TenjinEvent) and calls nothing on it.
package com.tenjin.android;

/**
 * The attribution-info callback.
 */
public interface AttributionInfoCallback extends BasicCallback {
}

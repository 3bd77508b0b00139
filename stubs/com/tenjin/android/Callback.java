// Stand-in for the Tenjin SDK's com.tenjin.android.Callback (the deferred deep-link callback),
// which Maven Central does not serve. The app only stores it (TenjinEvent) and calls nothing on it.
package com.tenjin.android;

/**
 * The deferred deep-link callback.
 */
public interface Callback extends BasicCallback {
}

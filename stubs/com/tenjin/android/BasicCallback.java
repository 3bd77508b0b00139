// Stand-in for the Tenjin SDK's com.tenjin.android.BasicCallback, which Maven Central does not
// serve: the common type of its callbacks (the app names it as TenjinEvent's callback type).
package com.tenjin.android;

/**
 * Any Tenjin callback: {@link Callback} or {@link AttributionInfoCallback}.
 */
public interface BasicCallback {
}

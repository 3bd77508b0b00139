// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener, which Maven Central does not
// serve: how a QQ call reports back.
package com.tencent.tauth;

/**
 * Hears the outcome of a QQ call: its JSON result, an error, or a cancel.
 */
public interface IUiListener {
    /** The call succeeded; response is a JSONObject. */
    void onComplete(Object response);

    /** The call failed. */
    void onError(UiError error);

    /** The user cancelled. */
    void onCancel();
}

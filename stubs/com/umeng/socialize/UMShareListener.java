// Stand-in for Umeng U-Share's com.umeng.socialize.UMShareListener, which Maven Central does not
// serve: the four reports of a share.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Hears how a {@link ShareAction} went.
 */
public interface UMShareListener {
    /** The share starts. */
    void onStart(SHARE_MEDIA platform);

    /** The share was handed on to the target. */
    void onResult(SHARE_MEDIA platform);

    /** The share could not be handed on. */
    void onError(SHARE_MEDIA platform, Throwable throwable);

    /** The user cancelled the share. */
    void onCancel(SHARE_MEDIA platform);
}

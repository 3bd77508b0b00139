// Stand-in for Umeng U-Share's com.umeng.socialize.bean.SHARE_MEDIA, which Maven Central does not
// serve: the share targets the app offers, each with the Android package of its app.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * A share target. The stand-in hands a share to this target's app when it is installed, else to
 * the system share sheet.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    BYTEDANCE("com.ss.android.ugc.aweme");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The Android package of the target's app. */
    public String getPackageName() {
        return packageName;
    }

    /** The share-board entry of this target. */
    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mPlatform = this;
        return platform;
    }
}

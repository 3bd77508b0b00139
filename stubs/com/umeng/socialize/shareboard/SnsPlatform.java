// Stand-in for Umeng U-Share's com.umeng.socialize.shareboard.SnsPlatform, which Maven Central
// does not serve: one share-board entry, naming its target.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A share-board entry; see {@link SHARE_MEDIA#toSnsPlatform()}.
 */
public class SnsPlatform {
    /** The target this entry shares to. */
    public SHARE_MEDIA mPlatform;
}

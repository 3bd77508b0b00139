// Stand-in for Umeng U-Share's com.umeng.socialize.media.UMImage, which Maven Central does not
// serve: an image to share, held as a bitmap, with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share.
 */
public class UMImage {
    private final Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Sets the thumbnail shown with the share. */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The image's pixels. */
    public Bitmap asBitmap() {
        return bitmap;
    }
}

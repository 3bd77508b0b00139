// Stand-in for Umeng U-Share's com.umeng.socialize.ShareAction, which Maven Central does not
// serve: it hands the image on through Android's own share intent (ACTION_SEND), to the chosen
// target's app when that is installed, else to the system share sheet, and reports to the
// listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * One share: an image, a target and a listener.
 */
public class ShareAction {
    private final Activity activity;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The image to share. */
    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    /** The target to share to. */
    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** Who hears how the share went. */
    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the image in the media store and starts ACTION_SEND with it. onStart comes first,
     * then onResult once the intent is handed on, or onError if the image could not be stored or
     * no app took the intent.
     */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            if (image == null || image.asBitmap() == null) {
                throw new IllegalStateException("no image to share");
            }
            String stored = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    image.asBitmap(), null, null);
            if (stored == null) {
                throw new IllegalStateException("the image could not be stored");
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(stored));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent target = Intent.createChooser(send, null);
            if (platform != null) {
                Intent direct = new Intent(send).setPackage(platform.getPackageName());
                if (direct.resolveActivity(activity.getPackageManager()) != null) {
                    target = direct;
                }
            }
            activity.startActivity(target);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}

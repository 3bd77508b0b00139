package com.gartavik.twinuni.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands content on to Android's own share sheet (the Google Play build's share path).
 */
public class ShareUtils {

    /**
     * Shares one image through ACTION_SEND; the title heads the chooser and travels as the
     * subject.
     */
    public static void shareImage(Context context, Uri uri, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}

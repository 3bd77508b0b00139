/*
 * Loads images into Fresco SimpleDraweeViews from a URL or a drawable resource, reusing the view's
 * current controller and auto-playing animated images.
 */
package com.gartavik.twinuni.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageLoader {

    /**
     * This method is static and ignores context; the URL string goes to Fresco unchanged.
     */
    public static void loadUrl(Context context, SimpleDraweeView v, String url) {
        v.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(true)
                .setOldController(v.getController()).build());
    }


    public String getResourceUri(Context context,int resourceId) {
        Resources r = context.getResources();
        Uri uri = Uri.parse( ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(resourceId)
                + '/' + r.getResourceTypeName(resourceId)
                + '/' + r.getResourceEntryName(resourceId) );
        return uri.toString();
    }

    /**
     * This is an instance method, so an ImageLoader must be created first. The id is resolved
     * through the view's own context.
     */
    public void loadResource(SimpleDraweeView v, @DrawableRes int resourceId){
        Uri uri = Uri.parse(getResourceUri(v.getContext(),resourceId));

        v.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(v.getController()).build());
    }

}

package com.solvimex.lib_glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of this module's Glide API (Glide's generated GlideApp under another name): the
 * request managers it returns are GlideRequests, which Glide creates through the request manager
 * factory of {@link LibGlideModule} (see com.bumptech.glide.GeneratedAppGlideModuleImpl).
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    @NonNull
    public static GlideRequests with2(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}

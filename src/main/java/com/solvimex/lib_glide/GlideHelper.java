package com.solvimex.lib_glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of this module's Glide API (the class Glide's generated API names after the
 * glideName of {@link LibGlideModule}): the request managers it returns are GlideRequests, which
 * Glide creates through the module's request manager factory (see
 * com.bumptech.glide.GeneratedAppGlideModuleImpl).
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}

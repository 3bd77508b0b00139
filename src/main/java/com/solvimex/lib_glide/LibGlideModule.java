package com.solvimex.lib_glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Manifest parsing is off: there are no manifest-declared modules.
 */
@GlideModule(glideName = "GlideHelper")
public final class LibGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

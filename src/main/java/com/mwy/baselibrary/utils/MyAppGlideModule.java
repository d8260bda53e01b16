package com.mwy.baselibrary.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's compiler generate GlideApp in this package.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * Glide skips looking for modules declared in the manifest, so such modules are not applied.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

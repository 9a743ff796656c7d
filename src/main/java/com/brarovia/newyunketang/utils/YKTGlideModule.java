package com.brarovia.newyunketang.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: GlideApp, GlideRequests, GlideRequest and GlideOptions are generated for
 * it (kept in the sources, as is com.bumptech.glide.GeneratedAppGlideModuleImpl).
 */
@GlideModule
public final class YKTGlideModule extends AppGlideModule {
}

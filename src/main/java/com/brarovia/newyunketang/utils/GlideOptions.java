/*
 * Narrows RequestOptions so that chained calls keep the GlideOptions type.
 */
package com.brarovia.newyunketang.utils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The default options of {@link GlideRequests} (generated-style subclass of RequestOptions).
 */
@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {

  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // super.apply returns this object, so the cast keeps the chain typed as GlideOptions.
    return (GlideOptions) super.apply(options);
  }
}

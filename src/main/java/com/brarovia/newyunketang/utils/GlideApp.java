/*
 * Gives typed entry points to Glide. Each overload passes its context, activity, fragment or view
 * to Glide.with and casts the returned RequestManager to GlideRequests. The cast depends on the
 * request manager factory named above; if Glide returned another type, it would throw
 * ClassCastException.
 */
package com.brarovia.newyunketang.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * The entry point for interacting with Glide for Applications (what Glide's annotation processor
 * generates for {@link YKTGlideModule}). Every RequestManager is a {@link GlideRequests}, made by
 * com.bumptech.glide.GeneratedRequestManagerFactory.
 */
public final class GlideApp {
  /**
   * No instances are made; all access goes through the static overloads.
   */
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}

/*
 * Wraps RecommendLiveModule.getView as a Dagger Factory, with static create and getView helpers so
 * a component can use it with or without a factory object.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.RecommendLiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendLiveModule_GetViewFactory
    implements Factory<RecommendLiveContract.View> {
  private final RecommendLiveModule module;

  public RecommendLiveModule_GetViewFactory(RecommendLiveModule module) {
    this.module = module;
  }

  @Override
  public RecommendLiveContract.View get() {
    // A null view from the module becomes a NullPointerException here, so the failure shows up
    // when the view is requested.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecommendLiveModule_GetViewFactory create(RecommendLiveModule module) {
    return new RecommendLiveModule_GetViewFactory(module);
  }

  public static RecommendLiveContract.View getView(RecommendLiveModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

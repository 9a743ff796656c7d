/*
 * Yields HomeRecommendContract.View from the HomeRecommendModule captured at creation. Each get
 * re-reads it via the static getView, and Preconditions.checkNotNull there throws a
 * NullPointerException with the shown message if it is null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.HomeRecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeRecommendModule_GetViewFactory implements Factory<HomeRecommendContract.View> {
  private final HomeRecommendModule module;

  public HomeRecommendModule_GetViewFactory(HomeRecommendModule module) {
    this.module = module;
  }

  @Override
  public HomeRecommendContract.View get() {
    return getView(module);
  }

  public static HomeRecommendModule_GetViewFactory create(HomeRecommendModule module) {
    return new HomeRecommendModule_GetViewFactory(module);
  }

  public static HomeRecommendContract.View getView(HomeRecommendModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

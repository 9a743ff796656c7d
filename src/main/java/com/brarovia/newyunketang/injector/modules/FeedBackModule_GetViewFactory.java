/*
 * Supplies FeedBackContract.View by routing get through the static getView to the FeedBackModule
 * it holds. Preconditions there converts a null view into a NullPointerException with the shown
 * message, so callers only ever receive a non-null view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.FeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackModule_GetViewFactory implements Factory<FeedBackContract.View> {
  private final FeedBackModule module;

  public FeedBackModule_GetViewFactory(FeedBackModule module) {
    this.module = module;
  }

  @Override
  public FeedBackContract.View get() {
    return getView(module);
  }

  public static FeedBackModule_GetViewFactory create(FeedBackModule module) {
    return new FeedBackModule_GetViewFactory(module);
  }

  public static FeedBackContract.View getView(FeedBackModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

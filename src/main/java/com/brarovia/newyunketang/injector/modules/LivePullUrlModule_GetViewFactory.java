/*
 * Supplies LivePullUrlContract.View from a LivePullUrlModule. A null view raises
 * NullPointerException during injection rather than reaching the consumer.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LivePullUrlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePullUrlModule_GetViewFactory implements Factory<LivePullUrlContract.View> {
  /**
   * Read on every get() call; there is no other source.
   */
  private final LivePullUrlModule module;

  public LivePullUrlModule_GetViewFactory(LivePullUrlModule module) {
    this.module = module;
  }

  @Override
  public LivePullUrlContract.View get() {
    // Goes through the static getView so the null check always runs.
    return getView(module);
  }

  public static LivePullUrlModule_GetViewFactory create(LivePullUrlModule module) {
    return new LivePullUrlModule_GetViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module's view is null.
   */
  public static LivePullUrlContract.View getView(LivePullUrlModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

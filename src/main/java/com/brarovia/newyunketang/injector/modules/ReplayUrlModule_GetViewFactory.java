/*
 * Supplies LoadReplayUrlContract.View by reading it from a ReplayUrlModule. A null view is turned
 * into a NullPointerException at injection time instead of reaching the consumer.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LoadReplayUrlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplayUrlModule_GetViewFactory implements Factory<LoadReplayUrlContract.View> {
  /**
   * The module every get() call reads from.
   */
  private final ReplayUrlModule module;

  public ReplayUrlModule_GetViewFactory(ReplayUrlModule module) {
    this.module = module;
  }

  @Override
  public LoadReplayUrlContract.View get() {
    // Goes through the static getView, so the null check applies on every call.
    return getView(module);
  }

  public static ReplayUrlModule_GetViewFactory create(ReplayUrlModule module) {
    return new ReplayUrlModule_GetViewFactory(module);
  }

  public static LoadReplayUrlContract.View getView(ReplayUrlModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

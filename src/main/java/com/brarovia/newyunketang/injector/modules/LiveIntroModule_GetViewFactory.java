/*
 * Delivers LiveIntroContract.View by reading it from a LiveIntroModule, and turns a null view into
 * an immediate NullPointerException.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LiveIntroContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveIntroModule_GetViewFactory implements Factory<LiveIntroContract.View> {
  /**
   * The module every get() call reads from.
   */
  private final LiveIntroModule module;

  public LiveIntroModule_GetViewFactory(LiveIntroModule module) {
    this.module = module;
  }

  @Override
  public LiveIntroContract.View get() {
    // Each call goes back to the module; this factory stores no view of its own.
    return getView(module);
  }

  public static LiveIntroModule_GetViewFactory create(LiveIntroModule module) {
    return new LiveIntroModule_GetViewFactory(module);
  }

  /**
   * Static path shared with get(); the message explains why null is refused.
   */
  public static LiveIntroContract.View getView(LiveIntroModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

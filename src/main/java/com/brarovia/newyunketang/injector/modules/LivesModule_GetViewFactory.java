/*
 * Yields LivesContract.View from a LivesModule, throwing NullPointerException if the module holds
 * null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LivesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivesModule_GetViewFactory implements Factory<LivesContract.View> {
  /**
   * Single source read by every get() call.
   */
  private final LivesModule module;

  public LivesModule_GetViewFactory(LivesModule module) {
    this.module = module;
  }

  @Override
  public LivesContract.View get() {
    // Routes through the static getView so both entry points check for null.
    return getView(module);
  }

  public static LivesModule_GetViewFactory create(LivesModule module) {
    return new LivesModule_GetViewFactory(module);
  }

  /**
   * Usable with any module instance; the message marks a null return as an error.
   */
  public static LivesContract.View getView(LivesModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides LiveVideoContract.View from a LiveVideoModule and refuses null, so a missing view shows
 * up when injection runs.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LiveVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveVideoModule_GetViewFactory implements Factory<LiveVideoContract.View> {
  /**
   * The module every get() call reads from.
   */
  private final LiveVideoModule module;

  public LiveVideoModule_GetViewFactory(LiveVideoModule module) {
    this.module = module;
  }

  @Override
  public LiveVideoContract.View get() {
    // Reads the module afresh each time; nothing is stored in the factory.
    return getView(module);
  }

  public static LiveVideoModule_GetViewFactory create(LiveVideoModule module) {
    return new LiveVideoModule_GetViewFactory(module);
  }

  /**
   * Static form of get(); throws NullPointerException with this message on null.
   */
  public static LiveVideoContract.View getView(LiveVideoModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

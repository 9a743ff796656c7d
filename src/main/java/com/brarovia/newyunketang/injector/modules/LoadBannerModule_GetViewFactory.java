/*
 * Hands out LoadBannerContract.View read from a LoadBannerModule. A null view is caught here and
 * raised as NullPointerException during injection.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LoadBannerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadBannerModule_GetViewFactory implements Factory<LoadBannerContract.View> {
  /**
   * The module every get() call reads from.
   */
  private final LoadBannerModule module;

  public LoadBannerModule_GetViewFactory(LoadBannerModule module) {
    this.module = module;
  }

  @Override
  public LoadBannerContract.View get() {
    // Nothing is cached; each call asks the module again.
    return getView(module);
  }

  public static LoadBannerModule_GetViewFactory create(LoadBannerModule module) {
    return new LoadBannerModule_GetViewFactory(module);
  }

  /**
   * Static entry point shared with get(); throws NullPointerException with this message on null.
   */
  public static LoadBannerContract.View getView(LoadBannerModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

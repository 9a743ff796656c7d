/*
 * Produces DestroyUserContract.View on demand from one DestroyUserModule. The static getView can
 * be used without a factory instance and applies the same null check, so both paths fail with a
 * NullPointerException if the module holds no view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.DestroyUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DestroyUserModule_GetViewFactory implements Factory<DestroyUserContract.View> {
  private final DestroyUserModule module;

  public DestroyUserModule_GetViewFactory(DestroyUserModule module) {
    this.module = module;
  }

  @Override
  public DestroyUserContract.View get() {
    return getView(module);
  }

  public static DestroyUserModule_GetViewFactory create(DestroyUserModule module) {
    return new DestroyUserModule_GetViewFactory(module);
  }

  public static DestroyUserContract.View getView(DestroyUserModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that gives out SuperCustomModule's view. It keeps the module it was created with,
 * and get() forwards to the static getView, which calls the @Provides method and null-checks its
 * result.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SuperCustomInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuperCustomModule_GetViewFactory implements Factory<SuperCustomInfoContract.View> {
  private final SuperCustomModule module;

  public SuperCustomModule_GetViewFactory(SuperCustomModule module) {
    this.module = module;
  }

  @Override
  public SuperCustomInfoContract.View get() {
    return getView(module);
  }

  public static SuperCustomModule_GetViewFactory create(SuperCustomModule module) {
    return new SuperCustomModule_GetViewFactory(module);
  }

  public static SuperCustomInfoContract.View getView(SuperCustomModule instance) {
    // Throws a NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

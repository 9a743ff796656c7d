/*
 * Factory that fetches CancelOrderContract.View from the wrapped module, with the null check kept
 * in the static getView so both access paths share it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CancelOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelOrderModule_GetViewFactory implements Factory<CancelOrderContract.View> {
  private final CancelOrderModule module;

  public CancelOrderModule_GetViewFactory(CancelOrderModule module) {
    this.module = module;
  }

  @Override
  public CancelOrderContract.View get() {
    // Delegates to the static method.
    return getView(module);
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static CancelOrderModule_GetViewFactory create(CancelOrderModule module) {
    return new CancelOrderModule_GetViewFactory(module);
  }

  public static CancelOrderContract.View getView(CancelOrderModule module) {
    // Throws NullPointerException with this message when the module returns null, for example when
    // it was built with a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

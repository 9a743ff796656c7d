/*
 * Factory that yields ActiveCodeContract.View from the wrapped module, passing every lookup
 * through the static getView null check.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ActiveCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveCodeModule_GetViewFactory implements Factory<ActiveCodeContract.View> {
  private final ActiveCodeModule module;

  public ActiveCodeModule_GetViewFactory(ActiveCodeModule module) {
    this.module = module;
  }

  @Override
  public ActiveCodeContract.View get() {
    // Routes through the static method so both paths share the check.
    return getView(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static ActiveCodeModule_GetViewFactory create(ActiveCodeModule module) {
    return new ActiveCodeModule_GetViewFactory(module);
  }

  public static ActiveCodeContract.View getView(ActiveCodeModule module) {
    // A null view stored in the module fails here with NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that obtains ChangeSexContract.View from its module, with the null check kept in the
 * static getView.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ChangeSexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeSexModule_GetViewFactory implements Factory<ChangeSexContract.View> {
  private final ChangeSexModule module;

  public ChangeSexModule_GetViewFactory(ChangeSexModule module) {
    this.module = module;
  }

  @Override
  public ChangeSexContract.View get() {
    // Routes through the static method so both access paths share the check.
    return getView(module);
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static ChangeSexModule_GetViewFactory create(ChangeSexModule module) {
    return new ChangeSexModule_GetViewFactory(module);
  }

  public static ChangeSexContract.View getView(ChangeSexModule module) {
    // A null view stored in the module causes NullPointerException here rather than at the
    // injection site.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that yields ChangeAgeContract.View from its module, passing each lookup through the
 * static getView null check.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ChangeAgeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeAgeModule_GetViewFactory implements Factory<ChangeAgeContract.View> {
  private final ChangeAgeModule module;

  public ChangeAgeModule_GetViewFactory(ChangeAgeModule module) {
    this.module = module;
  }

  @Override
  public ChangeAgeContract.View get() {
    // Shares the static path so both routes apply the same check.
    return getView(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static ChangeAgeModule_GetViewFactory create(ChangeAgeModule module) {
    return new ChangeAgeModule_GetViewFactory(module);
  }

  public static ChangeAgeContract.View getView(ChangeAgeModule module) {
    // A null view held by the module fails here with NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that obtains BindPhoneContract.View from its module, with the null check done in the
 * static getView.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.BindPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneModule_GetViewFactory implements Factory<BindPhoneContract.View> {
  private final BindPhoneModule module;

  public BindPhoneModule_GetViewFactory(BindPhoneModule module) {
    this.module = module;
  }

  @Override
  public BindPhoneContract.View get() {
    // Delegates to the static method, so both paths apply the same check.
    return getView(module);
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static BindPhoneModule_GetViewFactory create(BindPhoneModule module) {
    return new BindPhoneModule_GetViewFactory(module);
  }

  public static BindPhoneContract.View getView(BindPhoneModule module) {
    // If the module was built with a null view, this throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

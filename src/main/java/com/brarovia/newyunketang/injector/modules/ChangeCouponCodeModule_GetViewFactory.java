/*
 * Factory that supplies ChangeCouponCodeContract.View by calling the wrapped module. The instance
 * get() and the static getView both run the same null check.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ChangeCouponCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCouponCodeModule_GetViewFactory implements Factory<ChangeCouponCodeContract.View> {
  private final ChangeCouponCodeModule module;

  public ChangeCouponCodeModule_GetViewFactory(ChangeCouponCodeModule module) {
    this.module = module;
  }

  @Override
  public ChangeCouponCodeContract.View get() {
    // Delegates to the static method, so the two paths cannot drift apart.
    return getView(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static ChangeCouponCodeModule_GetViewFactory create(ChangeCouponCodeModule module) {
    return new ChangeCouponCodeModule_GetViewFactory(module);
  }

  public static ChangeCouponCodeContract.View getView(ChangeCouponCodeModule module) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // instead of injecting null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

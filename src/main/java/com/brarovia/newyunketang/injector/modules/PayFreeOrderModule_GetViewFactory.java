/*
 * Turns PayFreeOrderModule.getView into a Dagger Factory, so a component can get the
 * PayFreeOrderContract.View through get on a factory from create, or through the static getView.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.PayFreeOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayFreeOrderModule_GetViewFactory implements Factory<PayFreeOrderContract.View> {
  private final PayFreeOrderModule module;

  public PayFreeOrderModule_GetViewFactory(PayFreeOrderModule module) {
    this.module = module;
  }

  @Override
  public PayFreeOrderContract.View get() {
    // The module is asked on every get, and a null view throws NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayFreeOrderModule_GetViewFactory create(PayFreeOrderModule module) {
    return new PayFreeOrderModule_GetViewFactory(module);
  }

  public static PayFreeOrderContract.View getView(PayFreeOrderModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

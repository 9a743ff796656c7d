/*
 * Yields ClearAllMessageContract.View from the ClearAllMessageModule it holds. get forwards to the
 * static getView, which returns the module's answer only when it is non-null and otherwise throws
 * a NullPointerException with the shown message, so wrong wiring surfaces at injection time.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ClearAllMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClearAllMessageModule_GetViewFactory implements Factory<ClearAllMessageContract.View> {
  private final ClearAllMessageModule module;

  public ClearAllMessageModule_GetViewFactory(ClearAllMessageModule module) {
    this.module = module;
  }

  @Override
  public ClearAllMessageContract.View get() {
    return getView(module);
  }

  public static ClearAllMessageModule_GetViewFactory create(ClearAllMessageModule module) {
    return new ClearAllMessageModule_GetViewFactory(module);
  }

  public static ClearAllMessageContract.View getView(ClearAllMessageModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Lets the graph obtain CouponContract.View. get calls the static getView with the held module,
 * which returns module.getView() when it is non-null and throws a NullPointerException with the
 * shown message when it is null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponModule_GetViewFactory implements Factory<CouponContract.View> {
  private final CouponModule module;

  public CouponModule_GetViewFactory(CouponModule module) {
    this.module = module;
  }

  @Override
  public CouponContract.View get() {
    return getView(module);
  }

  public static CouponModule_GetViewFactory create(CouponModule module) {
    return new CouponModule_GetViewFactory(module);
  }

  public static CouponContract.View getView(CouponModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

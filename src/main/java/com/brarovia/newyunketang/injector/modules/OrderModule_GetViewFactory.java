/*
 * Exposes OrderModule.getView as a Dagger Factory, plus static create and getView helpers that a
 * component can call directly.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_GetViewFactory implements Factory<OrderContract.View> {
  private final OrderModule module;

  public OrderModule_GetViewFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public OrderContract.View get() {
    // Fails fast with NullPointerException when the module returns null, so consumers never
    // receive a null view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderModule_GetViewFactory create(OrderModule module) {
    return new OrderModule_GetViewFactory(module);
  }

  public static OrderContract.View getView(OrderModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Bridges OrderStatusModule to Dagger's Factory interface. The create method ties a factory to one
 * module, get reads that module's view, and the static getView does the same for any module
 * instance.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.OrderStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderStatusModule_GetViewFactory implements Factory<OrderStatusContract.View> {
  private final OrderStatusModule module;

  public OrderStatusModule_GetViewFactory(OrderStatusModule module) {
    this.module = module;
  }

  @Override
  public OrderStatusContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderStatusModule_GetViewFactory create(OrderStatusModule module) {
    return new OrderStatusModule_GetViewFactory(module);
  }

  public static OrderStatusContract.View getView(OrderStatusModule instance) {
    // Follows the same null rule as get: a module holding null makes this throw
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

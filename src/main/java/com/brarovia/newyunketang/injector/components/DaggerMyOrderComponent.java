/*
 * Supplies a MyOrderFragment with two presenters, one for order status and one for cancelling
 * orders. Each presenter pairs the shared NetComponent's ApiService with the view from its own
 * module. The Builder must receive OrderStatusModule, CancelOrderModule and NetComponent before
 * build() succeeds. Each inject call constructs both presenters fresh and sets them on the
 * fragment in a fixed order.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CancelOrderModule;
import com.brarovia.newyunketang.injector.modules.CancelOrderModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.OrderStatusModule;
import com.brarovia.newyunketang.injector.modules.OrderStatusModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CancelOrderPresenter;
import com.brarovia.newyunketang.presenter.OrderStatusPresenter;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ConstantName",
    "RedundantSuppression",
    "deprecation"
})
public final class DaggerMyOrderComponent implements MyOrderComponent {
  private final OrderStatusModule orderStatusModule;

  private final NetComponent netComponent;

  private final CancelOrderModule cancelOrderModule;

  // Only Builder.build() calls this, after all three requirement checks, so every field is
  // non-null.
  private DaggerMyOrderComponent(OrderStatusModule orderStatusModuleParam,
      CancelOrderModule cancelOrderModuleParam, NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.orderStatusModule = orderStatusModuleParam;
    this.cancelOrderModule = cancelOrderModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new presenter on every call. A null ApiService from netComponent throws a
  // NullPointerException with the message.
  private OrderStatusPresenter getOrderStatusPresenter() {
    return new OrderStatusPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"), OrderStatusModule_GetViewFactory.getView(orderStatusModule));
  }

  // Calls getApiService() separately from the status presenter. Whether both presenters share one
  // ApiService therefore depends on how the NetComponent provides it.
  private CancelOrderPresenter getCancelOrderPresenter() {
    return new CancelOrderPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"), CancelOrderModule_GetViewFactory.getView(cancelOrderModule));
  }

  @Override
  public void inject(MyOrderFragment fragment) {
    injectMyOrderFragment(fragment);
  }

  // The order-status presenter is set first, then the cancel presenter. If building either
  // presenter throws, the fragment is left partly injected.
  private MyOrderFragment injectMyOrderFragment(MyOrderFragment instance) {
    MyOrderFragment_MembersInjector.injectOrderStatusPresenter(instance, getOrderStatusPresenter());
    MyOrderFragment_MembersInjector.injectCancelOrderPresenter(instance, getCancelOrderPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderStatusModule orderStatusModule;

    private CancelOrderModule cancelOrderModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately. Calling a setter twice keeps the last value.
     */
    public Builder orderStatusModule(OrderStatusModule orderStatusModuleParam) {
      this.orderStatusModule = Preconditions.checkNotNull(orderStatusModuleParam);
      return this;
    }

    public Builder cancelOrderModule(CancelOrderModule cancelOrderModuleParam) {
      this.cancelOrderModule = Preconditions.checkNotNull(cancelOrderModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Checks run in the order shown. The first missing module throws IllegalStateException, naming
     * that class.
     */
    public MyOrderComponent build() {
      Preconditions.checkBuilderRequirement(orderStatusModule, OrderStatusModule.class);
      Preconditions.checkBuilderRequirement(cancelOrderModule, CancelOrderModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMyOrderComponent(orderStatusModule, cancelOrderModule, netComponent);
    }
  }
}

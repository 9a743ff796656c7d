/*
 * Supplies an OrderManagerActivity with an OrderPresenter. The presenter is built from the view
 * held by an OrderModule and the ApiService of a NetComponent. The Builder must receive both
 * before build() creates the component. Each inject call makes a fresh presenter.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.OrderModule;
import com.brarovia.newyunketang.injector.modules.OrderModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.OrderPresenter;
import com.brarovia.newyunketang.view.manage.activity.OrderManagerActivity;
import com.brarovia.newyunketang.view.manage.activity.OrderManagerActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ConstantName",
    "RedundantSuppression",
    "deprecation"
})
public final class DaggerOrderManagerComponent implements OrderManagerComponent {
  private final OrderModule orderModule;

  private final NetComponent netComponent;

  private DaggerOrderManagerComponent(OrderModule orderModuleParam,
      NetComponent netComponentParam) {
    this.orderModule = orderModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // View first, ApiService second. A null ApiService throws NullPointerException with the message
  // before construction.
  private OrderPresenter getOrderPresenter() {
    return new OrderPresenter(OrderModule_GetViewFactory.getView(orderModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OrderManagerActivity activity) {
    injectOrderManagerActivity(activity);
  }

  // Creates a new presenter on every call, so re-injecting replaces the activity's earlier
  // presenter with a new one.
  private OrderManagerActivity injectOrderManagerActivity(OrderManagerActivity instance) {
    OrderManagerActivity_MembersInjector.injectOrderPresenter(instance, getOrderPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderModule orderModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * A null module throws here, not at build().
     */
    public Builder orderModule(OrderModule orderModuleParam) {
      this.orderModule = Preconditions.checkNotNull(orderModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * The module is checked before netComponent; the first missing one throws
     * IllegalStateException.
     */
    public OrderManagerComponent build() {
      Preconditions.checkBuilderRequirement(orderModule, OrderModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerOrderManagerComponent(orderModule, netComponent);
    }
  }
}

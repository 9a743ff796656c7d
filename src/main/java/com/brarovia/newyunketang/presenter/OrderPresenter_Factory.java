/*
 * Produces OrderPresenter instances for Dagger. It keeps providers for the view and ApiService and
 * resolves both on every get(). It then passes them to newInstance, which calls the constructor in
 * view-then-service order. create is the static way to build the factory from those providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<OrderContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public OrderPresenter_Factory(
      Provider<OrderContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static OrderPresenter_Factory create(
      Provider<OrderContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new OrderPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static OrderPresenter newInstance(OrderContract.View view, ApiService apiService) {
    return new OrderPresenter(view, apiService);
  }
}

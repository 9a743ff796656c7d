/*
 * Creates OrderStatusPresenter objects for Dagger from providers for ApiService and the view.
 * get() asks each provider for its instance on every call and passes them, service first, to
 * newInstance, which invokes the injected constructor. create builds the factory itself from the
 * two providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusPresenter_Factory implements Factory<OrderStatusPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OrderStatusContract.View> viewProvider;

  public OrderStatusPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<OrderStatusContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderStatusPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static OrderStatusPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<OrderStatusContract.View> viewProvider) {
    return new OrderStatusPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static OrderStatusPresenter newInstance(ApiService apiService, OrderStatusContract.View view) {
    return new OrderStatusPresenter(apiService, view);
  }
}

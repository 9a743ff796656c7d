/*
 * Dagger Factory for SuperCustomInfoPresenter that keeps an ApiService provider and a view
 * provider and, on each get, constructs a new presenter from their current values.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperCustomInfoPresenter_Factory implements Factory<SuperCustomInfoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SuperCustomInfoContract.View> viewProvider;

  public SuperCustomInfoPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<SuperCustomInfoContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SuperCustomInfoPresenter get() {
    // Each call builds a separate presenter; nothing is cached in this factory.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static SuperCustomInfoPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<SuperCustomInfoContract.View> viewProvider) {
    return new SuperCustomInfoPresenter_Factory(apiServiceProvider, viewProvider);
  }

  /** Proxies {@link SuperCustomInfoPresenter#SuperCustomInfoPresenter} */
  public static SuperCustomInfoPresenter newInstance(
      ApiService apiService, SuperCustomInfoContract.View view) {
    // Builds the presenter directly from supplied dependencies, in service then view order.
    return new SuperCustomInfoPresenter(apiService, view);
  }
}

/*
 * Supplies PayFreeOrderPresenter instances for Dagger from providers for the view and ApiService.
 * Each get() call resolves both providers and hands the results, view first, to newInstance, which
 * calls the injected constructor. create is the static builder for the factory from those two
 * providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayFreeOrderPresenter_Factory implements Factory<PayFreeOrderPresenter> {
  private final Provider<PayFreeOrderContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PayFreeOrderPresenter_Factory(
      Provider<PayFreeOrderContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PayFreeOrderPresenter get() {
    // The view is passed before the service to match the PayFreeOrderPresenter constructor's
    // parameter order.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static PayFreeOrderPresenter_Factory create(
      Provider<PayFreeOrderContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new PayFreeOrderPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static PayFreeOrderPresenter newInstance(PayFreeOrderContract.View view, ApiService apiService) {
    return new PayFreeOrderPresenter(view, apiService);
  }
}

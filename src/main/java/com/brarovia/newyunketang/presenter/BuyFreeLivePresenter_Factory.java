/*
 * Builds BuyFreeLivePresenter instances for Dagger. get() pulls an ApiService and a view from the
 * providers on each call and builds a new presenter. create wraps the providers, and newInstance
 * takes ready values in the constructor's order, ApiService then view.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyFreeLivePresenter_Factory implements Factory<BuyFreeLivePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BuyFreeLiveContract.View> viewProvider;

  public BuyFreeLivePresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<BuyFreeLiveContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BuyFreeLivePresenter get() {
    // Each call returns a new presenter; the providers decide whether their values are shared.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static BuyFreeLivePresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<BuyFreeLiveContract.View> viewProvider) {
    return new BuyFreeLivePresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static BuyFreeLivePresenter newInstance(ApiService apiService, BuyFreeLiveContract.View view) {
    return new BuyFreeLivePresenter(apiService, view);
  }
}

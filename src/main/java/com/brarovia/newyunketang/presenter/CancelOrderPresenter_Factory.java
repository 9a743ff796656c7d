/*
 * Builds CancelOrderPresenter instances for Dagger. get() takes an ApiService and a view from the
 * providers on every call and builds a new presenter. create wraps the providers, and newInstance
 * builds one from ready values in the constructor's order, ApiService then view.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelOrderPresenter_Factory implements Factory<CancelOrderPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CancelOrderContract.View> viewProvider;

  public CancelOrderPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<CancelOrderContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CancelOrderPresenter get() {
    // No instance is kept; repeated calls produce separate presenters.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static CancelOrderPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<CancelOrderContract.View> viewProvider) {
    return new CancelOrderPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static CancelOrderPresenter newInstance(ApiService apiService, CancelOrderContract.View view) {
    return new CancelOrderPresenter(apiService, view);
  }
}

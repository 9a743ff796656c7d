/*
 * Supplies DistributeInfoPresenter to Dagger by combining a provided view and ApiService through
 * the presenter's constructor.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DistributeInfoPresenter_Factory implements Factory<DistributeInfoPresenter> {
  private final Provider<DistributeInfoContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DistributeInfoPresenter_Factory(Provider<DistributeInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  // Resolves both providers on every call and returns a new presenter each time; no instance is
  // shared between calls.
  @Override
  public DistributeInfoPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static DistributeInfoPresenter_Factory create(
      Provider<DistributeInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DistributeInfoPresenter_Factory(viewProvider, apiServiceProvider);
  }

  // Constructs directly from ready values; get routes through it, so the providers and direct use
  // build identical presenters.
  public static DistributeInfoPresenter newInstance(DistributeInfoContract.View view,
      ApiService apiService) {
    return new DistributeInfoPresenter(view, apiService);
  }
}

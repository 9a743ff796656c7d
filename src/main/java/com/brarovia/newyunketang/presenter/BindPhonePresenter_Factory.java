/*
 * Builds BindPhonePresenter instances for Dagger. get() asks both providers for values on each
 * call and builds a fresh presenter. create wraps the providers, and newInstance builds from ready
 * values in the constructor's order, view then ApiService.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final Provider<BindPhoneContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public BindPhonePresenter_Factory(
      Provider<BindPhoneContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BindPhonePresenter get() {
    // No caching: each call yields a separate presenter.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static BindPhonePresenter_Factory create(
      Provider<BindPhoneContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new BindPhonePresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static BindPhonePresenter newInstance(BindPhoneContract.View view, ApiService apiService) {
    return new BindPhonePresenter(view, apiService);
  }
}

/*
 * Dagger factory that builds a HighCustomPresenter from two providers. get() asks each provider
 * for a value on every call and returns a new presenter each time, newInstance builds one directly
 * from values already in hand, and create only wraps the providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighCustomPresenter_Factory implements Factory<HighCustomPresenter> {
  private final Provider<HighCustomContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public HighCustomPresenter_Factory(
      Provider<HighCustomContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HighCustomPresenter get() {
    // Arguments follow the constructor's order, view then service.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static HighCustomPresenter_Factory create(
      Provider<HighCustomContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new HighCustomPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static HighCustomPresenter newInstance(
      HighCustomContract.View view, ApiService apiService) {
    return new HighCustomPresenter(view, apiService);
  }
}

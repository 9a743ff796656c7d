/*
 * Lets Dagger build WatermarkPresenter from two providers, one for the view and one for
 * ApiService.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatermarkPresenter_Factory implements Factory<WatermarkPresenter> {
  private final Provider<WatermarkContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public WatermarkPresenter_Factory(
      Provider<WatermarkContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WatermarkPresenter get() {
    // Each call pulls values from both providers and builds a new presenter. Whether the view and
    // service are shared between presenters depends on how those providers are scoped.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static WatermarkPresenter_Factory create(
      Provider<WatermarkContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new WatermarkPresenter_Factory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds a presenter directly from values the caller already holds, without going through any
   * provider.
   */
  public static WatermarkPresenter newInstance(
      WatermarkContract.View view,
      ApiService apiService) {
    return new WatermarkPresenter(view, apiService);
  }
}

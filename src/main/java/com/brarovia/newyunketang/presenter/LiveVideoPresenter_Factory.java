/*
 * Dagger factory for LiveVideoPresenter that keeps a view provider and an ApiService provider.
 * Each get() reads both providers and builds a separate presenter through newInstance, view first
 * as the constructor expects. create only stores the providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveVideoPresenter_Factory implements Factory<LiveVideoPresenter> {
  private final Provider<LiveVideoContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LiveVideoPresenter_Factory(
      Provider<LiveVideoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LiveVideoPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static LiveVideoPresenter_Factory create(
      Provider<LiveVideoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new LiveVideoPresenter_Factory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds the presenter directly from ready instances, with no providers involved.
   */
  public static LiveVideoPresenter newInstance(LiveVideoContract.View view, ApiService apiService) {
    return new LiveVideoPresenter(view, apiService);
  }
}

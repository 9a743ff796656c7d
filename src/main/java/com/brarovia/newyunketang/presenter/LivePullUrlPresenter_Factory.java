/*
 * Dagger factory for LivePullUrlPresenter that holds one provider for the view and one for
 * ApiService. get() pulls a fresh value from each provider and builds a new presenter through
 * newInstance, view first to match the constructor. create only wraps the providers and builds
 * nothing.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePullUrlPresenter_Factory implements Factory<LivePullUrlPresenter> {
  private final Provider<LivePullUrlContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LivePullUrlPresenter_Factory(
      Provider<LivePullUrlContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LivePullUrlPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static LivePullUrlPresenter_Factory create(
      Provider<LivePullUrlContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new LivePullUrlPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static LivePullUrlPresenter newInstance(LivePullUrlContract.View view, ApiService apiService) {
    return new LivePullUrlPresenter(view, apiService);
  }
}

/*
 * Dagger factory for LoadReplayUrlPresenter that keeps providers for ApiService and the view.
 * get() reads both each time and returns a fresh presenter from newInstance. newInstance takes the
 * API service first, matching this presenter's constructor and unlike the view-first factories
 * beside it. create only wraps the providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadReplayUrlPresenter_Factory implements Factory<LoadReplayUrlPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LoadReplayUrlContract.View> viewProvider;

  public LoadReplayUrlPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<LoadReplayUrlContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoadReplayUrlPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static LoadReplayUrlPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<LoadReplayUrlContract.View> viewProvider) {
    return new LoadReplayUrlPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static LoadReplayUrlPresenter newInstance(
      ApiService apiService, LoadReplayUrlContract.View view) {
    return new LoadReplayUrlPresenter(apiService, view);
  }
}

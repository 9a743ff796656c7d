/*
 * Dagger factory that builds LivePlayBackPresenter from an ApiService provider and a view
 * provider. Each get() asks both providers again and builds a new presenter through newInstance,
 * which passes the API service first to match the constructor.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePlayBackPresenter_Factory implements Factory<LivePlayBackPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LivePlayBackContract.View> viewProvider;

  public LivePlayBackPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<LivePlayBackContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LivePlayBackPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  /**
   * create only wraps the providers, and no presenter exists until get() is called.
   */
  public static LivePlayBackPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<LivePlayBackContract.View> viewProvider) {
    return new LivePlayBackPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static LivePlayBackPresenter newInstance(
      ApiService apiService, LivePlayBackContract.View view) {
    return new LivePlayBackPresenter(apiService, view);
  }
}

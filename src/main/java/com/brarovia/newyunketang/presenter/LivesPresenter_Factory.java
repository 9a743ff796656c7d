/*
 * Dagger factory for LivesPresenter built from a view provider and an ApiService provider. get()
 * reads both providers on each call and returns a new presenter from newInstance, which takes the
 * view first. create only stores the providers for later.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivesPresenter_Factory implements Factory<LivesPresenter> {
  private final Provider<LivesContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LivesPresenter_Factory(
      Provider<LivesContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LivesPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static LivesPresenter_Factory create(
      Provider<LivesContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new LivesPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static LivesPresenter newInstance(LivesContract.View view, ApiService apiService) {
    return new LivesPresenter(view, apiService);
  }
}

/*
 * Dagger factory for LiveIntroPresenter. get() fetches both dependencies from their providers each
 * time and returns a new presenter, newInstance does the construction from supplied values, and
 * create stores the providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveIntroPresenter_Factory implements Factory<LiveIntroPresenter> {
  private final Provider<LiveIntroContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LiveIntroPresenter_Factory(
      Provider<LiveIntroContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LiveIntroPresenter get() {
    // View then service, the constructor's parameter order.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static LiveIntroPresenter_Factory create(
      Provider<LiveIntroContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LiveIntroPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static LiveIntroPresenter newInstance(
      LiveIntroContract.View view, ApiService apiService) {
    return new LiveIntroPresenter(view, apiService);
  }
}

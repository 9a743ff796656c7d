/*
 * Builds ActiveCodePresenter instances for Dagger. get() pulls a view and an ApiService from the
 * providers on each call and constructs a new presenter. create wraps providers, and newInstance
 * builds a presenter from values already in hand.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveCodePresenter_Factory implements Factory<ActiveCodePresenter> {
  private final Provider<ActiveCodeContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ActiveCodePresenter_Factory(
      Provider<ActiveCodeContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ActiveCodePresenter get() {
    // Provider order here, view then ApiService, matches the presenter constructor.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static ActiveCodePresenter_Factory create(
      Provider<ActiveCodeContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ActiveCodePresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static ActiveCodePresenter newInstance(ActiveCodeContract.View view, ApiService apiService) {
    return new ActiveCodePresenter(view, apiService);
  }
}

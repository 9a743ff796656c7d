/*
 * Dagger factory for LoadBannerPresenter that holds providers for the view and for ApiService.
 * Each get() takes a value from both and builds a new presenter through newInstance, view first to
 * match the constructor. create only wraps the two providers, and newInstance can be used without
 * them.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadBannerPresenter_Factory implements Factory<LoadBannerPresenter> {
  private final Provider<LoadBannerContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LoadBannerPresenter_Factory(
      Provider<LoadBannerContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoadBannerPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static LoadBannerPresenter_Factory create(
      Provider<LoadBannerContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new LoadBannerPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static LoadBannerPresenter newInstance(LoadBannerContract.View view, ApiService apiService) {
    return new LoadBannerPresenter(view, apiService);
  }
}

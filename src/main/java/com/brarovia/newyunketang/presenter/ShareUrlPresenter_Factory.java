package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. The view provider comes first and the service second, matching the constructor.
 */
public final class ShareUrlPresenter_Factory implements Factory<ShareUrlPresenter> {
  private final Provider<ShareUrlContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ShareUrlPresenter_Factory(
      Provider<ShareUrlContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ShareUrlPresenter get() {
    // Every get() returns a new presenter.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static ShareUrlPresenter_Factory create(
      Provider<ShareUrlContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ShareUrlPresenter_Factory(viewProvider, apiServiceProvider);
  }

  /** Proxies {@link ShareUrlPresenter#ShareUrlPresenter} */
  public static ShareUrlPresenter newInstance(
      ShareUrlContract.View view, ApiService apiService) {
    return new ShareUrlPresenter(view, apiService);
  }
}

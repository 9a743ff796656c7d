/*
 * Lets Dagger build WechatBindYKTAccountPresenter from a view provider and an ApiService provider.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WechatBindYKTAccountPresenter_Factory implements Factory<WechatBindYKTAccountPresenter> {
  private final Provider<WechatBindYKTAccountContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public WechatBindYKTAccountPresenter_Factory(
      Provider<WechatBindYKTAccountContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WechatBindYKTAccountPresenter get() {
    // Each call reads both providers and returns a new presenter. How often the same view or
    // service comes back depends on how those providers are scoped.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static WechatBindYKTAccountPresenter_Factory create(
      Provider<WechatBindYKTAccountContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new WechatBindYKTAccountPresenter_Factory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds a presenter from values the caller already holds, without providers.
   */
  public static WechatBindYKTAccountPresenter newInstance(
      WechatBindYKTAccountContract.View view,
      ApiService apiService) {
    return new WechatBindYKTAccountPresenter(view, apiService);
  }
}

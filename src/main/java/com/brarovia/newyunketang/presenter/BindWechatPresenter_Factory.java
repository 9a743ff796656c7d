/*
 * Builds BindWechatPresenter instances for Dagger. get() takes an ApiService and a view from the
 * providers on each call and builds a new presenter. The order here is ApiService then view,
 * matching this presenter's constructor, unlike the view-first factories.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindWechatPresenter_Factory implements Factory<BindWechatPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BindWechatContract.View> viewProvider;

  public BindWechatPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<BindWechatContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindWechatPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static BindWechatPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<BindWechatContract.View> viewProvider) {
    return new BindWechatPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static BindWechatPresenter newInstance(ApiService apiService, BindWechatContract.View view) {
    // Must keep the constructor's parameter order, ApiService first.
    return new BindWechatPresenter(apiService, view);
  }
}

/*
 * Supplies GetUserInfoPresenter to Dagger by passing a provided view and ApiService to the
 * presenter's constructor.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetUserInfoPresenter_Factory implements Factory<GetUserInfoPresenter> {
  private final Provider<GetUserInfoContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GetUserInfoPresenter_Factory(Provider<GetUserInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  // Each call re-reads both providers and builds a new presenter, so no instance is shared between
  // calls.
  @Override
  public GetUserInfoPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static GetUserInfoPresenter_Factory create(
      Provider<GetUserInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new GetUserInfoPresenter_Factory(viewProvider, apiServiceProvider);
  }

  // Builds directly from given values; get delegates to it, keeping both construction paths
  // identical.
  public static GetUserInfoPresenter newInstance(GetUserInfoContract.View view,
      ApiService apiService) {
    return new GetUserInfoPresenter(view, apiService);
  }
}

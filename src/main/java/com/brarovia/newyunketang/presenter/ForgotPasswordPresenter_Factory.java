/*
 * Gives Dagger ForgotPasswordPresenter instances built from a provided view and ApiService.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<ForgotPasswordContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ForgotPasswordPresenter_Factory(Provider<ForgotPasswordContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  // Both providers are queried on each call, and a fresh presenter is returned every time; none is
  // cached.
  @Override
  public ForgotPasswordPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(
      Provider<ForgotPasswordContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ForgotPasswordPresenter_Factory(viewProvider, apiServiceProvider);
  }

  // Builds directly from given values; get delegates here, so construction stays the same
  // whichever path is used.
  public static ForgotPasswordPresenter newInstance(ForgotPasswordContract.View view,
      ApiService apiService) {
    return new ForgotPasswordPresenter(view, apiService);
  }
}

/*
 * Dagger factory for LoginPresenter. get() asks both providers for a view and an ApiService on
 * every call and passes them to newInstance, so each get() builds a new presenter. The static
 * create() is how the factory itself is obtained from the two providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @SuppressWarnings("unchecked")
@Override
  public LoginPresenter get() {
    return newInstance((LoginContract.View) viewProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<LoginContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LoginPresenter_Factory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds the presenter directly from ready instances without touching providers. Arguments
   * follow the constructor's order: view first, then ApiService.
   */
  public static LoginPresenter newInstance(LoginContract.View view, ApiService apiService) {
    return new LoginPresenter(view, apiService);
  }
}

/*
 * Produces RegisterPresenter instances for Dagger from a view provider and an ApiService provider.
 * get() fetches a value from each provider on every call and passes them to newInstance, which
 * returns a new presenter each time. create just wraps the two providers in a factory.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RegisterPresenter_Factory(
      Provider<RegisterContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static RegisterPresenter_Factory create(
      Provider<RegisterContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new RegisterPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static RegisterPresenter newInstance(
      RegisterContract.View view, ApiService apiService) {
    return new RegisterPresenter(view, apiService);
  }
}

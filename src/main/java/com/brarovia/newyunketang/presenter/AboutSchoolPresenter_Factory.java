/*
 * Builds AboutSchoolPresenter instances for Dagger from two providers. get() asks each provider
 * for a value on every call and passes them in the constructor's order, view then ApiService.
 * create wraps the providers, and newInstance builds a presenter from ready values.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutSchoolPresenter_Factory implements Factory<AboutSchoolPresenter> {
  private final Provider<AboutSchoolContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AboutSchoolPresenter_Factory(
      Provider<AboutSchoolContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AboutSchoolPresenter get() {
    // Every call builds a new presenter; nothing is cached here.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static AboutSchoolPresenter_Factory create(
      Provider<AboutSchoolContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AboutSchoolPresenter_Factory(viewProvider, apiServiceProvider);
  }

  /**
   * Argument order must match the AboutSchoolPresenter constructor.
   */
  public static AboutSchoolPresenter newInstance(AboutSchoolContract.View view, ApiService apiService) {
    return new AboutSchoolPresenter(view, apiService);
  }
}

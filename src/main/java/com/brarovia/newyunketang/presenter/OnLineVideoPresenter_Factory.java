/*
 * Builds OnLineVideoPresenter objects for Dagger from one provider for the view and one for
 * ApiService. Each get() call obtains both dependencies from the providers and forwards them
 * through newInstance to the injected constructor, view first. create constructs the factory from
 * the same two providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLineVideoPresenter_Factory implements Factory<OnLineVideoPresenter> {
  private final Provider<OnLineVideoContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public OnLineVideoPresenter_Factory(
      Provider<OnLineVideoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OnLineVideoPresenter get() {
    // The view comes before the service here because that is the parameter order of the
    // OnLineVideoPresenter constructor.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static OnLineVideoPresenter_Factory create(
      Provider<OnLineVideoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new OnLineVideoPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static OnLineVideoPresenter newInstance(OnLineVideoContract.View view, ApiService apiService) {
    return new OnLineVideoPresenter(view, apiService);
  }
}

/*
 * Hands Dagger GetSMSCodePresenter instances built from a provided view and ApiService.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSMSCodePresenter_Factory implements Factory<GetSMSCodePresenter> {
  private final Provider<GetSMSCodeContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GetSMSCodePresenter_Factory(Provider<GetSMSCodeContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  // Pulls from both providers every time and returns a new presenter per call; no instance is
  // kept.
  @Override
  public GetSMSCodePresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static GetSMSCodePresenter_Factory create(
      Provider<GetSMSCodeContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new GetSMSCodePresenter_Factory(viewProvider, apiServiceProvider);
  }

  // Builds directly from given values; get routes through it, so both paths build the presenter
  // the same way.
  public static GetSMSCodePresenter newInstance(GetSMSCodeContract.View view,
      ApiService apiService) {
    return new GetSMSCodePresenter(view, apiService);
  }
}

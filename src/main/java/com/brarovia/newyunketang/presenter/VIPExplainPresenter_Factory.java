/*
 * Dagger Factory for VIPExplainPresenter holding providers for the view and for ApiService.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VIPExplainPresenter_Factory implements Factory<VIPExplainPresenter> {
  private final Provider<VIPExplainContract.View> viewProvider;
  
  private final Provider<ApiService> apiServiceProvider;
  
  public VIPExplainPresenter_Factory(Provider<VIPExplainContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }
  
  /**
   * Each call reads both providers and constructs a new presenter.
   */
  public VIPExplainPresenter get() {
    return newInstance(this.viewProvider.get(), this.apiServiceProvider.get());
  }
  
  /**
   * Only stores the providers; construction waits for get.
   */
  public static VIPExplainPresenter_Factory create(Provider<VIPExplainContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new VIPExplainPresenter_Factory(viewProvider, apiServiceProvider);
  }
  
  /**
   * Constructor call shared by get and by direct callers.
   */
  public static VIPExplainPresenter newInstance(VIPExplainContract.View view, ApiService apiService) {
    return new VIPExplainPresenter(view, apiService);
  }
}

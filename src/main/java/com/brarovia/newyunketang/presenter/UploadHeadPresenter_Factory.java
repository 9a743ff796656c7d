/*
 * Dagger Factory for UploadHeadPresenter holding one provider for the view and one for ApiService.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadHeadPresenter_Factory implements Factory<UploadHeadPresenter> {
  private final Provider<UploadHeadContract.View> viewProvider;
  
  private final Provider<ApiService> apiServiceProvider;
  
  public UploadHeadPresenter_Factory(Provider<UploadHeadContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }
  
  /**
   * Builds a new presenter on each call from fresh provider lookups.
   */
  public UploadHeadPresenter get() {
    return newInstance(this.viewProvider.get(), this.apiServiceProvider.get());
  }
  
  /**
   * create only wraps the two providers; no presenter is made until get runs.
   */
  public static UploadHeadPresenter_Factory create(Provider<UploadHeadContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new UploadHeadPresenter_Factory(viewProvider, apiServiceProvider);
  }
  
  /**
   * Direct construction path, also used by get.
   */
  public static UploadHeadPresenter newInstance(UploadHeadContract.View view, ApiService apiService) {
    return new UploadHeadPresenter(view, apiService);
  }
}

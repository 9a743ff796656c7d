/*
 * Dagger Factory that builds SyncStudyRecordPresenter from a view provider and an ApiService
 * provider.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncStudyRecordPresenter_Factory implements Factory<SyncStudyRecordPresenter> {
  private final Provider<SyncStudyRecordContract.View> viewProvider;
  
  private final Provider<ApiService> apiServiceProvider;
  
  public SyncStudyRecordPresenter_Factory(Provider<SyncStudyRecordContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }
  
  /**
   * Each call asks both providers again and constructs a fresh presenter; nothing is cached here,
   * so any reuse depends on the providers themselves.
   */
  public SyncStudyRecordPresenter get() {
    return newInstance(this.viewProvider.get(), this.apiServiceProvider.get());
  }
  
  public static SyncStudyRecordPresenter_Factory create(Provider<SyncStudyRecordContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new SyncStudyRecordPresenter_Factory(viewProvider, apiServiceProvider);
  }
  
  /**
   * Static path that calls the constructor directly, for callers that already hold the view and
   * ApiService.
   */
  public static SyncStudyRecordPresenter newInstance(SyncStudyRecordContract.View view, ApiService apiService) {
    return new SyncStudyRecordPresenter(view, apiService);
  }
}

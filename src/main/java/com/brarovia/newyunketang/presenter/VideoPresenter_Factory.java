/*
 * Dagger Factory for VideoPresenter with one provider each for the view and ApiService.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final Provider<VideoContract.View> viewProvider;
  
  private final Provider<ApiService> apiServiceProvider;
  
  public VideoPresenter_Factory(Provider<VideoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }
  
  /**
   * Resolves both providers and builds a new presenter on every call.
   */
  public VideoPresenter get() {
    return newInstance(this.viewProvider.get(), this.apiServiceProvider.get());
  }
  
  /**
   * Only captures the providers; no presenter is built here.
   */
  public static VideoPresenter_Factory create(Provider<VideoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new VideoPresenter_Factory(viewProvider, apiServiceProvider);
  }
  
  /**
   * Direct constructor call used by get.
   */
  public static VideoPresenter newInstance(VideoContract.View view, ApiService apiService) {
    return new VideoPresenter(view, apiService);
  }
}

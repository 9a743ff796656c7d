/*
 * Dagger Factory that supplies VIPFreeLessonPresenter from a view provider and an ApiService
 * provider.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VIPFreeLessonPresenter_Factory implements Factory<VIPFreeLessonPresenter> {
  private final Provider<VIPFreeLessonContract.View> viewProvider;
  
  private final Provider<ApiService> apiServiceProvider;
  
  public VIPFreeLessonPresenter_Factory(Provider<VIPFreeLessonContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }
  
  /**
   * Every call looks up both providers again and returns a fresh presenter.
   */
  public VIPFreeLessonPresenter get() {
    return newInstance(this.viewProvider.get(), this.apiServiceProvider.get());
  }
  
  /**
   * Builds the factory around the providers without constructing a presenter.
   */
  public static VIPFreeLessonPresenter_Factory create(Provider<VIPFreeLessonContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new VIPFreeLessonPresenter_Factory(viewProvider, apiServiceProvider);
  }
  
  /**
   * Constructs the presenter directly from dependencies already in hand.
   */
  public static VIPFreeLessonPresenter newInstance(VIPFreeLessonContract.View view, ApiService apiService) {
    return new VIPFreeLessonPresenter(view, apiService);
  }
}

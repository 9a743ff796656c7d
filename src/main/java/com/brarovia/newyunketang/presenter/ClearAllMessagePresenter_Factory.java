/*
 * Supplies ClearAllMessagePresenter instances from an ApiService provider and a
 * ClearAllMessageContract.View provider. create stores the two providers in a new factory. get
 * queries both on every call and passes the results to newInstance, which calls the presenter
 * constructor with the service first and the view second.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearAllMessagePresenter_Factory implements Factory<ClearAllMessagePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClearAllMessageContract.View> viewProvider;

  public ClearAllMessagePresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ClearAllMessageContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override 
  public ClearAllMessagePresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static ClearAllMessagePresenter_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<ClearAllMessageContract.View> viewProvider) {
    return new ClearAllMessagePresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static ClearAllMessagePresenter newInstance(ApiService apiService, ClearAllMessageContract.View view) {
    return new ClearAllMessagePresenter(apiService, view);
  }
}

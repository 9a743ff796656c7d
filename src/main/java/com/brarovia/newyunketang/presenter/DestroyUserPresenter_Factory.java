/*
 * Supplies DestroyUserPresenter instances from a View provider and an ApiService provider, in the
 * constructor's order. create wraps the providers in a new factory. get queries both on every call
 * and hands the values to newInstance, which calls the constructor, so each get yields a new
 * presenter.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestroyUserPresenter_Factory implements Factory<DestroyUserPresenter> {
  private final Provider<DestroyUserContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DestroyUserPresenter_Factory(Provider<DestroyUserContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override 
  public DestroyUserPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static DestroyUserPresenter_Factory create(Provider<DestroyUserContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DestroyUserPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static DestroyUserPresenter newInstance(DestroyUserContract.View view, ApiService apiService) {
    return new DestroyUserPresenter(view, apiService);
  }
}

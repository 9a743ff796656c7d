/*
 * Supplies CouponPresenter instances from an ApiService provider and a View provider. create wraps
 * the providers in a new factory. get reads both on each call and passes them to newInstance,
 * which calls the constructor with the service first, so every get returns a separate presenter.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CouponContract.View> viewProvider;

  public CouponPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<CouponContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override 
  public CouponPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static CouponPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<CouponContract.View> viewProvider) {
    return new CouponPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static CouponPresenter newInstance(ApiService apiService, CouponContract.View view) {
    return new CouponPresenter(apiService, view);
  }
}

/*
 * Supplies CollectPresenter instances from a View provider and an ApiService provider, in the
 * constructor's order. create wraps the two providers in a new factory. get reads both on every
 * call and passes them to newInstance, which calls the presenter constructor, so every get yields
 * a new presenter.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectPresenter_Factory implements Factory<CollectPresenter> {
  private final Provider<CollectContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public CollectPresenter_Factory(Provider<CollectContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override 
  public CollectPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static CollectPresenter_Factory create(Provider<CollectContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new CollectPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static CollectPresenter newInstance(CollectContract.View view, ApiService apiService) {
    return new CollectPresenter(view, apiService);
  }
}

/*
 * Builds RecommendLivePresenter instances as a Dagger Factory, from one javax.inject provider for
 * the view and one for ApiService. get() asks both providers for values on every call and passes
 * them to newInstance, so each call yields a new presenter. create only wraps the two providers,
 * and newInstance builds a presenter straight from given values without any provider.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendLivePresenter_Factory implements Factory<RecommendLivePresenter> {
  private final Provider<RecommendLiveContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RecommendLivePresenter_Factory(
      Provider<RecommendLiveContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RecommendLivePresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static RecommendLivePresenter_Factory create(
      Provider<RecommendLiveContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new RecommendLivePresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static RecommendLivePresenter newInstance(
      RecommendLiveContract.View view, ApiService apiService) {
    return new RecommendLivePresenter(view, apiService);
  }
}

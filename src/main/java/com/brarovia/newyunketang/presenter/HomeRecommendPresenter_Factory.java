/*
 * Dagger factory for HomeRecommendPresenter. Each get() pulls a fresh ApiService and view from the
 * providers and constructs a new presenter, newInstance does the same from values already in hand,
 * and create just stores the two providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRecommendPresenter_Factory implements Factory<HomeRecommendPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HomeRecommendContract.View> viewProvider;

  public HomeRecommendPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<HomeRecommendContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomeRecommendPresenter get() {
    // The service comes before the view here because that is the constructor's parameter order.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static HomeRecommendPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<HomeRecommendContract.View> viewProvider) {
    return new HomeRecommendPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static HomeRecommendPresenter newInstance(
      ApiService apiService, HomeRecommendContract.View view) {
    return new HomeRecommendPresenter(apiService, view);
  }
}

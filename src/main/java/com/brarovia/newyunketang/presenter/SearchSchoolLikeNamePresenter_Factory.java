/*
 * Dagger Factory that builds a SearchSchoolLikeNamePresenter from an ApiService provider and a
 * view provider; each get call asks both providers and constructs a new presenter through
 * newInstance.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSchoolLikeNamePresenter_Factory implements Factory<SearchSchoolLikeNamePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SearchSchoolLikeNameContract.View> viewProvider;

  public SearchSchoolLikeNamePresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SearchSchoolLikeNameContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchSchoolLikeNamePresenter get() {
    // Providers are read in constructor order, service then view, matching the presenter's
    // parameter order.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  /**
   * Static helper so callers can make the factory without calling its constructor directly.
   */
  public static SearchSchoolLikeNamePresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<SearchSchoolLikeNameContract.View> viewProvider) {
    return new SearchSchoolLikeNamePresenter_Factory(apiServiceProvider, viewProvider);
  }

  /** Proxies {@link SearchSchoolLikeNamePresenter#SearchSchoolLikeNamePresenter} */
  public static SearchSchoolLikeNamePresenter newInstance(
      ApiService apiService, SearchSchoolLikeNameContract.View view) {
    return new SearchSchoolLikeNamePresenter(apiService, view);
  }
}

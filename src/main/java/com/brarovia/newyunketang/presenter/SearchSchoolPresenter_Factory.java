/*
 * Dagger Factory for SearchSchoolPresenter that keeps a view provider and an ApiService provider
 * and, on every get, pulls one value from each and constructs a fresh presenter.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSchoolPresenter_Factory implements Factory<SearchSchoolPresenter> {
  private final Provider<SearchSchoolContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SearchSchoolPresenter_Factory(
      Provider<SearchSchoolContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchSchoolPresenter get() {
    // Order is view first, then service, mirroring the SearchSchoolPresenter constructor; swapping
    // the providers would not compile since their types differ.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static SearchSchoolPresenter_Factory create(
      Provider<SearchSchoolContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new SearchSchoolPresenter_Factory(viewProvider, apiServiceProvider);
  }

  /** Proxies {@link SearchSchoolPresenter#SearchSchoolPresenter} */
  public static SearchSchoolPresenter newInstance(
      SearchSchoolContract.View view, ApiService apiService) {
    return new SearchSchoolPresenter(view, apiService);
  }
}

/*
 * Dagger Factory for SmallClassPullUrlPresenter bound to the LivePullUrlContract view type; it
 * holds a view provider and an ApiService provider and builds a new presenter on each get.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmallClassPullUrlPresenter_Factory
    implements Factory<SmallClassPullUrlPresenter> {
  private final Provider<LivePullUrlContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SmallClassPullUrlPresenter_Factory(
      Provider<LivePullUrlContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SmallClassPullUrlPresenter get() {
    // The view provider supplies LivePullUrlContract.View, so any view written for that contract
    // can be injected here.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static creator returning a factory over the given providers.
   */
  public static SmallClassPullUrlPresenter_Factory create(
      Provider<LivePullUrlContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new SmallClassPullUrlPresenter_Factory(viewProvider, apiServiceProvider);
  }

  /** Proxies {@link SmallClassPullUrlPresenter#SmallClassPullUrlPresenter} */
  public static SmallClassPullUrlPresenter newInstance(
      LivePullUrlContract.View view, ApiService apiService) {
    return new SmallClassPullUrlPresenter(view, apiService);
  }
}

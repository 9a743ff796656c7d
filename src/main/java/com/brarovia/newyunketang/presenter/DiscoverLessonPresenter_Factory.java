/*
 * Builds DiscoverLessonPresenter instances for Dagger by taking a view and an ApiService from two
 * providers and passing them to the presenter's constructor.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoverLessonPresenter_Factory implements Factory<DiscoverLessonPresenter> {
  private final Provider<DiscoverLessonContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DiscoverLessonPresenter_Factory(Provider<DiscoverLessonContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  // Each call asks both providers again and returns a new presenter, so nothing is cached here.
  @Override
  public DiscoverLessonPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static DiscoverLessonPresenter_Factory create(
      Provider<DiscoverLessonContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DiscoverLessonPresenter_Factory(viewProvider, apiServiceProvider);
  }

  // Builds directly from given values without the providers; get delegates here, so both paths
  // construct the presenter the same way.
  public static DiscoverLessonPresenter newInstance(DiscoverLessonContract.View view,
      ApiService apiService) {
    return new DiscoverLessonPresenter(view, apiService);
  }
}

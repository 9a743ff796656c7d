/*
 * Supplies DiscoverLessonCategoryPresenter instances from a View provider and an ApiService
 * provider, in the order the presenter constructor expects. create wraps the two providers in a
 * new factory. get reads both on every call and passes them to newInstance, which invokes the
 * constructor directly, so each get returns a separate presenter.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverLessonCategoryPresenter_Factory implements Factory<DiscoverLessonCategoryPresenter> {
  private final Provider<DiscoverLessonCategoryContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DiscoverLessonCategoryPresenter_Factory(
      Provider<DiscoverLessonCategoryContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override 
  public DiscoverLessonCategoryPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static DiscoverLessonCategoryPresenter_Factory create(
      Provider<DiscoverLessonCategoryContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DiscoverLessonCategoryPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static DiscoverLessonCategoryPresenter newInstance(DiscoverLessonCategoryContract.View view,
      ApiService apiService) {
    return new DiscoverLessonCategoryPresenter(view, apiService);
  }
}

/*
 * Provides SearchLessonPresenter to Dagger from an ApiService provider and a view provider. get()
 * pulls a fresh value from each provider every time and delegates to newInstance, so each call
 * builds a separate presenter. The static create only wraps the providers in a factory.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLessonPresenter_Factory implements Factory<SearchLessonPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SearchLessonContract.View> viewProvider;

  public SearchLessonPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<SearchLessonContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchLessonPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static SearchLessonPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<SearchLessonContract.View> viewProvider) {
    return new SearchLessonPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static SearchLessonPresenter newInstance(
      ApiService apiService, SearchLessonContract.View view) {
    return new SearchLessonPresenter(apiService, view);
  }
}

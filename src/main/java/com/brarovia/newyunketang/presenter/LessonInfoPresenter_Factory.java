/*
 * Dagger factory for LessonInfoPresenter. get() draws the view and service from their providers on
 * every call and builds a new presenter, newInstance builds one from explicit values, and create
 * only wraps the providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonInfoPresenter_Factory implements Factory<LessonInfoPresenter> {
  private final Provider<LessonInfoContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LessonInfoPresenter_Factory(
      Provider<LessonInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LessonInfoPresenter get() {
    // The arguments mirror the constructor's order, view then service.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static LessonInfoPresenter_Factory create(
      Provider<LessonInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LessonInfoPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static LessonInfoPresenter newInstance(
      LessonInfoContract.View view, ApiService apiService) {
    return new LessonInfoPresenter(view, apiService);
  }
}

/*
 * Dagger factory for LessonCategoryPresenter. get() reads both providers on every call and returns
 * a new presenter, so this factory never hands the same presenter to two callers. newInstance
 * builds one from plain values, and create only holds the providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonCategoryPresenter_Factory implements Factory<LessonCategoryPresenter> {
  private final Provider<LessonCategoryContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LessonCategoryPresenter_Factory(
      Provider<LessonCategoryContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LessonCategoryPresenter get() {
    // View first, service second, matching the constructor; any change to the constructor's
    // parameters must be mirrored here and in newInstance.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static LessonCategoryPresenter_Factory create(
      Provider<LessonCategoryContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LessonCategoryPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static LessonCategoryPresenter newInstance(
      LessonCategoryContract.View view, ApiService apiService) {
    return new LessonCategoryPresenter(view, apiService);
  }
}

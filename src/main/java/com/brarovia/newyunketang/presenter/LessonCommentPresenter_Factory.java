/*
 * Dagger factory for LessonCommentPresenter. get() takes a value from each provider and builds a
 * new presenter on every call, newInstance builds one from given values, and create stores the
 * providers for later get() calls.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonCommentPresenter_Factory implements Factory<LessonCommentPresenter> {
  private final Provider<LessonCommentContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LessonCommentPresenter_Factory(
      Provider<LessonCommentContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LessonCommentPresenter get() {
    // The order is view then service, which is the constructor's order; this call and newInstance
    // must change along with it.
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static LessonCommentPresenter_Factory create(
      Provider<LessonCommentContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LessonCommentPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static LessonCommentPresenter newInstance(
      LessonCommentContract.View view, ApiService apiService) {
    return new LessonCommentPresenter(view, apiService);
  }
}

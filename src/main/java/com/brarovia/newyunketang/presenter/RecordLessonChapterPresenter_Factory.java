/*
 * Supplies RecordLessonChapterPresenter to Dagger from two javax.inject providers, ApiService
 * first and the view second, matching the presenter's constructor order. get() pulls a fresh value
 * from each provider and builds a new presenter every time through newInstance. The static create
 * wraps the providers, and newInstance constructs directly from given values.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordLessonChapterPresenter_Factory
    implements Factory<RecordLessonChapterPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RecordLessonChapterContract.View> viewProvider;

  public RecordLessonChapterPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RecordLessonChapterContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecordLessonChapterPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static RecordLessonChapterPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<RecordLessonChapterContract.View> viewProvider) {
    return new RecordLessonChapterPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static RecordLessonChapterPresenter newInstance(
      ApiService apiService, RecordLessonChapterContract.View view) {
    return new RecordLessonChapterPresenter(apiService, view);
  }
}

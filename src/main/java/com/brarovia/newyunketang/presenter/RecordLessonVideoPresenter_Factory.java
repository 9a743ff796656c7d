/*
 * Creates RecordLessonVideoPresenter instances for Dagger from an ApiService provider and a view
 * provider, kept in constructor order. get() reads both providers anew on each call and delegates
 * to newInstance, so no presenter is shared between calls. The static create only wraps the
 * providers, and newInstance builds a presenter straight from values already in hand.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordLessonVideoPresenter_Factory
    implements Factory<RecordLessonVideoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RecordLessonVideoContract.View> viewProvider;

  public RecordLessonVideoPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RecordLessonVideoContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecordLessonVideoPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static RecordLessonVideoPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<RecordLessonVideoContract.View> viewProvider) {
    return new RecordLessonVideoPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static RecordLessonVideoPresenter newInstance(
      ApiService apiService, RecordLessonVideoContract.View view) {
    return new RecordLessonVideoPresenter(apiService, view);
  }
}

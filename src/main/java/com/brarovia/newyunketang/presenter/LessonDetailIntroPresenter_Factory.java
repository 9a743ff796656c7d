/*
 * Dagger factory for LessonDetailIntroPresenter. Each get() obtains the service and view from
 * their providers and returns a newly constructed presenter. newInstance does the construction
 * from supplied values, and create builds the factory around the two providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonDetailIntroPresenter_Factory implements Factory<LessonDetailIntroPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LessonDetailIntroContract.View> viewProvider;

  public LessonDetailIntroPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<LessonDetailIntroContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LessonDetailIntroPresenter get() {
    // Service first, then view, matching the constructor's parameter order.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static LessonDetailIntroPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<LessonDetailIntroContract.View> viewProvider) {
    return new LessonDetailIntroPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static LessonDetailIntroPresenter newInstance(
      ApiService apiService, LessonDetailIntroContract.View view) {
    return new LessonDetailIntroPresenter(apiService, view);
  }
}

/*
 * Builds ClassLessonCategoryPresenter instances for Dagger from two providers, one for the
 * ApiService and one for the View. The static create wraps the providers in a factory. get pulls a
 * current value from each provider and hands both to newInstance, which calls the presenter
 * constructor directly with the ApiService first and the View second.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassLessonCategoryPresenter_Factory implements Factory<ClassLessonCategoryPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClassLessonCategoryContract.View> viewProvider;

  public ClassLessonCategoryPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ClassLessonCategoryContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override 
  public ClassLessonCategoryPresenter get() {
    // Each call asks both providers again, so every get builds a new presenter.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static ClassLessonCategoryPresenter_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<ClassLessonCategoryContract.View> viewProvider) {
    return new ClassLessonCategoryPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static ClassLessonCategoryPresenter newInstance(ApiService apiService, ClassLessonCategoryContract.View view) {
    return new ClassLessonCategoryPresenter(apiService, view);
  }
}

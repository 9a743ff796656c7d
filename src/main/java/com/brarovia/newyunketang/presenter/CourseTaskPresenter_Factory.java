/*
 * Supplies CourseTaskPresenter instances from a View provider and an ApiService provider, in the
 * constructor's order. create wraps the providers in a new factory. get queries both on each call
 * and hands the values to newInstance, which calls the constructor, so each get builds a fresh
 * presenter.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseTaskPresenter_Factory implements Factory<CourseTaskPresenter> {
  private final Provider<CourseTaskContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public CourseTaskPresenter_Factory(Provider<CourseTaskContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override 
  public CourseTaskPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static CourseTaskPresenter_Factory create(Provider<CourseTaskContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new CourseTaskPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static CourseTaskPresenter newInstance(CourseTaskContract.View view, ApiService apiService) {
    return new CourseTaskPresenter(view, apiService);
  }
}

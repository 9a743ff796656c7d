/*
 * Supplies MyLessonsPresenter instances for Dagger by holding providers for its two dependencies.
 * get() pulls an ApiService and a view from the providers on each call and passes them to
 * newInstance, which calls the injected constructor directly. create is the static entry that
 * builds the factory itself from the two providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLessonsPresenter_Factory implements Factory<MyLessonsPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MyLessonsContract.View> viewProvider;

  public MyLessonsPresenter_Factory(
      Provider<ApiService> apiServiceProvider, Provider<MyLessonsContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyLessonsPresenter get() {
    // The argument order follows the presenter constructor: service first, then view.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static MyLessonsPresenter_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<MyLessonsContract.View> viewProvider) {
    return new MyLessonsPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static MyLessonsPresenter newInstance(ApiService apiService, MyLessonsContract.View view) {
    return new MyLessonsPresenter(apiService, view);
  }
}

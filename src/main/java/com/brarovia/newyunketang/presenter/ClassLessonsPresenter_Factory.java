/*
 * Supplies ClassLessonsPresenter instances from an ApiService provider and a View provider. create
 * wraps the two providers. get draws one value from each and passes them to newInstance, which
 * invokes the constructor in its ApiService-then-View order, so each get returns a separate
 * presenter.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassLessonsPresenter_Factory implements Factory<ClassLessonsPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClassLessonsContract.View> viewProvider;

  public ClassLessonsPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ClassLessonsContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override 
  public ClassLessonsPresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static ClassLessonsPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ClassLessonsContract.View> viewProvider) {
    return new ClassLessonsPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static ClassLessonsPresenter newInstance(ApiService apiService, ClassLessonsContract.View view) {
    return new ClassLessonsPresenter(apiService, view);
  }
}

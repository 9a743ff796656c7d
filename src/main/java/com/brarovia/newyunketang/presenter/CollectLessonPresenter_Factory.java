/*
 * Supplies CollectLessonPresenter instances from a View provider and an ApiService provider, in
 * the order the presenter constructor takes them. create wraps the providers in a new factory. get
 * reads both providers on each call and passes the values to newInstance, which calls the
 * constructor, so every get builds a new presenter.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectLessonPresenter_Factory implements Factory<CollectLessonPresenter> {
  private final Provider<CollectLessonContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public CollectLessonPresenter_Factory(Provider<CollectLessonContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override 
  public CollectLessonPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static CollectLessonPresenter_Factory create(Provider<CollectLessonContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new CollectLessonPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static CollectLessonPresenter newInstance(CollectLessonContract.View view, ApiService apiService) {
    return new CollectLessonPresenter(view, apiService);
  }
}

/*
 * Dagger factory for MyCollectLessonsPresenter. get() pulls an ApiService and a view from the
 * providers on every call and passes them to newInstance, so each call creates a new presenter.
 * create() builds the factory from the two providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class MyCollectLessonsPresenter_Factory implements Factory<MyCollectLessonsPresenter> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<MyCollectLessonsContract.View> viewProvider;

  public MyCollectLessonsPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<MyCollectLessonsContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @SuppressWarnings("unchecked")
@Override
  public MyCollectLessonsPresenter get() {
    return newInstance((ApiService) apiServiceProvider.get(), (MyCollectLessonsContract.View) viewProvider.get());
  }

  public static MyCollectLessonsPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<MyCollectLessonsContract.View> viewProvider) {
    return new MyCollectLessonsPresenter_Factory(apiServiceProvider, viewProvider);
  }

  /**
   * ApiService comes before the view here, matching this presenter's constructor rather than the
   * view-first order used by the other presenters.
   */
  public static MyCollectLessonsPresenter newInstance(ApiService apiService,
      MyCollectLessonsContract.View view) {
    return new MyCollectLessonsPresenter(apiService, view);
  }
}

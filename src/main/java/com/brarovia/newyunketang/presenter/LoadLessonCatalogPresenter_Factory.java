/*
 * Dagger factory for LoadLessonCatalogPresenter with one provider for the view and one for
 * ApiService. get() reads both providers every time and builds a new presenter through
 * newInstance, passing the view first as the constructor requires. create only stores the
 * providers, and newInstance builds a presenter from ready instances without any provider.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadLessonCatalogPresenter_Factory implements Factory<LoadLessonCatalogPresenter> {
  private final Provider<LoadLessonCatalogContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LoadLessonCatalogPresenter_Factory(
      Provider<LoadLessonCatalogContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoadLessonCatalogPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static LoadLessonCatalogPresenter_Factory create(
      Provider<LoadLessonCatalogContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LoadLessonCatalogPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static LoadLessonCatalogPresenter newInstance(
      LoadLessonCatalogContract.View view, ApiService apiService) {
    return new LoadLessonCatalogPresenter(view, apiService);
  }
}

/*
 * Supplies SchoolAuthPresenter to Dagger from a view provider and an ApiService provider. Each
 * get() call reads both providers and constructs a new presenter through newInstance. create wraps
 * the providers, while newInstance skips them and builds a presenter directly from given values.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolAuthPresenter_Factory implements Factory<SchoolAuthPresenter> {
  private final Provider<SchoolAuthContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SchoolAuthPresenter_Factory(
      Provider<SchoolAuthContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SchoolAuthPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static SchoolAuthPresenter_Factory create(
      Provider<SchoolAuthContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new SchoolAuthPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static SchoolAuthPresenter newInstance(
      SchoolAuthContract.View view, ApiService apiService) {
    return new SchoolAuthPresenter(view, apiService);
  }
}

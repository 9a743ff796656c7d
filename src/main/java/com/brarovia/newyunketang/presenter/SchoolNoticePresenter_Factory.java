/*
 * Creates SchoolNoticePresenter instances for Dagger from an ApiService provider and a view
 * provider, in that order. get() asks both providers for current values on every call, so each
 * call returns a new presenter. create wraps the providers, and newInstance builds a presenter
 * from values already available.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolNoticePresenter_Factory implements Factory<SchoolNoticePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchoolNoticeContract.View> viewProvider;

  public SchoolNoticePresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<SchoolNoticeContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SchoolNoticePresenter get() {
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static SchoolNoticePresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<SchoolNoticeContract.View> viewProvider) {
    return new SchoolNoticePresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static SchoolNoticePresenter newInstance(
      ApiService apiService, SchoolNoticeContract.View view) {
    return new SchoolNoticePresenter(apiService, view);
  }
}

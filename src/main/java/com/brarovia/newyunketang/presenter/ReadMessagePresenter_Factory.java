/*
 * Provides ReadMessagePresenter instances for Dagger using providers for ApiService and the
 * ReadMessageContract view. get() resolves both providers on each call and passes them, service
 * first, to newInstance, which calls the two-argument constructor. create builds the factory from
 * the same providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadMessagePresenter_Factory implements Factory<ReadMessagePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ReadMessageContract.View> viewProvider;

  public ReadMessagePresenter_Factory(
      Provider<ApiService> apiServiceProvider, Provider<ReadMessageContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReadMessagePresenter get() {
    // The service is passed first and the view second, the same order newInstance hands them to
    // the ReadMessagePresenter constructor.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static ReadMessagePresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<ReadMessageContract.View> viewProvider) {
    return new ReadMessagePresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static ReadMessagePresenter newInstance(
      ApiService apiService, ReadMessageContract.View view) {
    return new ReadMessagePresenter(apiService, view);
  }
}

/*
 * Supplies QuestionPresenter instances for Dagger from providers for the view and ApiService. Each
 * get() resolves both providers and passes them, view first, to newInstance, which calls the
 * injected constructor. create is the static builder for the factory itself.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  private final Provider<QuestionContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public QuestionPresenter_Factory(
      Provider<QuestionContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public QuestionPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static QuestionPresenter_Factory create(
      Provider<QuestionContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new QuestionPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static QuestionPresenter newInstance(QuestionContract.View view, ApiService apiService) {
    return new QuestionPresenter(view, apiService);
  }
}

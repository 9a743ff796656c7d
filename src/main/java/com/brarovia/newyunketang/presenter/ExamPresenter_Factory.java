/*
 * Produces ExamPresenter instances for Dagger from a view provider and an ApiService provider.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamPresenter_Factory implements Factory<ExamPresenter> {
  private final Provider<ExamContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ExamPresenter_Factory(Provider<ExamContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  // Each call pulls fresh values from both providers and builds a new presenter; nothing is kept
  // between calls.
  @Override
  public ExamPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static ExamPresenter_Factory create(Provider<ExamContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ExamPresenter_Factory(viewProvider, apiServiceProvider);
  }

  // Builds directly from given values; get delegates to it, so both routes construct the presenter
  // identically.
  public static ExamPresenter newInstance(ExamContract.View view, ApiService apiService) {
    return new ExamPresenter(view, apiService);
  }
}

/*
 * Creates FeedBackPresenter instances for Dagger by handing a provided view and ApiService to the
 * presenter's constructor.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<FeedBackContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public FeedBackPresenter_Factory(Provider<FeedBackContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  // Asks both providers on every call and returns a new presenter each time, so nothing is reused.
  @Override
  public FeedBackPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static FeedBackPresenter_Factory create(Provider<FeedBackContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new FeedBackPresenter_Factory(viewProvider, apiServiceProvider);
  }

  // Builds directly from ready values; get uses it too, so both paths give the same kind of
  // presenter.
  public static FeedBackPresenter newInstance(FeedBackContract.View view,
      ApiService apiService) {
    return new FeedBackPresenter(view, apiService);
  }
}

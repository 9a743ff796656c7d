/*
 * Dagger Factory that creates a SendLessonCommentPresenter per get call, reading one ApiService
 * and one view from the held providers each time.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLessonCommentPresenter_Factory
    implements Factory<SendLessonCommentPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SendLessonCommentContract.View> viewProvider;

  public SendLessonCommentPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<SendLessonCommentContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SendLessonCommentPresenter get() {
    // No instance is cached, so each call yields a separate presenter built from whatever the
    // providers return at that moment.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  public static SendLessonCommentPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<SendLessonCommentContract.View> viewProvider) {
    return new SendLessonCommentPresenter_Factory(apiServiceProvider, viewProvider);
  }

  /** Proxies {@link SendLessonCommentPresenter#SendLessonCommentPresenter} */
  public static SendLessonCommentPresenter newInstance(
      ApiService apiService, SendLessonCommentContract.View view) {
    // Builds the presenter directly from already obtained dependencies, without going through the
    // providers.
    return new SendLessonCommentPresenter(apiService, view);
  }
}

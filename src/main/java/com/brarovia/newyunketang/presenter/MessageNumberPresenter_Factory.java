/*
 * Dagger factory for MessageNumberPresenter. get() takes a view and an ApiService from the
 * providers each time it is called and hands them to newInstance, so every call yields a new
 * presenter. create() builds the factory from the two providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class MessageNumberPresenter_Factory implements Factory<MessageNumberPresenter> {
  private final Provider<MessageNumberContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public MessageNumberPresenter_Factory(
      Provider<MessageNumberContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @SuppressWarnings("unchecked")
@Override
  public MessageNumberPresenter get() {
    return newInstance((MessageNumberContract.View) viewProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public static MessageNumberPresenter_Factory create(
      Provider<MessageNumberContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MessageNumberPresenter_Factory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds the presenter from instances already in hand without touching providers. Arguments
   * follow the constructor's order: view, then ApiService.
   */
  public static MessageNumberPresenter newInstance(MessageNumberContract.View view,
      ApiService apiService) {
    return new MessageNumberPresenter(view, apiService);
  }
}

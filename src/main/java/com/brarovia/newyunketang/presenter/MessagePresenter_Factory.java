/*
 * Dagger factory for MessagePresenter. Each get() call asks both providers for fresh values and
 * builds a new presenter through newInstance. create() builds the factory from a view provider and
 * an ApiService provider.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<MessageContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MessagePresenter_Factory(
      Provider<MessageContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public MessagePresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static MessagePresenter_Factory create(
      Provider<MessageContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MessagePresenter_Factory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds the presenter from instances already in hand without providers, with view first and
   * ApiService second as the constructor expects.
   */
  public static MessagePresenter newInstance(MessageContract.View view, ApiService apiService) {
    return new MessagePresenter(view, apiService);
  }
}

/*
 * Dagger factory for ModifyUserNamePresenter. Each get() call fetches a view and an ApiService
 * from the providers and builds a new presenter through newInstance. The static create() returns a
 * factory wrapping the two providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ModifyUserNamePresenter_Factory implements Factory<ModifyUserNamePresenter> {
  private final Provider<ModifyUserNameContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public ModifyUserNamePresenter_Factory(
      Provider<ModifyUserNameContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @SuppressWarnings("unchecked")
@Override
  public ModifyUserNamePresenter get() {
    return newInstance((ModifyUserNameContract.View) viewProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public static ModifyUserNamePresenter_Factory create(
      Provider<ModifyUserNameContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ModifyUserNamePresenter_Factory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds the presenter directly from given instances, bypassing providers. The order is view
   * then ApiService, matching the constructor.
   */
  public static ModifyUserNamePresenter newInstance(ModifyUserNameContract.View view,
      ApiService apiService) {
    return new ModifyUserNamePresenter(view, apiService);
  }
}

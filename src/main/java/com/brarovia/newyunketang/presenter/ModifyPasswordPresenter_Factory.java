/*
 * Dagger factory for ModifyPasswordPresenter. get() asks both providers for a view and an
 * ApiService on every call and hands them to newInstance, so each call creates a separate
 * presenter. create() builds the factory from the two providers.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
  private final Provider<ModifyPasswordContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public ModifyPasswordPresenter_Factory(
      Provider<ModifyPasswordContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @SuppressWarnings("unchecked")
@Override
  public ModifyPasswordPresenter get() {
    return newInstance((ModifyPasswordContract.View) viewProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public static ModifyPasswordPresenter_Factory create(
      Provider<ModifyPasswordContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ModifyPasswordPresenter_Factory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds the presenter directly from given instances, bypassing providers. The order is view
   * then ApiService, matching the constructor.
   */
  public static ModifyPasswordPresenter newInstance(ModifyPasswordContract.View view,
      ApiService apiService) {
    return new ModifyPasswordPresenter(view, apiService);
  }
}

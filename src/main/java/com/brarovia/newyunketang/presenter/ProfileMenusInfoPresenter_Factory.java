/*
 * Provides ProfileMenusInfoPresenter objects for Dagger from a view provider and an ApiService
 * provider. get() resolves both on every call and passes them, view first, to newInstance, which
 * calls the injected constructor. create builds the factory from the two providers, and
 * newInstance can also be called directly with ready-made dependencies.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMenusInfoPresenter_Factory implements Factory<ProfileMenusInfoPresenter> {
  private final Provider<ProfileMenusInfoContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ProfileMenusInfoPresenter_Factory(
      Provider<ProfileMenusInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileMenusInfoPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }

  public static ProfileMenusInfoPresenter_Factory create(
      Provider<ProfileMenusInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ProfileMenusInfoPresenter_Factory(viewProvider, apiServiceProvider);
  }

  public static ProfileMenusInfoPresenter newInstance(ProfileMenusInfoContract.View view, ApiService apiService) {
    return new ProfileMenusInfoPresenter(view, apiService);
  }
}

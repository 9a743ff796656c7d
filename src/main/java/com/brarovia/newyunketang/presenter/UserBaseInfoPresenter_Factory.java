/*
 * Dagger Factory that creates UserBaseInfoPresenter from providers of its view and its ApiService.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBaseInfoPresenter_Factory implements Factory<UserBaseInfoPresenter> {
  private final Provider<UserBaseInfoContract.View> viewProvider;
  
  private final Provider<ApiService> apiServiceProvider;
  
  public UserBaseInfoPresenter_Factory(Provider<UserBaseInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }
  
  /**
   * Resolves both providers on every call and returns a newly constructed presenter each time.
   */
  public UserBaseInfoPresenter get() {
    return newInstance(this.viewProvider.get(), this.apiServiceProvider.get());
  }
  
  /**
   * Wraps the providers in a factory without creating a presenter yet.
   */
  public static UserBaseInfoPresenter_Factory create(Provider<UserBaseInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new UserBaseInfoPresenter_Factory(viewProvider, apiServiceProvider);
  }
  
  /**
   * Calls the presenter constructor directly with dependencies already in hand.
   */
  public static UserBaseInfoPresenter newInstance(UserBaseInfoContract.View view, ApiService apiService) {
    return new UserBaseInfoPresenter(view, apiService);
  }
}

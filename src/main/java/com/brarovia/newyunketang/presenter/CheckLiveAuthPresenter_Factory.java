/*
 * Dagger factory that produces a CheckLiveAuthPresenter, pulling an ApiService and a view from its
 * providers each time get is called.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckLiveAuthPresenter_Factory implements Factory<CheckLiveAuthPresenter> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<CheckLiveAuthContract.View> viewProvider;

    public CheckLiveAuthPresenter_Factory(Provider<ApiService> apiServiceProvider, Provider<CheckLiveAuthContract.View> viewProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CheckLiveAuthPresenter get() {
        // The providers are read at call time, ApiService first, so each get yields a separately
        // constructed presenter.
        return newInstance(apiServiceProvider.get(), viewProvider.get());
    }

    /**
     * Builds the factory around the supplied providers; no dependency is looked up until get.
     */
    public static CheckLiveAuthPresenter_Factory create(
            Provider<ApiService> apiServiceProvider, Provider<CheckLiveAuthContract.View> viewProvider) {
        return new CheckLiveAuthPresenter_Factory(apiServiceProvider, viewProvider);
    }

    /**
     * This method simply returns the newly created instance passing the provision parameters to its
     * constructor.
     */
    public static CheckLiveAuthPresenter newInstance(
            ApiService apiService, CheckLiveAuthContract.View view) {
        return new CheckLiveAuthPresenter(apiService, view);
    }
}

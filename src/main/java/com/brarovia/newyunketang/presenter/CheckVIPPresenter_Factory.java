/*
 * Dagger factory that assembles a CheckVIPPresenter from a view provider and an ApiService
 * provider on each get.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckVIPPresenter_Factory implements Factory<CheckVIPPresenter> {
    private final Provider<CheckVIPContract.View> viewProvider;

    private final Provider<ApiService> apiServiceProvider;

    public CheckVIPPresenter_Factory(Provider<CheckVIPContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public CheckVIPPresenter get() {
        // Fetches the view first, then the ApiService, matching the presenter constructor, and
        // returns a new instance.
        return newInstance(viewProvider.get(), apiServiceProvider.get());
    }

    /**
     * Stores the providers in a new factory; lookup waits for get.
     */
    public static CheckVIPPresenter_Factory create(Provider<CheckVIPContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        return new CheckVIPPresenter_Factory(viewProvider, apiServiceProvider);
    }

    /** This method simply returns the newly created instance passing the provision parameters to its constructor. */
    public static CheckVIPPresenter newInstance(CheckVIPContract.View view, ApiService apiService) {
        return new CheckVIPPresenter(view, apiService);
    }
}

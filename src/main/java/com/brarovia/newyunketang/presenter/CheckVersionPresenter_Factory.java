/*
 * Dagger factory that makes a CheckVersionPresenter, asking its view and ApiService providers for
 * instances each time get runs.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckVersionPresenter_Factory implements Factory<CheckVersionPresenter> {
    private final Provider<CheckVersionContract.View> viewProvider;

    private final Provider<ApiService> apiServiceProvider;

    public CheckVersionPresenter_Factory(Provider<CheckVersionContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public CheckVersionPresenter get() {
        // Resolves the view and then the ApiService on every call, giving a new presenter each
        // time.
        return newInstance(viewProvider.get(), apiServiceProvider.get());
    }

    /**
     * Creates a factory holding the two providers; neither is resolved here.
     */
    public static CheckVersionPresenter_Factory create(Provider<CheckVersionContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        return new CheckVersionPresenter_Factory(viewProvider, apiServiceProvider);
    }

    /** This method simply returns the newly created instance passing the provision parameters to its constructor. */
    public static CheckVersionPresenter newInstance(CheckVersionContract.View view, ApiService apiService) {
        return new CheckVersionPresenter(view, apiService);
    }
}

/*
 * Dagger factory that builds a ChangeAgePresenter from two providers, asking them for an
 * ApiService and a view each time get runs.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeAgePresenter_Factory implements Factory<ChangeAgePresenter> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<ChangeAgeContract.View> viewProvider;

    public ChangeAgePresenter_Factory(Provider<ApiService> apiServiceProvider, Provider<ChangeAgeContract.View> viewProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChangeAgePresenter get() {
        // Each call to get queries both providers again, so whether instances are shared depends
        // on how those providers are scoped.
        return newInstance(apiServiceProvider.get(), viewProvider.get());
    }

    /**
     * Static entry point that only wraps the given providers; nothing is resolved until get is
     * called.
     */
    public static ChangeAgePresenter_Factory create(Provider<ApiService> apiServiceProvider, Provider<ChangeAgeContract.View> viewProvider) {
        return new ChangeAgePresenter_Factory(apiServiceProvider, viewProvider);
    }

    /** This method simply returns the newly created instance passing the provision parameters to its constructor. */
    public static ChangeAgePresenter newInstance(ApiService apiService, ChangeAgeContract.View view) {
        return new ChangeAgePresenter(apiService, view);
    }
}

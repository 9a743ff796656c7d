/*
 * Dagger factory that builds a ChangeSexPresenter by pulling an ApiService and a view from its two
 * providers on every get.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeSexPresenter_Factory implements Factory<ChangeSexPresenter> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<ChangeSexContract.View> viewProvider;

    public ChangeSexPresenter_Factory(Provider<ApiService> apiServiceProvider, Provider<ChangeSexContract.View> viewProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChangeSexPresenter get() {
        // Both providers are queried on each call, so repeated gets create separate presenter
        // objects.
        return newInstance(apiServiceProvider.get(), viewProvider.get());
    }

    /**
     * Static constructor wrapper; the providers are stored as given and used only later in get.
     */
    public static ChangeSexPresenter_Factory create(Provider<ApiService> apiServiceProvider, Provider<ChangeSexContract.View> viewProvider) {
        return new ChangeSexPresenter_Factory(apiServiceProvider, viewProvider);
    }

    /** This method simply returns the newly created instance passing the provision parameters to its constructor. */
    public static ChangeSexPresenter newInstance(ApiService apiService, ChangeSexContract.View view) {
        return new ChangeSexPresenter(apiService, view);
    }
}

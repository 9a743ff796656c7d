/*
 * Dagger factory for ChangeCouponCodePresenter that holds an ApiService provider and a view
 * provider and builds a new presenter on each get.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCouponCodePresenter_Factory implements Factory<ChangeCouponCodePresenter> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<ChangeCouponCodeContract.View> viewProvider;

    public ChangeCouponCodePresenter_Factory(
            Provider<ApiService> apiServiceProvider, Provider<ChangeCouponCodeContract.View> viewProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChangeCouponCodePresenter get() {
        // Resolves both providers at call time, passing the ApiService first and the view second
        // to match the presenter constructor.
        return newInstance(apiServiceProvider.get(), viewProvider.get());
    }

    /**
     * Creates the factory from providers without touching them; provider lookups are deferred to
     * get.
     */
    public static ChangeCouponCodePresenter_Factory create(
            Provider<ApiService> apiServiceProvider, Provider<ChangeCouponCodeContract.View> viewProvider) {
        return new ChangeCouponCodePresenter_Factory(apiServiceProvider, viewProvider);
    }

    /**
     * This method simply returns the newly created instance passing the provision parameters to its
     * constructor.
     */
    public static ChangeCouponCodePresenter newInstance(
            ApiService apiService, ChangeCouponCodeContract.View view) {
        return new ChangeCouponCodePresenter(apiService, view);
    }
}

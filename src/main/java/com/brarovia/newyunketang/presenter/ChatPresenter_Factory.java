/*
 * Dagger factory for ChatPresenter that takes the view provider first and the ApiService provider
 * second, mirroring the presenter constructor.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
    private final Provider<ChatContract.View> viewProvider;

    private final Provider<ApiService> apiServiceProvider;

    public ChatPresenter_Factory(Provider<ChatContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ChatPresenter get() {
        // Each get looks up both dependencies again and returns a new ChatPresenter.
        return newInstance(viewProvider.get(), apiServiceProvider.get());
    }

    /**
     * Wraps the two providers in a new factory without resolving either.
     */
    public static ChatPresenter_Factory create(Provider<ChatContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        return new ChatPresenter_Factory(viewProvider, apiServiceProvider);
    }

    /** This method simply returns the newly created instance passing the provision parameters to its constructor. */
    public static ChatPresenter newInstance(ChatContract.View view, ApiService apiService) {
        return new ChatPresenter(view, apiService);
    }
}

/*
 * Supplies a MessageActivity with its ClearAllMessagePresenter: injectMembers takes an instance
 * from the provider held since construction and assigns it straight to the activity's field
 * through the static inject method, which can also be called on its own.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.ClearAllMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
    private final Provider<ClearAllMessagePresenter> clearAllMessagePresenterProvider;

    public MessageActivity_MembersInjector(Provider<ClearAllMessagePresenter> clearAllMessagePresenterProvider) {
        this.clearAllMessagePresenterProvider = clearAllMessagePresenterProvider;
    }

    public static MembersInjector<MessageActivity> create(Provider<ClearAllMessagePresenter> clearAllMessagePresenterProvider) {
        return new MessageActivity_MembersInjector(clearAllMessagePresenterProvider);
    }

    @Override
    public void injectMembers(MessageActivity instance) {
        injectClearAllMessagePresenter(instance, clearAllMessagePresenterProvider.get());
    }

    public static void injectClearAllMessagePresenter(MessageActivity instance, ClearAllMessagePresenter clearAllMessagePresenter) {
        instance.clearAllMessagePresenter = clearAllMessagePresenter;
    }
}

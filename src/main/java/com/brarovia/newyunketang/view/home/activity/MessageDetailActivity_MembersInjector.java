/*
 * Supplies a MessageDetailActivity with its ReadMessagePresenter: injectMembers takes an instance
 * from the provider held since construction and assigns it directly to the activity's field
 * through the static inject method, which can also be called alone.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.ReadMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
    private final Provider<ReadMessagePresenter> readMessagePresenterProvider;

    public MessageDetailActivity_MembersInjector(Provider<ReadMessagePresenter> readMessagePresenterProvider) {
        this.readMessagePresenterProvider = readMessagePresenterProvider;
    }

    public static MembersInjector<MessageDetailActivity> create(Provider<ReadMessagePresenter> readMessagePresenterProvider) {
        return new MessageDetailActivity_MembersInjector(readMessagePresenterProvider);
    }

    @Override
    public void injectMembers(MessageDetailActivity instance) {
        // Each call takes a value from the provider again and overwrites the field.
        injectReadMessagePresenter(instance, readMessagePresenterProvider.get());
    }

    public static void injectReadMessagePresenter(MessageDetailActivity instance, ReadMessagePresenter readMessagePresenter) {
        instance.readMessagePresenter = readMessagePresenter;
    }
}

/*
 * Sets the messagePresenter field on a MessageFragment using a Dagger provider. The constructor
 * and create only store the provider. injectMembers gets a presenter from the provider on each
 * call and passes it to the static helper, which assigns the field directly, so the field must be
 * reachable from this package.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> messagePresenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> messagePresenterProvider) {
    this.messagePresenterProvider = messagePresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> messagePresenterProvider) {
    return new MessageFragment_MembersInjector(messagePresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // The provider is asked again on every injection, so sharing of presenters depends on its
    // scope.
    injectMessagePresenter(instance, messagePresenterProvider.get());
  }

  public static void injectMessagePresenter(MessageFragment instance,
      MessagePresenter messagePresenter) {
    instance.messagePresenter = messagePresenter;
  }
}

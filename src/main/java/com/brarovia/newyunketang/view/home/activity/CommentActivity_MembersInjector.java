/*
 * Sets the presenter field on a CommentActivity from a Provider. injectMembers asks the provider
 * for a presenter on each call, and the static setter lets a component assign the field directly.
 * The setter writes the field without an accessor, so the field must not be private.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.SendLessonCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<SendLessonCommentPresenter> sendLessonCommentPresenterProvider;

  public CommentActivity_MembersInjector(
      Provider<SendLessonCommentPresenter> sendLessonCommentPresenterProvider) {
    this.sendLessonCommentPresenterProvider = sendLessonCommentPresenterProvider;
  }

  public static MembersInjector<CommentActivity> create(
      Provider<SendLessonCommentPresenter> sendLessonCommentPresenterProvider) {
    return new CommentActivity_MembersInjector(sendLessonCommentPresenterProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    // Whether each get() returns a new or a shared presenter depends on the binding behind the
    // provider.
    injectSendLessonCommentPresenter(instance, sendLessonCommentPresenterProvider.get());
  }

  public static void injectSendLessonCommentPresenter(CommentActivity instance,
      SendLessonCommentPresenter sendLessonCommentPresenter) {
    instance.sendLessonCommentPresenter = sendLessonCommentPresenter;
  }
}

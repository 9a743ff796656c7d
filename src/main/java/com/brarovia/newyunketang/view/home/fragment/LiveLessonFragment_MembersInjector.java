/*
 * Sets the presenter field on a LiveLessonFragment using a Dagger provider. create and the
 * constructor only store the provider. injectMembers asks the provider for a presenter on each
 * call and hands it to the static helper, which assigns the field directly, so the field has to
 * stay visible in this package.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.LivesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveLessonFragment_MembersInjector implements MembersInjector<LiveLessonFragment> {
  private final Provider<LivesPresenter> livesPresenterProvider;

  public LiveLessonFragment_MembersInjector(Provider<LivesPresenter> livesPresenterProvider) {
    this.livesPresenterProvider = livesPresenterProvider;
  }

  public static MembersInjector<LiveLessonFragment> create(
      Provider<LivesPresenter> livesPresenterProvider) {
    return new LiveLessonFragment_MembersInjector(livesPresenterProvider);
  }

  @Override
  public void injectMembers(LiveLessonFragment instance) {
    // A provider call is made for each injection, so whether instances are shared depends on the
    // provider's scope.
    injectLivesPresenter(instance, livesPresenterProvider.get());
  }

  public static void injectLivesPresenter(LiveLessonFragment instance,
      LivesPresenter livesPresenter) {
    instance.livesPresenter = livesPresenter;
  }
}

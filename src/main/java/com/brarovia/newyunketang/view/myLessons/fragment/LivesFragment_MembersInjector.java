/*
 * Dagger members injector that sets LivesFragment.livesPresenter from a provider. Each
 * injectMembers call takes a value from the provider, and the provider's scoping decides whether
 * fragments share one presenter.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.LivesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivesFragment_MembersInjector implements MembersInjector<LivesFragment> {
  private final Provider<LivesPresenter> livesPresenterProvider;

  public LivesFragment_MembersInjector(Provider<LivesPresenter> livesPresenterProvider) {
    this.livesPresenterProvider = livesPresenterProvider;
  }

  public static MembersInjector<LivesFragment> create(
      Provider<LivesPresenter> livesPresenterProvider) {
    return new LivesFragment_MembersInjector(livesPresenterProvider);
  }

  @Override
  public void injectMembers(LivesFragment instance) {
    injectLivesPresenter(instance, livesPresenterProvider.get());
  }

  public static void injectLivesPresenter(
      LivesFragment instance, LivesPresenter livesPresenter) {
    // The field is assigned directly, so it must stay non-private for this to compile.
    instance.livesPresenter = livesPresenter;
  }
}

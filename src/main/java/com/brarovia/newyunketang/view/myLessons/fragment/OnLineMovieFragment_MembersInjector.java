/*
 * Supplies OnLineMovieFragment with its OnLineVideoPresenter. The Provider is held from
 * construction, and each injectMembers call takes one presenter from it and stores it in the
 * fragment's package-visible onLineVideoPresenter field.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.OnLineVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineMovieFragment_MembersInjector implements MembersInjector<OnLineMovieFragment> {
  private final Provider<OnLineVideoPresenter> onLineVideoPresenterProvider;

  public OnLineMovieFragment_MembersInjector(
      Provider<OnLineVideoPresenter> onLineVideoPresenterProvider) {
    this.onLineVideoPresenterProvider = onLineVideoPresenterProvider;
  }

  public static MembersInjector<OnLineMovieFragment> create(
      Provider<OnLineVideoPresenter> onLineVideoPresenterProvider) {
    return new OnLineMovieFragment_MembersInjector(onLineVideoPresenterProvider);
  }

  @Override
  public void injectMembers(OnLineMovieFragment instance) {
    injectOnLineVideoPresenter(instance, onLineVideoPresenterProvider.get());
  }

  /**
   * This static form lets a presenter be set without building an injector instance.
   */
  public static void injectOnLineVideoPresenter(OnLineMovieFragment instance, OnLineVideoPresenter onLineVideoPresenter) {
    instance.onLineVideoPresenter = onLineVideoPresenter;
  }
}

/*
 * Sets the searchSchoolLikeNamePresenter field of an EnterSchoolDetailFragment from a Provider
 * that is given once, through the constructor or create. After that, injectMembers can be called
 * for each fragment instance. The static inject method can also be called alone with a presenter
 * that is already built.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.SearchSchoolLikeNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterSchoolDetailFragment_MembersInjector implements MembersInjector<EnterSchoolDetailFragment> {
  private final Provider<SearchSchoolLikeNamePresenter> searchSchoolLikeNamePresenterProvider;

  public EnterSchoolDetailFragment_MembersInjector(
      Provider<SearchSchoolLikeNamePresenter> searchSchoolLikeNamePresenterProvider) {
    this.searchSchoolLikeNamePresenterProvider = searchSchoolLikeNamePresenterProvider;
  }

  public static MembersInjector<EnterSchoolDetailFragment> create(
      Provider<SearchSchoolLikeNamePresenter> searchSchoolLikeNamePresenterProvider) {
    return new EnterSchoolDetailFragment_MembersInjector(searchSchoolLikeNamePresenterProvider);
  }

  @Override
  public void injectMembers(EnterSchoolDetailFragment instance) {
    // Calls get() on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    injectSearchSchoolLikeNamePresenter(instance, searchSchoolLikeNamePresenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private on the fragment.
   */
  public static void injectSearchSchoolLikeNamePresenter(EnterSchoolDetailFragment instance, SearchSchoolLikeNamePresenter searchSchoolLikeNamePresenter) {
    instance.searchSchoolLikeNamePresenter = searchSchoolLikeNamePresenter;
  }
}

/*
 * Copies a SearchSchoolLikeNamePresenter from a provider into a LaunchSearchSchoolDetailActivity
 * field. create wraps the provider in a new injector. injectMembers takes one instance per call
 * and passes it to the static setter, which a component can also call directly with a presenter it
 * already holds.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import com.brarovia.newyunketang.presenter.SearchSchoolLikeNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchSearchSchoolDetailActivity_MembersInjector implements MembersInjector<LaunchSearchSchoolDetailActivity> {
  private final Provider<SearchSchoolLikeNamePresenter> searchSchoolLikeNamePresenterProvider;

  public LaunchSearchSchoolDetailActivity_MembersInjector(
      Provider<SearchSchoolLikeNamePresenter> searchSchoolLikeNamePresenterProvider) {
    this.searchSchoolLikeNamePresenterProvider = searchSchoolLikeNamePresenterProvider;
  }

  public static MembersInjector<LaunchSearchSchoolDetailActivity> create(Provider<SearchSchoolLikeNamePresenter> searchSchoolLikeNamePresenterProvider) {
    return new LaunchSearchSchoolDetailActivity_MembersInjector(searchSchoolLikeNamePresenterProvider);
  }

  @Override
  public void injectMembers(LaunchSearchSchoolDetailActivity instance) {
    // get() is called once per injection, so the provider's binding decides whether two activities
    // share one presenter.
    injectSearchSchoolLikeNamePresenter(instance, searchSchoolLikeNamePresenterProvider.get());
  }

  public static void injectSearchSchoolLikeNamePresenter(
      LaunchSearchSchoolDetailActivity instance,
      SearchSchoolLikeNamePresenter searchSchoolLikeNamePresenter) {
    // Assigns the field directly, so that field cannot be private in the activity.
    instance.searchSchoolLikeNamePresenter = searchSchoolLikeNamePresenter;
  }
}

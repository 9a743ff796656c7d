/*
 * Sets EnterSchoolActivity's package-visible schoolAuthPresenter field from a Provider.
 * injectMembers takes a new value from the provider on every call and writes it through the static
 * injectSchoolAuthPresenter.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterSchoolActivity_MembersInjector implements MembersInjector<EnterSchoolActivity> {
  private final Provider<SchoolAuthPresenter> schoolAuthPresenterProvider;

  public EnterSchoolActivity_MembersInjector(
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider) {
    this.schoolAuthPresenterProvider = schoolAuthPresenterProvider;
  }

  public static MembersInjector<EnterSchoolActivity> create(
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider) {
    return new EnterSchoolActivity_MembersInjector(schoolAuthPresenterProvider);
  }

  @Override
  public void injectMembers(EnterSchoolActivity instance) {
    injectSchoolAuthPresenter(instance, schoolAuthPresenterProvider.get());
  }

  public static void injectSchoolAuthPresenter(EnterSchoolActivity instance,
      SchoolAuthPresenter schoolAuthPresenter) {
    // Direct field write, which needs the field to be non-private and in this package.
    instance.schoolAuthPresenter = schoolAuthPresenter;
  }
}

/*
 * Sets the two presenter fields of LaunchSearchSchoolActivity from providers. injectMembers asks
 * each provider for a value, the auth presenter first, and writes it straight into the
 * package-visible field. The static inject methods let a caller set one field on its own. Every
 * injectMembers call fetches from both providers again, so calling it twice overwrites both
 * fields.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.presenter.SearchSchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchSearchSchoolActivity_MembersInjector implements MembersInjector<LaunchSearchSchoolActivity> {
  private final Provider<SchoolAuthPresenter> schoolAuthPresenterProvider;

  private final Provider<SearchSchoolPresenter> searchSchoolPresenterProvider;

  public LaunchSearchSchoolActivity_MembersInjector(
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<SearchSchoolPresenter> searchSchoolPresenterProvider) {
    this.schoolAuthPresenterProvider = schoolAuthPresenterProvider;
    this.searchSchoolPresenterProvider = searchSchoolPresenterProvider;
  }

  public static MembersInjector<LaunchSearchSchoolActivity> create(
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<SearchSchoolPresenter> searchSchoolPresenterProvider) {
    return new LaunchSearchSchoolActivity_MembersInjector(schoolAuthPresenterProvider, searchSchoolPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchSearchSchoolActivity instance) {
    // Provider.get is called at injection time rather than at construction, so the fields receive
    // whatever the providers return at that moment.
    injectSchoolAuthPresenter(instance, schoolAuthPresenterProvider.get());
    injectSearchSchoolPresenter(instance, searchSchoolPresenterProvider.get());
  }

  public static void injectSchoolAuthPresenter(LaunchSearchSchoolActivity instance,
      SchoolAuthPresenter schoolAuthPresenter) {
    instance.schoolAuthPresenter = schoolAuthPresenter;
  }

  public static void injectSearchSchoolPresenter(LaunchSearchSchoolActivity instance,
      SearchSchoolPresenter searchSchoolPresenter) {
    instance.searchSchoolPresenter = searchSchoolPresenter;
  }
}

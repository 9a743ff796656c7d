/*
 * Fills the five presenter fields of LaunchLoginFragment from providers. The fields are filled in
 * a fixed order: login, about-school, VIP check, school auth, then high custom. Each static setter
 * assigns one package-visible field directly, which works because this class shares the fragment's
 * package. The constructor and create only store the providers, and values are requested in
 * injectMembers.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.LoginPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchLoginFragment_MembersInjector implements MembersInjector<LaunchLoginFragment> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider;

  private final Provider<CheckVIPPresenter> checkVIPPresenterProvider;

  private final Provider<SchoolAuthPresenter> schoolAuthPresenterProvider;

  private final Provider<HighCustomPresenter> highCustomPresenterProvider;

  /**
   * Storing the providers creates no presenter, so building the injector has no cost until
   * injectMembers runs.
   */
  public LaunchLoginFragment_MembersInjector(Provider<LoginPresenter> loginPresenterProvider,
      Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider,
      Provider<CheckVIPPresenter> checkVIPPresenterProvider,
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<HighCustomPresenter> highCustomPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.aboutSchoolPresenterProvider = aboutSchoolPresenterProvider;
    this.checkVIPPresenterProvider = checkVIPPresenterProvider;
    this.schoolAuthPresenterProvider = schoolAuthPresenterProvider;
    this.highCustomPresenterProvider = highCustomPresenterProvider;
  }

  /**
   * The static factory returns a new injector built from the same five providers, exactly as the
   * constructor does.
   */
  public static MembersInjector<LaunchLoginFragment> create(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider,
      Provider<CheckVIPPresenter> checkVIPPresenterProvider,
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<HighCustomPresenter> highCustomPresenterProvider) {
    return new LaunchLoginFragment_MembersInjector(
      loginPresenterProvider,
      aboutSchoolPresenterProvider,
      checkVIPPresenterProvider,
      schoolAuthPresenterProvider,
      highCustomPresenterProvider);
  }

  /**
   * Calls get once per provider on each invocation, in field order. Calling it again reassigns all
   * five fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(LaunchLoginFragment instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectAboutSchoolPresenter(instance, aboutSchoolPresenterProvider.get());
    injectCheckVIPPresenter(instance, checkVIPPresenterProvider.get());
    injectSchoolAuthPresenter(instance, schoolAuthPresenterProvider.get());
    injectHighCustomPresenter(instance, highCustomPresenterProvider.get());
  }

  /**
   * Each static setter writes a single field and can be used on its own, for example to set one
   * presenter without touching the others.
   */
  public static void injectLoginPresenter(LaunchLoginFragment instance,
      LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectAboutSchoolPresenter(LaunchLoginFragment instance,
      AboutSchoolPresenter aboutSchoolPresenter) {
    instance.aboutSchoolPresenter = aboutSchoolPresenter;
  }

  public static void injectCheckVIPPresenter(LaunchLoginFragment instance,
      CheckVIPPresenter checkVIPPresenter) {
    instance.checkVIPPresenter = checkVIPPresenter;
  }

  public static void injectSchoolAuthPresenter(LaunchLoginFragment instance,
      SchoolAuthPresenter schoolAuthPresenter) {
    instance.schoolAuthPresenter = schoolAuthPresenter;
  }

  public static void injectHighCustomPresenter(LaunchLoginFragment instance,
      HighCustomPresenter highCustomPresenter) {
    instance.highCustomPresenter = highCustomPresenter;
  }
}

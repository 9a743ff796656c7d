/*
 * Fills the two presenter fields of a SplashActivity from their providers. injectMembers fetches
 * one SchoolAuthPresenter and then one HighCustomPresenter, passing each to its static setter.
 * create only builds the injector from the two providers. The setters are public static so a
 * component can assign presenters it already holds.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SchoolAuthPresenter> schoolAuthPresenterProvider;

  private final Provider<HighCustomPresenter> highCustomPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<HighCustomPresenter> highCustomPresenterProvider) {
    this.schoolAuthPresenterProvider = schoolAuthPresenterProvider;
    this.highCustomPresenterProvider = highCustomPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<HighCustomPresenter> highCustomPresenterProvider) {
    return new SplashActivity_MembersInjector(
        schoolAuthPresenterProvider, highCustomPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The school auth presenter is fetched and set first; if its get() throws, neither field is
    // assigned.
    injectSchoolAuthPresenter(instance, schoolAuthPresenterProvider.get());
    injectHighCustomPresenter(instance, highCustomPresenterProvider.get());
  }

  public static void injectSchoolAuthPresenter(
      SplashActivity instance, SchoolAuthPresenter schoolAuthPresenter) {
    instance.schoolAuthPresenter = schoolAuthPresenter;
  }

  public static void injectHighCustomPresenter(
      SplashActivity instance, HighCustomPresenter highCustomPresenter) {
    instance.highCustomPresenter = highCustomPresenter;
  }
}

/*
 * Fills the six presenter fields of LaunchRegisterFragment from Dagger providers. The constructor
 * and create only store the providers. Each injectMembers call asks every provider for an instance
 * with get() and assigns it through the matching static helper, which writes the fragment's field
 * directly. Whether get() returns a new presenter or a shared one depends on the component's
 * bindings, not on this class.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;
import com.brarovia.newyunketang.presenter.GetUserInfoPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchRegisterFragment_MembersInjector implements MembersInjector<LaunchRegisterFragment> {
  /**
   * One provider per presenter field, kept for the life of this injector and queried again on
   * every injection.
   */
  private final Provider<GetSMSCodePresenter> getSMSCodePresenterProvider;

  private final Provider<RegisterPresenter> registerPresenterProvider;

  private final Provider<GetUserInfoPresenter> userInfoPresenterProvider;

  private final Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider;

  private final Provider<CheckVIPPresenter> checkVIPPresenterProvider;

  private final Provider<HighCustomPresenter> highCustomPresenterProvider;

  /**
   * The arguments must follow the field order: SMS code, register, user info, about school, check
   * VIP, high custom.
   */
  public LaunchRegisterFragment_MembersInjector(
      Provider<GetSMSCodePresenter> getSMSCodePresenterProvider,
      Provider<RegisterPresenter> registerPresenterProvider,
      Provider<GetUserInfoPresenter> userInfoPresenterProvider,
      Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider,
      Provider<CheckVIPPresenter> checkVIPPresenterProvider,
      Provider<HighCustomPresenter> highCustomPresenterProvider) {
    this.getSMSCodePresenterProvider = getSMSCodePresenterProvider;
    this.registerPresenterProvider = registerPresenterProvider;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
    this.aboutSchoolPresenterProvider = aboutSchoolPresenterProvider;
    this.checkVIPPresenterProvider = checkVIPPresenterProvider;
    this.highCustomPresenterProvider = highCustomPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the arguments in the same order.
   */
  public static MembersInjector<LaunchRegisterFragment> create(
      Provider<GetSMSCodePresenter> getSMSCodePresenterProvider,
      Provider<RegisterPresenter> registerPresenterProvider,
      Provider<GetUserInfoPresenter> userInfoPresenterProvider,
      Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider,
      Provider<CheckVIPPresenter> checkVIPPresenterProvider,
      Provider<HighCustomPresenter> highCustomPresenterProvider) {
    return new LaunchRegisterFragment_MembersInjector(getSMSCodePresenterProvider, registerPresenterProvider, userInfoPresenterProvider, aboutSchoolPresenterProvider, checkVIPPresenterProvider, highCustomPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchRegisterFragment instance) {
    injectGetSMSCodePresenter(instance, getSMSCodePresenterProvider.get());
    injectRegisterPresenter(instance, registerPresenterProvider.get());
    injectUserInfoPresenter(instance, userInfoPresenterProvider.get());
    injectAboutSchoolPresenter(instance, aboutSchoolPresenterProvider.get());
    injectCheckVIPPresenter(instance, checkVIPPresenterProvider.get());
    injectHighCustomPresenter(instance, highCustomPresenterProvider.get());
  }

  /**
   * Each helper writes one field directly, so the fragment's fields must stay non-private and in
   * this package. Each helper can also be called alone to set a single presenter.
   */
  public static void injectGetSMSCodePresenter(LaunchRegisterFragment instance,
      GetSMSCodePresenter getSMSCodePresenter) {
    instance.getSMSCodePresenter = getSMSCodePresenter;
  }

  public static void injectRegisterPresenter(LaunchRegisterFragment instance,
      RegisterPresenter registerPresenter) {
    instance.registerPresenter = registerPresenter;
  }

  public static void injectUserInfoPresenter(LaunchRegisterFragment instance,
      GetUserInfoPresenter userInfoPresenter) {
    instance.userInfoPresenter = userInfoPresenter;
  }

  public static void injectAboutSchoolPresenter(LaunchRegisterFragment instance,
      AboutSchoolPresenter aboutSchoolPresenter) {
    instance.aboutSchoolPresenter = aboutSchoolPresenter;
  }

  public static void injectCheckVIPPresenter(LaunchRegisterFragment instance,
      CheckVIPPresenter checkVIPPresenter) {
    instance.checkVIPPresenter = checkVIPPresenter;
  }

  public static void injectHighCustomPresenter(LaunchRegisterFragment instance,
      HighCustomPresenter highCustomPresenter) {
    instance.highCustomPresenter = highCustomPresenter;
  }
}

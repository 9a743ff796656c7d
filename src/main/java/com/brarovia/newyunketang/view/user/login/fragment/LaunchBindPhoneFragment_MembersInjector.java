/*
 * Assigns LaunchBindPhoneFragment's two injected presenter fields from Dagger providers.
 * injectMembers takes one value from each provider per call and writes it straight into the field,
 * which requires those fields to be non-private. The static inject methods let either field be set
 * on its own.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.BindPhonePresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchBindPhoneFragment_MembersInjector implements MembersInjector<LaunchBindPhoneFragment> {
  private final Provider<GetSMSCodePresenter> smsCodePresenterProvider;

  private final Provider<BindPhonePresenter> bindPhonePresenterProvider;

  public LaunchBindPhoneFragment_MembersInjector(
          Provider<GetSMSCodePresenter> smsCodePresenterProvider,
          Provider<BindPhonePresenter> bindPhonePresenterProvider) {
    this.smsCodePresenterProvider = smsCodePresenterProvider;
    this.bindPhonePresenterProvider = bindPhonePresenterProvider;
  }

  public static MembersInjector<LaunchBindPhoneFragment> create(
          Provider<GetSMSCodePresenter> smsCodePresenterProvider,
          Provider<BindPhonePresenter> bindPhonePresenterProvider) {
    return new LaunchBindPhoneFragment_MembersInjector(
        smsCodePresenterProvider, bindPhonePresenterProvider);
  }

  @Override
  public void injectMembers(LaunchBindPhoneFragment instance) {
    // Whether each call yields a new presenter or a shared one depends on the scope behind the
    // provider, not on this class.
    injectSmsCodePresenter(instance, smsCodePresenterProvider.get());
    injectBindPhonePresenter(instance, bindPhonePresenterProvider.get());
  }

  public static void injectSmsCodePresenter(
      LaunchBindPhoneFragment instance, GetSMSCodePresenter smsCodePresenter) {
    instance.smsCodePresenter = smsCodePresenter;
  }

  public static void injectBindPhonePresenter(
      LaunchBindPhoneFragment instance, BindPhonePresenter bindPhonePresenter) {
    instance.bindPhonePresenter = bindPhonePresenter;
  }
}

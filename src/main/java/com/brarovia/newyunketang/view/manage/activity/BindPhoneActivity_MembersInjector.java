/*
 * Fills the activity's two presenter fields. injectMembers takes one instance from each Provider,
 * bind presenter first and then SMS presenter, and writes each through its own static helper. The
 * helpers assign package-private fields directly, so this class must stay in the activity's
 * package and match the fields' names and types.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.BindPhonePresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private final Provider<GetSMSCodePresenter> smsCodePresenterProvider;

  public BindPhoneActivity_MembersInjector(
      Provider<BindPhonePresenter> bindPhonePresenterProvider,
      Provider<GetSMSCodePresenter> smsCodePresenterProvider) {
    this.bindPhonePresenterProvider = bindPhonePresenterProvider;
    this.smsCodePresenterProvider = smsCodePresenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> bindPhonePresenterProvider,
      Provider<GetSMSCodePresenter> smsCodePresenterProvider) {
    return new BindPhoneActivity_MembersInjector(bindPhonePresenterProvider, smsCodePresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // Each injectMembers call asks both providers again; whether that yields new instances depends
    // on the providers themselves. If the first get throws, the second field stays unset.
    injectBindPhonePresenter(instance, bindPhonePresenterProvider.get());
    injectSmsCodePresenter(instance, smsCodePresenterProvider.get());
  }

  public static void injectBindPhonePresenter(BindPhoneActivity instance, BindPhonePresenter bindPhonePresenter) {
    instance.bindPhonePresenter = bindPhonePresenter;
  }

  public static void injectSmsCodePresenter(BindPhoneActivity instance, GetSMSCodePresenter smsCodePresenter) {
    instance.smsCodePresenter = smsCodePresenter;
  }
}

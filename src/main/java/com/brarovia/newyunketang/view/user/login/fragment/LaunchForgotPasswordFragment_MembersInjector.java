/*
 * Writes the fragment's two presenter fields from providers. injectMembers asks each provider for
 * a value, the forgot-password presenter first and then the SMS presenter, and stores each value
 * through a static setter. The setters assign the package-visible fields directly, which works
 * because this class sits in the fragment's package.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.ForgotPasswordPresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchForgotPasswordFragment_MembersInjector
    implements MembersInjector<LaunchForgotPasswordFragment> {
  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  private final Provider<GetSMSCodePresenter> getSMSCodePresenterProvider;

  /**
   * The constructor only stores the providers. No presenter is requested until injectMembers runs.
   */
  public LaunchForgotPasswordFragment_MembersInjector(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider,
      Provider<GetSMSCodePresenter> getSMSCodePresenterProvider) {
    this.forgotPasswordPresenterProvider = forgotPasswordPresenterProvider;
    this.getSMSCodePresenterProvider = getSMSCodePresenterProvider;
  }

  public static MembersInjector<LaunchForgotPasswordFragment> create(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider,
      Provider<GetSMSCodePresenter> getSMSCodePresenterProvider) {
    return new LaunchForgotPasswordFragment_MembersInjector(
        forgotPasswordPresenterProvider, getSMSCodePresenterProvider);
  }

  @Override
  public void injectMembers(LaunchForgotPasswordFragment instance) {
    // Each call asks the providers again, so whether the fragment receives a shared or a new
    // presenter depends on the provider's scope.
    injectForgotPasswordPresenter(instance, forgotPasswordPresenterProvider.get());
    injectGetSMSCodePresenter(instance, getSMSCodePresenterProvider.get());
  }

  public static void injectForgotPasswordPresenter(
      LaunchForgotPasswordFragment instance, ForgotPasswordPresenter forgotPasswordPresenter) {
    instance.forgotPasswordPresenter = forgotPasswordPresenter;
  }

  /**
   * Each static setter writes one field and can be called on its own, without the providers.
   */
  public static void injectGetSMSCodePresenter(
      LaunchForgotPasswordFragment instance, GetSMSCodePresenter getSMSCodePresenter) {
    instance.getSMSCodePresenter = getSMSCodePresenter;
  }
}

/*
 * Writes the activity's presenter field from a Provider. injectMembers asks the provider for one
 * instance on each call and assigns it through the static helper, which can also be called on its
 * own.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.ActiveCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindActiveCodeActivity_MembersInjector implements MembersInjector<BindActiveCodeActivity> {
  private final Provider<ActiveCodePresenter> activeCodePresenterProvider;

  public BindActiveCodeActivity_MembersInjector(
      Provider<ActiveCodePresenter> activeCodePresenterProvider) {
    this.activeCodePresenterProvider = activeCodePresenterProvider;
  }

  public static MembersInjector<BindActiveCodeActivity> create(
      Provider<ActiveCodePresenter> activeCodePresenterProvider) {
    return new BindActiveCodeActivity_MembersInjector(activeCodePresenterProvider);
  }

  @Override
  public void injectMembers(BindActiveCodeActivity instance) {
    injectActiveCodePresenter(instance, activeCodePresenterProvider.get());
  }

  public static void injectActiveCodePresenter(BindActiveCodeActivity instance, ActiveCodePresenter activeCodePresenter) {
    // A direct field write, which works only because the field is package-private and this class
    // shares the activity's package.
    instance.activeCodePresenter = activeCodePresenter;
  }
}

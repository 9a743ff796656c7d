/*
 * Puts a presenter into a ModifyPasswordActivity: each injectMembers call asks the provider for a
 * presenter and assigns it to the activity's field through the static helper. The constructor and
 * create only store the provider, so no presenter is fetched until injection happens.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.ModifyPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {
  private final Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;

  public ModifyPasswordActivity_MembersInjector(
      Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider) {
    this.modifyPasswordPresenterProvider = modifyPasswordPresenterProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(
      Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider) {
    return new ModifyPasswordActivity_MembersInjector(modifyPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    // Whether each call receives a new presenter or a shared one depends on the provider it was
    // given.
    injectModifyPasswordPresenter(instance, modifyPasswordPresenterProvider.get());
  }

  public static void injectModifyPasswordPresenter(ModifyPasswordActivity instance,
      ModifyPasswordPresenter modifyPasswordPresenter) {
    // Writes the field directly, so modifyPasswordPresenter must not be private in the activity.
    instance.modifyPasswordPresenter = modifyPasswordPresenter;
  }
}

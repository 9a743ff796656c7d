/*
 * Puts a presenter into a ModifyUserNameActivity: each injectMembers call asks the provider for a
 * presenter and assigns it to the activity's field through the static helper. The constructor and
 * create only store the provider, so no presenter is fetched until injection happens.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.ModifyUserNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyUserNameActivity_MembersInjector implements MembersInjector<ModifyUserNameActivity> {
  private final Provider<ModifyUserNamePresenter> modifyUserNamePresenterProvider;

  public ModifyUserNameActivity_MembersInjector(
      Provider<ModifyUserNamePresenter> modifyUserNamePresenterProvider) {
    this.modifyUserNamePresenterProvider = modifyUserNamePresenterProvider;
  }

  public static MembersInjector<ModifyUserNameActivity> create(
      Provider<ModifyUserNamePresenter> modifyUserNamePresenterProvider) {
    return new ModifyUserNameActivity_MembersInjector(modifyUserNamePresenterProvider);
  }

  @Override
  public void injectMembers(ModifyUserNameActivity instance) {
    // Whether each call receives a new presenter or a shared one depends on the provider it was
    // given.
    injectModifyUserNamePresenter(instance, modifyUserNamePresenterProvider.get());
  }

  public static void injectModifyUserNamePresenter(ModifyUserNameActivity instance,
      ModifyUserNamePresenter modifyUserNamePresenter) {
    // Writes the field directly, so modifyUserNamePresenter must not be private in the activity.
    instance.modifyUserNamePresenter = modifyUserNamePresenter;
  }
}

/*
 * Supplies ProfileMenusInfoContract.View to a Dagger component by delegating to
 * ProfileMenusModule, either through a factory built by create or through the static getView.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ProfileMenusInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileMenusModule_GetViewFactory
    implements Factory<ProfileMenusInfoContract.View> {
  private final ProfileMenusModule module;

  public ProfileMenusModule_GetViewFactory(ProfileMenusModule module) {
    this.module = module;
  }

  @Override
  public ProfileMenusInfoContract.View get() {
    // A null view from the module is rejected here with NullPointerException, so a module built
    // with a null view fails on its first use.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileMenusModule_GetViewFactory create(ProfileMenusModule module) {
    return new ProfileMenusModule_GetViewFactory(module);
  }

  public static ProfileMenusInfoContract.View getView(ProfileMenusModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

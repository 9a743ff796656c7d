/*
 * Dagger factory that gives out UserBaseInfoModule's view. It holds the module from create, and
 * get() forwards to the static getView, which calls the @Provides method and rejects null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.UserBaseInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserBaseInfoModule_GetViewFactory implements Factory<UserBaseInfoContract.View> {
  private final UserBaseInfoModule module;

  public UserBaseInfoModule_GetViewFactory(UserBaseInfoModule module) {
    this.module = module;
  }

  @Override
  public UserBaseInfoContract.View get() {
    return getView(module);
  }

  public static UserBaseInfoModule_GetViewFactory create(UserBaseInfoModule module) {
    return new UserBaseInfoModule_GetViewFactory(module);
  }

  public static UserBaseInfoContract.View getView(UserBaseInfoModule instance) {
    // A null view in the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that gives out UserModule's view. get() runs the static getView on the stored
 * module, which calls its @Provides method and null-checks the result.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.GetUserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_GetViewFactory implements Factory<GetUserInfoContract.View> {
  private final UserModule module;

  public UserModule_GetViewFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public GetUserInfoContract.View get() {
    return getView(module);
  }

  public static UserModule_GetViewFactory create(UserModule module) {
    return new UserModule_GetViewFactory(module);
  }

  public static GetUserInfoContract.View getView(UserModule instance) {
    // Throws a NullPointerException carrying this message when the module's view is null.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Gives LoginContract.View from a LoginModule and rejects null with a NullPointerException during
 * injection.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_GetViewFactory implements Factory<LoginContract.View> {
  /**
   * Read by every get() call.
   */
  private final LoginModule module;

  public LoginModule_GetViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // Uses the static getView, so the null check always applies.
    return getView(module);
  }

  public static LoginModule_GetViewFactory create(LoginModule module) {
    return new LoginModule_GetViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module holds null.
   */
  public static LoginContract.View getView(LoginModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides ForgotPasswordContract.View for the graph. The constructor and create only keep the
 * module, and each get calls the static getView, which returns the module's view or, if it is
 * null, throws a NullPointerException carrying the shown message.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ForgotPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordModule_GetViewFactory implements Factory<ForgotPasswordContract.View> {
  private final ForgotPasswordModule module;

  public ForgotPasswordModule_GetViewFactory(ForgotPasswordModule module) {
    this.module = module;
  }

  @Override
  public ForgotPasswordContract.View get() {
    return getView(module);
  }

  public static ForgotPasswordModule_GetViewFactory create(ForgotPasswordModule module) {
    return new ForgotPasswordModule_GetViewFactory(module);
  }

  public static ForgotPasswordContract.View getView(ForgotPasswordModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts RegisterModule.getView to Dagger's Factory, so a component can fetch the
 * RegisterContract.View through a factory from create or through the static getView.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_GetViewFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_GetViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // Throws NullPointerException if the module's view is null, so nothing downstream ever
    // receives a null view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterModule_GetViewFactory create(RegisterModule module) {
    return new RegisterModule_GetViewFactory(module);
  }

  public static RegisterContract.View getView(RegisterModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

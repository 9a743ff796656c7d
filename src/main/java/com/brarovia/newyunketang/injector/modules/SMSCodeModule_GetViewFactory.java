/*
 * Provides GetSMSCodeContract.View from an SMSCodeModule, and a null view raises
 * NullPointerException during injection instead of being passed on.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.GetSMSCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SMSCodeModule_GetViewFactory implements Factory<GetSMSCodeContract.View> {
  /**
   * Single source for every get() call.
   */
  private final SMSCodeModule module;

  public SMSCodeModule_GetViewFactory(SMSCodeModule module) {
    this.module = module;
  }

  @Override
  public GetSMSCodeContract.View get() {
    // Each call reads the module again; nothing is cached here.
    return getView(module);
  }

  public static SMSCodeModule_GetViewFactory create(SMSCodeModule module) {
    return new SMSCodeModule_GetViewFactory(module);
  }

  /**
   * Static form of get(); throws NullPointerException with this message if the module's view is
   * null.
   */
  public static GetSMSCodeContract.View getView(SMSCodeModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

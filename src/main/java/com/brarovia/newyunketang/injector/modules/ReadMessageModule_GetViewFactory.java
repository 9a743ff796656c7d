/*
 * Provides ReadMessageContract.View to a Dagger component by asking a ReadMessageModule, either
 * through an instance made by create or through the static getView.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ReadMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadMessageModule_GetViewFactory implements Factory<ReadMessageContract.View> {
  private final ReadMessageModule module;

  public ReadMessageModule_GetViewFactory(ReadMessageModule module) {
    this.module = module;
  }

  @Override
  public ReadMessageContract.View get() {
    // Each call reads the module's view again; a null result throws NullPointerException with the
    // message below rather than being returned.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReadMessageModule_GetViewFactory create(ReadMessageModule module) {
    return new ReadMessageModule_GetViewFactory(module);
  }

  public static ReadMessageContract.View getView(ReadMessageModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

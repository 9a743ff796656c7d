/*
 * Resolves CheckVIPContract.View for the graph. Both get and the static getView end in the
 * module's getView, and Preconditions turns a null result into a NullPointerException carrying the
 * shown message, so a null view never reaches its caller.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CheckVIPContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckVIPModule_GetViewFactory implements Factory<CheckVIPContract.View> {
  private final CheckVIPModule module;

  public CheckVIPModule_GetViewFactory(CheckVIPModule module) {
    this.module = module;
  }

  @Override
  public CheckVIPContract.View get() {
    return getView(module);
  }

  public static CheckVIPModule_GetViewFactory create(CheckVIPModule module) {
    return new CheckVIPModule_GetViewFactory(module);
  }

  public static CheckVIPContract.View getView(CheckVIPModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Lets HighCustomContract.View be injected. get hands the held HighCustomModule to the static
 * getView, which asks it for the view and fails with a NullPointerException and the shown message
 * if the answer is null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.HighCustomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HighCustomModule_GetViewFactory implements Factory<HighCustomContract.View> {
  private final HighCustomModule module;

  public HighCustomModule_GetViewFactory(HighCustomModule module) {
    this.module = module;
  }

  @Override
  public HighCustomContract.View get() {
    return getView(module);
  }

  public static HighCustomModule_GetViewFactory create(HighCustomModule module) {
    return new HighCustomModule_GetViewFactory(module);
  }

  public static HighCustomContract.View getView(HighCustomModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

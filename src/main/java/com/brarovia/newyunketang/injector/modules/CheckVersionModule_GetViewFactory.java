/*
 * Each get call reads the view from the one CheckVersionModule it was created with, through the
 * static getView. The null check there means a module built with null throws a
 * NullPointerException when the view is first injected, not when it is later used.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CheckVersionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckVersionModule_GetViewFactory implements Factory<CheckVersionContract.View> {
  private final CheckVersionModule module;

  public CheckVersionModule_GetViewFactory(CheckVersionModule module) {
    this.module = module;
  }

  @Override
  public CheckVersionContract.View get() {
    return getView(module);
  }

  public static CheckVersionModule_GetViewFactory create(CheckVersionModule module) {
    return new CheckVersionModule_GetViewFactory(module);
  }

  public static CheckVersionContract.View getView(CheckVersionModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

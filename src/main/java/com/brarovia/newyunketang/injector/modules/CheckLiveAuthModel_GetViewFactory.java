/*
 * Supplies CheckLiveAuthContract.View on request. get forwards to the static getView, which calls
 * the module's getView and throws a NullPointerException with the shown message if that returns
 * null, so a module holding no view fails at injection instead of later.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CheckLiveAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckLiveAuthModel_GetViewFactory implements Factory<CheckLiveAuthContract.View> {
  private final CheckLiveAuthModel module;

  public CheckLiveAuthModel_GetViewFactory(CheckLiveAuthModel module) {
    this.module = module;
  }

  @Override
  public CheckLiveAuthContract.View get() {
    return getView(module);
  }

  public static CheckLiveAuthModel_GetViewFactory create(CheckLiveAuthModel module) {
    return new CheckLiveAuthModel_GetViewFactory(module);
  }

  public static CheckLiveAuthContract.View getView(CheckLiveAuthModel instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

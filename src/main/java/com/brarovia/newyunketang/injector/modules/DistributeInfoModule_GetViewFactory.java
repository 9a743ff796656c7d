/*
 * Serves DistributeInfoContract.View from its module. get delegates to the static getView, which
 * returns the module's view when present and throws a NullPointerException with the shown message
 * when the module returns null, so injection stops at the first missing view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.DistributeInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DistributeInfoModule_GetViewFactory implements Factory<DistributeInfoContract.View> {
  private final DistributeInfoModule module;

  public DistributeInfoModule_GetViewFactory(DistributeInfoModule module) {
    this.module = module;
  }

  @Override
  public DistributeInfoContract.View get() {
    return getView(module);
  }

  public static DistributeInfoModule_GetViewFactory create(DistributeInfoModule module) {
    return new DistributeInfoModule_GetViewFactory(module);
  }

  public static DistributeInfoContract.View getView(DistributeInfoModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

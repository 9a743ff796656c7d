/*
 * Dagger factory that gives out VIPExplainModule's view. create wraps a module, and get() calls
 * the static getView, which reads the @Provides method and null-checks it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.VIPExplainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VIPExplainModule_GetViewFactory implements Factory<VIPExplainContract.View> {
  private final VIPExplainModule module;

  public VIPExplainModule_GetViewFactory(VIPExplainModule module) {
    this.module = module;
  }

  @Override
  public VIPExplainContract.View get() {
    return getView(module);
  }

  public static VIPExplainModule_GetViewFactory create(VIPExplainModule module) {
    return new VIPExplainModule_GetViewFactory(module);
  }

  public static VIPExplainContract.View getView(VIPExplainModule instance) {
    // A null view from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

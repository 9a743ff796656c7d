/*
 * Provides OnLineVideoContract.View by reading a LoadOnLineVideoModule. The module name and
 * contract name differ, and a null view is turned into a NullPointerException at injection time.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.OnLineVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadOnLineVideoModule_GetViewFactory implements Factory<OnLineVideoContract.View> {
  /**
   * The module every get() call reads from.
   */
  private final LoadOnLineVideoModule module;

  public LoadOnLineVideoModule_GetViewFactory(LoadOnLineVideoModule module) {
    this.module = module;
  }

  @Override
  public OnLineVideoContract.View get() {
    // Reads the module afresh on each call; the factory keeps no view itself.
    return getView(module);
  }

  public static LoadOnLineVideoModule_GetViewFactory create(LoadOnLineVideoModule module) {
    return new LoadOnLineVideoModule_GetViewFactory(module);
  }

  public static OnLineVideoContract.View getView(LoadOnLineVideoModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies ModifyPasswordContract.View from a ModifyPasswordModule and refuses null, so a missing
 * view shows up as a NullPointerException during injection.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ModifyPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPasswordModule_GetViewFactory implements Factory<ModifyPasswordContract.View> {
  /**
   * The module every get() call reads from.
   */
  private final ModifyPasswordModule module;

  public ModifyPasswordModule_GetViewFactory(ModifyPasswordModule module) {
    this.module = module;
  }

  @Override
  public ModifyPasswordContract.View get() {
    // Asks the module again on each call; the factory stores no view.
    return getView(module);
  }

  public static ModifyPasswordModule_GetViewFactory create(ModifyPasswordModule module) {
    return new ModifyPasswordModule_GetViewFactory(module);
  }

  /**
   * Static form of get(); throws NullPointerException with this message if the module returns
   * null.
   */
  public static ModifyPasswordContract.View getView(ModifyPasswordModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

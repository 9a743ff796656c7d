/*
 * Adapts ModifyUserNameModule's view provider to Dagger's Factory interface. A component can then
 * get the ModifyUserNameContract.View either through a factory instance or through the static
 * getView helper.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ModifyUserNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyUserNameModule_GetViewFactory implements Factory<ModifyUserNameContract.View> {
  private final ModifyUserNameModule module;

  public ModifyUserNameModule_GetViewFactory(ModifyUserNameModule module) {
    this.module = module;
  }

  @Override
  public ModifyUserNameContract.View get() {
    // Asks the module again on every call and throws NullPointerException rather than passing a
    // null view onward.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModifyUserNameModule_GetViewFactory create(ModifyUserNameModule module) {
    return new ModifyUserNameModule_GetViewFactory(module);
  }

  public static ModifyUserNameContract.View getView(ModifyUserNameModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

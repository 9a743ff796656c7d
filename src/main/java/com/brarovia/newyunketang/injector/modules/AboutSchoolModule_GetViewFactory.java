/*
 * Factory that supplies AboutSchoolContract.View by asking the wrapped module for it. Both get()
 * and the static getView share one null check.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.AboutSchoolContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutSchoolModule_GetViewFactory implements Factory<AboutSchoolContract.View> {
  private final AboutSchoolModule module;

  public AboutSchoolModule_GetViewFactory(AboutSchoolModule module) {
    this.module = module;
  }

  @Override
  public AboutSchoolContract.View get() {
    // Delegates to the static method, so instance and static paths behave the same.
    return getView(module);
  }

  /**
   * Same as calling the constructor.
   */
  public static AboutSchoolModule_GetViewFactory create(AboutSchoolModule module) {
    return new AboutSchoolModule_GetViewFactory(module);
  }

  public static AboutSchoolContract.View getView(AboutSchoolModule module) {
    // Throws NullPointerException with this message if the module holds null, for example when it
    // was built with a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

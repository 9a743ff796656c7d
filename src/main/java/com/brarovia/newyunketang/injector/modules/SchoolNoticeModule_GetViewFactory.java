/*
 * Delivers SchoolNoticeContract.View from a SchoolNoticeModule. A null view is raised as a
 * NullPointerException during injection instead of reaching dependents.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SchoolNoticeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolNoticeModule_GetViewFactory implements Factory<SchoolNoticeContract.View> {
  /**
   * Read on every get() call.
   */
  private final SchoolNoticeModule module;

  public SchoolNoticeModule_GetViewFactory(SchoolNoticeModule module) {
    this.module = module;
  }

  @Override
  public SchoolNoticeContract.View get() {
    // Nothing is stored in the factory, so each call asks the module again.
    return getView(module);
  }

  public static SchoolNoticeModule_GetViewFactory create(SchoolNoticeModule module) {
    return new SchoolNoticeModule_GetViewFactory(module);
  }

  /**
   * Shared by get() and direct callers; throws NullPointerException with this message when the
   * view is null.
   */
  public static SchoolNoticeContract.View getView(SchoolNoticeModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

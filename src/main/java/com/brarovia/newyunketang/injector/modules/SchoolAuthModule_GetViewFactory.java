/*
 * Yields SchoolAuthContract.View by reading it from a SchoolAuthModule, and refuses null so a
 * missing view fails at injection time.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SchoolAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolAuthModule_GetViewFactory implements Factory<SchoolAuthContract.View> {
  /**
   * The module every get() call reads from.
   */
  private final SchoolAuthModule module;

  public SchoolAuthModule_GetViewFactory(SchoolAuthModule module) {
    this.module = module;
  }

  @Override
  public SchoolAuthContract.View get() {
    // Routes through the static getView so both entry points run the same null check.
    return getView(module);
  }

  public static SchoolAuthModule_GetViewFactory create(SchoolAuthModule module) {
    return new SchoolAuthModule_GetViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module returns null.
   */
  public static SchoolAuthContract.View getView(SchoolAuthModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

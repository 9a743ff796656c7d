/*
 * Supplies LoadLessonCatalogContract.View from a LoadLessonCatalogModule and refuses a null view,
 * so a missing view shows up as a NullPointerException when the graph injects it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LoadLessonCatalogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadLessonCatalogModule_GetViewFactory implements Factory<LoadLessonCatalogContract.View> {
  /**
   * Source read on every get() call.
   */
  private final LoadLessonCatalogModule module;

  public LoadLessonCatalogModule_GetViewFactory(LoadLessonCatalogModule module) {
    this.module = module;
  }

  @Override
  public LoadLessonCatalogContract.View get() {
    // Defers to the static getView, so both paths run the same null check.
    return getView(module);
  }

  public static LoadLessonCatalogModule_GetViewFactory create(LoadLessonCatalogModule module) {
    return new LoadLessonCatalogModule_GetViewFactory(module);
  }

  /**
   * Callers with a module instance can use this directly; throws NullPointerException with this
   * message if the view is null.
   */
  public static LoadLessonCatalogContract.View getView(LoadLessonCatalogModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

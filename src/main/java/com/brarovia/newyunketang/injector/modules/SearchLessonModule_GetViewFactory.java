/*
 * Supplies SearchLessonContract.View from a SearchLessonModule, turning a null view into a
 * NullPointerException when the graph injects it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SearchLessonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchLessonModule_GetViewFactory implements Factory<SearchLessonContract.View> {
  /**
   * The module every get() call reads from.
   */
  private final SearchLessonModule module;

  public SearchLessonModule_GetViewFactory(SearchLessonModule module) {
    this.module = module;
  }

  @Override
  public SearchLessonContract.View get() {
    // Defers to the static getView, so both paths share one null check.
    return getView(module);
  }

  public static SearchLessonModule_GetViewFactory create(SearchLessonModule module) {
    return new SearchLessonModule_GetViewFactory(module);
  }

  /**
   * Callers holding a module can use this directly; throws NullPointerException with this message
   * if the view is null.
   */
  public static SearchLessonContract.View getView(SearchLessonModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

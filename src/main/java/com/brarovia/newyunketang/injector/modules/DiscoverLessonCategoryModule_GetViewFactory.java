/*
 * Supplies DiscoverLessonCategoryContract.View. create and the constructor only capture the
 * module, and every get goes through the static getView, which passes the module's view through
 * Preconditions.checkNotNull. A null stored view therefore throws a NullPointerException with the
 * shown message instead of being injected.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.DiscoverLessonCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverLessonCategoryModule_GetViewFactory implements Factory<DiscoverLessonCategoryContract.View> {
  private final DiscoverLessonCategoryModule module;

  public DiscoverLessonCategoryModule_GetViewFactory(DiscoverLessonCategoryModule module) {
    this.module = module;
  }

  @Override
  public DiscoverLessonCategoryContract.View get() {
    return getView(module);
  }

  public static DiscoverLessonCategoryModule_GetViewFactory create(DiscoverLessonCategoryModule module) {
    return new DiscoverLessonCategoryModule_GetViewFactory(module);
  }

  public static DiscoverLessonCategoryContract.View getView(DiscoverLessonCategoryModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

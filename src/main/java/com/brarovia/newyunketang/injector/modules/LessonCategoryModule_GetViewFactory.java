/*
 * Supplies LessonCategoryContract.View. get forwards the held LessonCategoryModule to the static
 * getView, which returns the module's view and turns a null into a NullPointerException with the
 * shown message, so a module built without a view fails at injection rather than at first use.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LessonCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonCategoryModule_GetViewFactory implements Factory<LessonCategoryContract.View> {
  private final LessonCategoryModule module;

  public LessonCategoryModule_GetViewFactory(LessonCategoryModule module) {
    this.module = module;
  }

  @Override
  public LessonCategoryContract.View get() {
    return getView(module);
  }

  public static LessonCategoryModule_GetViewFactory create(LessonCategoryModule module) {
    return new LessonCategoryModule_GetViewFactory(module);
  }

  public static LessonCategoryContract.View getView(LessonCategoryModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

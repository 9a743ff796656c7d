/*
 * Gives CourseTaskContract.View from a LessonTaskModule. Note the contract is CourseTaskContract,
 * not a lesson one, and null is rejected before the view is handed out.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CourseTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonTaskModule_GetViewFactory implements Factory<CourseTaskContract.View> {
  /**
   * Every get() call reads the view from this module.
   */
  private final LessonTaskModule module;

  public LessonTaskModule_GetViewFactory(LessonTaskModule module) {
    this.module = module;
  }

  @Override
  public CourseTaskContract.View get() {
    // Goes through the static getView, so the null check runs on every call.
    return getView(module);
  }

  public static LessonTaskModule_GetViewFactory create(LessonTaskModule module) {
    return new LessonTaskModule_GetViewFactory(module);
  }

  /**
   * Usable without a factory instance; throws NullPointerException with this message if the module
   * holds null.
   */
  public static CourseTaskContract.View getView(LessonTaskModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

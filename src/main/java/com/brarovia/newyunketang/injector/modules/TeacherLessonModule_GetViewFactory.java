/*
 * Dagger factory that gives out TeacherLessonModule's view. It stores the module, and get() runs
 * the static getView, which calls instance.getView() and null-checks the result.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.TeacherLessonsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherLessonModule_GetViewFactory implements Factory<TeacherLessonsContract.View> {
  private final TeacherLessonModule module;

  public TeacherLessonModule_GetViewFactory(TeacherLessonModule module) {
    this.module = module;
  }

  @Override
  public TeacherLessonsContract.View get() {
    return getView(module);
  }

  public static TeacherLessonModule_GetViewFactory create(TeacherLessonModule module) {
    return new TeacherLessonModule_GetViewFactory(module);
  }

  public static TeacherLessonsContract.View getView(TeacherLessonModule instance) {
    // A null from the module's getView is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

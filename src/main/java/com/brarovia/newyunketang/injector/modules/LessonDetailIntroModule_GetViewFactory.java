/*
 * Provides LessonDetailIntroContract.View by reading it from a LessonDetailIntroModule. A null
 * view makes injection fail with NullPointerException instead of passing null on.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LessonDetailIntroContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonDetailIntroModule_GetViewFactory implements Factory<LessonDetailIntroContract.View> {
  /**
   * All calls to get() read from this single module.
   */
  private final LessonDetailIntroModule module;

  public LessonDetailIntroModule_GetViewFactory(LessonDetailIntroModule module) {
    this.module = module;
  }

  @Override
  public LessonDetailIntroContract.View get() {
    // Defers to the static getView, so both paths apply the same null check.
    return getView(module);
  }

  public static LessonDetailIntroModule_GetViewFactory create(LessonDetailIntroModule module) {
    return new LessonDetailIntroModule_GetViewFactory(module);
  }

  public static LessonDetailIntroContract.View getView(LessonDetailIntroModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

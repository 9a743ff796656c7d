/*
 * Supplies LessonInfoContract.View through a LessonInfoModule and refuses a null result, so a
 * missing view is reported when the object graph is built.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LessonInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonInfoModule_GetViewFactory implements Factory<LessonInfoContract.View> {
  /**
   * Source of the view on every get() call.
   */
  private final LessonInfoModule module;

  public LessonInfoModule_GetViewFactory(LessonInfoModule module) {
    this.module = module;
  }

  @Override
  public LessonInfoContract.View get() {
    // Holds no instance of its own, so the module decides what comes back each time.
    return getView(module);
  }

  public static LessonInfoModule_GetViewFactory create(LessonInfoModule module) {
    return new LessonInfoModule_GetViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module returns null.
   */
  public static LessonInfoContract.View getView(LessonInfoModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

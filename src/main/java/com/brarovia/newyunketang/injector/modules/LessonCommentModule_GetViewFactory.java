/*
 * Yields LessonCommentContract.View by asking a LessonCommentModule for its stored view. A null
 * view is turned into a NullPointerException at injection time instead of reaching the caller.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LessonCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonCommentModule_GetViewFactory implements Factory<LessonCommentContract.View> {
  /**
   * The one module whose stored view every get() call returns.
   */
  private final LessonCommentModule module;

  public LessonCommentModule_GetViewFactory(LessonCommentModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached; every call reads the module again.
   */
  @Override
  public LessonCommentContract.View get() {
    return getView(module);
  }

  public static LessonCommentModule_GetViewFactory create(LessonCommentModule module) {
    return new LessonCommentModule_GetViewFactory(module);
  }

  /**
   * Static form for callers that hold a module directly; throws NullPointerException with this
   * message if the view is null.
   */
  public static LessonCommentContract.View getView(LessonCommentModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that gives out SendLessonCommentModule's view. get() delegates to the static
 * getView, so callers that hold only the module can get the same checked value without building a
 * factory.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SendLessonCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendLessonCommentModule_GetViewFactory implements Factory<SendLessonCommentContract.View> {
  private final SendLessonCommentModule module;

  public SendLessonCommentModule_GetViewFactory(SendLessonCommentModule module) {
    this.module = module;
  }

  @Override
  public SendLessonCommentContract.View get() {
    return getView(module);
  }

  public static SendLessonCommentModule_GetViewFactory create(SendLessonCommentModule module) {
    return new SendLessonCommentModule_GetViewFactory(module);
  }

  public static SendLessonCommentContract.View getView(SendLessonCommentModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // was built with a null view, so a missing view fails at injection rather than later.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

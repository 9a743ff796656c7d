/*
 * Lets a Dagger component get the RecordLessonChapterContract.View from RecordLessonChapterModule.
 * The create method builds a factory tied to one module, get reads from it, and the static getView
 * reads from any module passed in.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.RecordLessonChapterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordLessonChapterModule_GetViewFactory
    implements Factory<RecordLessonChapterContract.View> {
  private final RecordLessonChapterModule module;

  public RecordLessonChapterModule_GetViewFactory(RecordLessonChapterModule module) {
    this.module = module;
  }

  @Override
  public RecordLessonChapterContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecordLessonChapterModule_GetViewFactory create(RecordLessonChapterModule module) {
    return new RecordLessonChapterModule_GetViewFactory(module);
  }

  public static RecordLessonChapterContract.View getView(RecordLessonChapterModule instance) {
    // Like get, this rejects a null view with NullPointerException, so both paths keep the same
    // non-null rule.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

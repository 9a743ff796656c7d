/*
 * Exposes RecordLessonVideoModule's view to Dagger through the Factory interface, with static
 * create and getView helpers for components that call the module directly.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.RecordLessonVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordLessonVideoModule_GetViewFactory
    implements Factory<RecordLessonVideoContract.View> {
  private final RecordLessonVideoModule module;

  public RecordLessonVideoModule_GetViewFactory(RecordLessonVideoModule module) {
    this.module = module;
  }

  @Override
  public RecordLessonVideoContract.View get() {
    // The module is asked on every get, and a null view throws NullPointerException carrying the
    // message below instead of being returned.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecordLessonVideoModule_GetViewFactory create(RecordLessonVideoModule module) {
    return new RecordLessonVideoModule_GetViewFactory(module);
  }

  public static RecordLessonVideoContract.View getView(RecordLessonVideoModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

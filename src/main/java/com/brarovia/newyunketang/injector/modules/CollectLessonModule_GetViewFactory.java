/*
 * Provides CollectLessonContract.View by asking the stored CollectLessonModule each time get runs.
 * Nothing is cached here, and Preconditions turns a null answer into a NullPointerException before
 * any caller sees it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CollectLessonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectLessonModule_GetViewFactory implements Factory<CollectLessonContract.View> {
  private final CollectLessonModule module;

  public CollectLessonModule_GetViewFactory(CollectLessonModule module) {
    this.module = module;
  }

  @Override
  public CollectLessonContract.View get() {
    return getView(module);
  }

  public static CollectLessonModule_GetViewFactory create(CollectLessonModule module) {
    return new CollectLessonModule_GetViewFactory(module);
  }

  public static CollectLessonContract.View getView(CollectLessonModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps MyCollectLessonModule.getView in a Dagger Factory. The create method builds an instance
 * bound to one module, while the static getView reads from whatever module is passed in.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.MyCollectLessonsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCollectLessonModule_GetViewFactory
    implements Factory<MyCollectLessonsContract.View> {
  private final MyCollectLessonModule module;

  public MyCollectLessonModule_GetViewFactory(MyCollectLessonModule module) {
    this.module = module;
  }

  @Override
  public MyCollectLessonsContract.View get() {
    // A null view, such as one from a module built with null, fails here with NullPointerException
    // rather than later where it is used.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyCollectLessonModule_GetViewFactory create(MyCollectLessonModule module) {
    return new MyCollectLessonModule_GetViewFactory(module);
  }

  public static MyCollectLessonsContract.View getView(MyCollectLessonModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

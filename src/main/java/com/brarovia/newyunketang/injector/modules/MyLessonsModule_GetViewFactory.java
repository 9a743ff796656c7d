/*
 * Lets a Dagger component get the MyLessonsContract.View from MyLessonsModule, either through a
 * factory made by create or through the static getView.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.MyLessonsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLessonsModule_GetViewFactory implements Factory<MyLessonsContract.View> {
  private final MyLessonsModule module;

  public MyLessonsModule_GetViewFactory(MyLessonsModule module) {
    this.module = module;
  }

  @Override
  public MyLessonsContract.View get() {
    // Each get call asks the module again, and a null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyLessonsModule_GetViewFactory create(MyLessonsModule module) {
    return new MyLessonsModule_GetViewFactory(module);
  }

  public static MyLessonsContract.View getView(MyLessonsModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts ClassLessonCategoryModule to a Factory. create and the constructor only keep the module,
 * and get delegates to the static getView. That method rejects a null from the module's getView
 * with a NullPointerException, since the provider is not marked @Nullable, and it can also be
 * called without a factory object.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ClassLessonCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassLessonCategoryModule_GetViewFactory implements Factory<ClassLessonCategoryContract.View> {
  private final ClassLessonCategoryModule module;

  public ClassLessonCategoryModule_GetViewFactory(ClassLessonCategoryModule module) {
    this.module = module;
  }

  @Override
  public ClassLessonCategoryContract.View get() {
    return getView(module);
  }

  public static ClassLessonCategoryModule_GetViewFactory create(ClassLessonCategoryModule module) {
    return new ClassLessonCategoryModule_GetViewFactory(module);
  }

  public static ClassLessonCategoryContract.View getView(ClassLessonCategoryModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Resolves ExamContract.View by calling the held ExamModule's getView through the static getView,
 * which throws a NullPointerException with the shown message on null instead of returning it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ExamContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamModule_GetViewFactory implements Factory<ExamContract.View> {
  private final ExamModule module;

  public ExamModule_GetViewFactory(ExamModule module) {
    this.module = module;
  }

  @Override
  public ExamContract.View get() {
    return getView(module);
  }

  public static ExamModule_GetViewFactory create(ExamModule module) {
    return new ExamModule_GetViewFactory(module);
  }

  public static ExamContract.View getView(ExamModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

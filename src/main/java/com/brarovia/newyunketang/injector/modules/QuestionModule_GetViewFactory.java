/*
 * Adapts QuestionModule to Dagger's Factory. The create method binds a factory to one module, and
 * both get and the static getView read that module's view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.QuestionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionModule_GetViewFactory implements Factory<QuestionContract.View> {
  private final QuestionModule module;

  public QuestionModule_GetViewFactory(QuestionModule module) {
    this.module = module;
  }

  @Override
  public QuestionContract.View get() {
    // Throws NullPointerException if the module returns null, instead of passing null on to
    // whatever depends on the view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionModule_GetViewFactory create(QuestionModule module) {
    return new QuestionModule_GetViewFactory(module);
  }

  public static QuestionContract.View getView(QuestionModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

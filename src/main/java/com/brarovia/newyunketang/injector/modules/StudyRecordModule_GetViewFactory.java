/*
 * Dagger factory that gives out StudyRecordModule's view. get() goes through the static getView,
 * which reads the module's @Provides method and rejects a null result.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.StudyRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudyRecordModule_GetViewFactory implements Factory<StudyRecordContract.View> {
  private final StudyRecordModule module;

  public StudyRecordModule_GetViewFactory(StudyRecordModule module) {
    this.module = module;
  }

  @Override
  public StudyRecordContract.View get() {
    return getView(module);
  }

  public static StudyRecordModule_GetViewFactory create(StudyRecordModule module) {
    return new StudyRecordModule_GetViewFactory(module);
  }

  public static StudyRecordContract.View getView(StudyRecordModule instance) {
    // A null view from the module ends here in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

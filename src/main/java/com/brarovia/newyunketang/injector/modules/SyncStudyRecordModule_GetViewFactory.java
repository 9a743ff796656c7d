/*
 * Dagger factory that gives out SyncStudyRecordModule's view. create wraps a module, get() calls
 * the static getView on it, and getView null-checks what the module's @Provides method returns.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SyncStudyRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncStudyRecordModule_GetViewFactory implements Factory<SyncStudyRecordContract.View> {
  private final SyncStudyRecordModule module;

  public SyncStudyRecordModule_GetViewFactory(SyncStudyRecordModule module) {
    this.module = module;
  }

  @Override
  public SyncStudyRecordContract.View get() {
    return getView(module);
  }

  public static SyncStudyRecordModule_GetViewFactory create(SyncStudyRecordModule module) {
    return new SyncStudyRecordModule_GetViewFactory(module);
  }

  public static SyncStudyRecordContract.View getView(SyncStudyRecordModule instance) {
    // Fails with a NullPointerException carrying this message when the module's view is null.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

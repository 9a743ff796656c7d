/*
 * Supplies the VIPFreeLessonContract.View held by a VIPFreeLessonModule to Dagger: both get() and
 * the static getView read the module's getView() and reject a null result through
 * Preconditions.checkNotNull, so the module must hold a non-null view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.VIPFreeLessonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VIPFreeLessonModule_GetViewFactory
    implements Factory<VIPFreeLessonContract.View> {
  private final VIPFreeLessonModule module;

  public VIPFreeLessonModule_GetViewFactory(VIPFreeLessonModule module) {
    this.module = module;
  }

  @Override
  public VIPFreeLessonContract.View get() {
    return getView(module);
  }

  public static VIPFreeLessonModule_GetViewFactory create(VIPFreeLessonModule module) {
    return new VIPFreeLessonModule_GetViewFactory(module);
  }

  public static VIPFreeLessonContract.View getView(VIPFreeLessonModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

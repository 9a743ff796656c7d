/*
 * Turns DiscoverLessonModule into a Factory of DiscoverLessonContract.View. get asks the module
 * afresh on each call via the static getView, and a null from the module is rejected there with a
 * NullPointerException because the provider is not declared @Nullable.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.DiscoverLessonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverLessonModule_GetViewFactory implements Factory<DiscoverLessonContract.View> {
  private final DiscoverLessonModule module;

  public DiscoverLessonModule_GetViewFactory(DiscoverLessonModule module) {
    this.module = module;
  }

  @Override
  public DiscoverLessonContract.View get() {
    return getView(module);
  }

  public static DiscoverLessonModule_GetViewFactory create(DiscoverLessonModule module) {
    return new DiscoverLessonModule_GetViewFactory(module);
  }

  public static DiscoverLessonContract.View getView(DiscoverLessonModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

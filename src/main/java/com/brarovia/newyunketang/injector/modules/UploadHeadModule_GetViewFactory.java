/*
 * Dagger factory that gives out UploadHeadModule's view. Both the instance get() and the static
 * getView end in the module's @Provides call, with the result null-checked.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.UploadHeadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadHeadModule_GetViewFactory implements Factory<UploadHeadContract.View> {
  private final UploadHeadModule module;

  public UploadHeadModule_GetViewFactory(UploadHeadModule module) {
    this.module = module;
  }

  @Override
  public UploadHeadContract.View get() {
    return getView(module);
  }

  public static UploadHeadModule_GetViewFactory create(UploadHeadModule module) {
    return new UploadHeadModule_GetViewFactory(module);
  }

  public static UploadHeadContract.View getView(UploadHeadModule instance) {
    // Throws a NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

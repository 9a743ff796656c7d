/*
 * Dagger factory that gives out ShareUrlModule's view. The instance get() and the static
 * create/getView pair run the same path, ending in a null check on the module's result.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ShareUrlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareUrlModule_GetViewFactory implements Factory<ShareUrlContract.View> {
  private final ShareUrlModule module;

  public ShareUrlModule_GetViewFactory(ShareUrlModule module) {
    this.module = module;
  }

  @Override
  public ShareUrlContract.View get() {
    return getView(module);
  }

  public static ShareUrlModule_GetViewFactory create(ShareUrlModule module) {
    return new ShareUrlModule_GetViewFactory(module);
  }

  public static ShareUrlContract.View getView(ShareUrlModule instance) {
    // Throws a NullPointerException carrying this message if the module holds a null view.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that resolves BindWechatContract.View from the module, passing each lookup through the
 * static getView check.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.BindWechatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindWechatModule_GetViewFactory implements Factory<BindWechatContract.View> {
  private final BindWechatModule module;

  public BindWechatModule_GetViewFactory(BindWechatModule module) {
    this.module = module;
  }

  @Override
  public BindWechatContract.View get() {
    // Shares the static path so both routes behave the same.
    return getView(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static BindWechatModule_GetViewFactory create(BindWechatModule module) {
    return new BindWechatModule_GetViewFactory(module);
  }

  public static BindWechatContract.View getView(BindWechatModule module) {
    // A null view in the module triggers NullPointerException here rather than a null injection.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Binds nothing for BaseFragment. A fragment is not a Context, so the only bind path takes the
 * view and hands its Context to the empty constructor, and unbind has nothing to release.
 */
package com.brarovia.newyunketang.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class BaseFragment_ViewBinding implements Unbinder {
  /**
   * @deprecated Use {@link #BaseFragment_ViewBinding(BaseFragment, Context)} for direct creation.
   *     Only present for runtime invocation through {@code ButterKnife.bind()}.
   */
  @Deprecated
  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

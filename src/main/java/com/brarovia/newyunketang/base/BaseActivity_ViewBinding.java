/*
 * Binds nothing for BaseActivity. All three constructors end in the Context one, whose body is
 * empty, and unbind has no views to release.
 */
package com.brarovia.newyunketang.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * @deprecated Use {@link #BaseActivity_ViewBinding(BaseActivity, Context)} for direct creation.
   *     Only present for runtime invocation through {@code ButterKnife.bind()}.
   */
  @Deprecated
  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The activity is itself a Context, so this call resolves to the (BaseActivity, Context)
    // constructor.
    this(target, target);
  }

  /**
   * @deprecated Use {@link #BaseActivity_ViewBinding(BaseActivity, Context)} for direct creation.
   *     Only present for runtime invocation through {@code ButterKnife.bind()}.
   */
  @Deprecated
  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    // Only the view's Context is passed down the chain; the view itself is not read further.
    this(target, source.getContext());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Binds and clears LoadingDialog's single image field.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.imgIV = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIV = null;
  }
}

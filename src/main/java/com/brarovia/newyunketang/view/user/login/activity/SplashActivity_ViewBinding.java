/*
 * Binds SplashActivity's custom-made image and normal text views from its layout and copies the
 * app_name string into appName. unbind clears only the two view fields and leaves appName as it
 * is; a second call throws.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.customMadeIV = Utils.findRequiredViewAsType(source, R.id.custom_made, "field 'customMadeIV'", ImageView.class);
    target.normalTV = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normalTV'", TextView.class);
    Context context = source.getContext();
    // Read once from the source view's context; this fills the activity's @BindString field.
    target.appName = context.getResources().getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.customMadeIV = null;
    target.normalTV = null;

    super.unbind();
  }
}

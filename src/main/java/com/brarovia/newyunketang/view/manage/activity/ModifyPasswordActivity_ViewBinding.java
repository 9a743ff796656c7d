/*
 * Connects a ModifyPasswordActivity to its layout. The constructor finds both password inputs and
 * the ok view, sends clicks on ok and back to onClick and checked changes of both visibility
 * toggles to onCheckedChange, and keeps each wired view so unbind can detach it. unbind nulls the
 * activity's three view fields, removes the four listeners, then unbinds the base. The ok view
 * serves as both a field and a click source, so it is looked up once and then cast.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class ModifyPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPasswordActivity target;

  /**
   * Each of these four fields holds a wired view whose listener unbind must remove.
   */
  private View view7f09027e;

  private View view7f090280;

  private View view7f090268;

  private View view7f090070;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPasswordET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordET'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
    // One lookup serves both roles: castView checks that the found view is a TextView for okTV,
    // and the same view receives the click listener.
    target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
    view7f09027e = view;
    // The debouncing listener passes clicks on to onClick while suppressing rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The toggles are cast to CompoundButton because only that type accepts a checked-change
    // listener; a view of another type here would throw ClassCastException.
    view = Utils.findRequiredView(source, R.id.old_password_hid_show, "method 'onCheckedChange'");
    view7f090280 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password_hid_show, "method 'onCheckedChange'");
    view7f090268 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordET = null;
    target.newPasswordET = null;
    target.okTV = null;

    // Listeners are removed so these views no longer call back into the released activity.
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
    ((CompoundButton) view7f090280).setOnCheckedChangeListener(null);
    view7f090280 = null;
    ((CompoundButton) view7f090268).setOnCheckedChangeListener(null);
    view7f090268 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;

    super.unbind();
  }
}

/*
 * Connects a ModifyUserNameActivity to its layout: the constructor finds the nickname input and
 * sends clicks on both the back and send views to the same onClick, which tells them apart by id.
 * unbind clears the input field, removes both click listeners, then unbinds the base.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class ModifyUserNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyUserNameActivity target;

  private View view7f090070;

  private View view7f090332;

  public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target) {
    // The decor view is the lookup root, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyUserNameActivity_ViewBinding(final ModifyUserNameActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.nickNameET = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickNameET'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The send view gets its own debouncing listener, so its repeat clicks are suppressed
    // separately from those on back.
    view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyUserNameActivity target = this.target;
    // A second unbind throws because target was already nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameET = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;

    super.unbind();
  }
}

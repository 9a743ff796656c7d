/*
 * Attaches TeacherActivity to its layout. The constructor finds the back_press view, sends its
 * clicks to the activity's onClick, keeps the view for unbind, and loads tabNames from a string
 * array. unbind is allowed once; it removes that listener, then lets the base binding run its own
 * unbind.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public final class TeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherActivity target;

  private View view7f090070;

  public TeacherActivity_ViewBinding(TeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherActivity_ViewBinding(TeacherActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_press, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // tabNames is read once here from com.brarovia.newyunketang.R, while back_press comes from the
    // imported xiaoxiaoribenyu R. unbind leaves tabNames set.
    target.tabNames = res.getStringArray(com.brarovia.newyunketang.R.array.lesson_type_tab_name2);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;

    super.unbind();
  }
}

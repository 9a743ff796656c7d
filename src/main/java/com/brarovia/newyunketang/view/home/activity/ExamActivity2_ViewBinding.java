/*
 * Routes taps on the back view of an ExamActivity2 to its onClick method and removes that link
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * base binding receives that view's context. The clicked view is kept in a field so unbind can
 * clear its listener.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public final class ExamActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private ExamActivity2 target;

  private View view2131296368;

  public ExamActivity2_ViewBinding(ExamActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamActivity2_ViewBinding(final ExamActivity2 target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Fails at once if the layout has no back view; the text names the bound method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A binding can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;

    super.unbind();
  }
}

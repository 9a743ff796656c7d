/*
 * Wires TestXCClientActivity to its layout. It looks up views by id, stores them in the activity's
 * fields, and attaches a debouncing click listener on surface_view that forwards to onClick.
 * unbind undoes each step and can run only once.
 */
package com.brarovia.xtchat;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class TestXCClientActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TestXCClientActivity target;

  private View surfaceView;

  public TestXCClientActivity_ViewBinding(TestXCClientActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TestXCClientActivity_ViewBinding(final TestXCClientActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the string names the field in
    // that error.
    target.countDownTV = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownTV'", TextView.class);
    target.waiterGroup = Utils.findRequiredViewAsType(source, R.id.waiter_count_down_container, "field 'waiterGroup'", Group.class);
    View view;
    view = Utils.findRequiredView(source, R.id.surface_view, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    surfaceView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one to
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TestXCClientActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownTV = null;
    target.waiterGroup = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    surfaceView.setOnClickListener(null);
    surfaceView = null;

    super.unbind();
  }
}

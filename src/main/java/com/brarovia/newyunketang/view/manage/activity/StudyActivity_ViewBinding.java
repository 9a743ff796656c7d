/*
 * Binds StudyActivity's recycler and refresh views and routes the back button's debounced clicks
 * to onClick. unbind reverses this and can run only once.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class StudyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudyActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f090070;

  public StudyActivity_ViewBinding(StudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyActivity_ViewBinding(final StudyActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has a different type, so the layout must
    // contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyActivity target = this.target;
    // target doubles as the bound flag: null means an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;

    super.unbind();
  }
}

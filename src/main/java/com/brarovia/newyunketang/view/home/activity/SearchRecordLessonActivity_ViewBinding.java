/*
 * Attaches SearchRecordLessonActivity to its layout. The constructor finds both recyclers and the
 * back view under the given root, sends back clicks to the activity's onClick, and keeps that view
 * so unbind can detach the listener. unbind is valid once after construction; it clears the
 * recycler fields and the listener, then lets the base binding run its own unbind.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class SearchRecordLessonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchRecordLessonActivity target;

  private View view7f090070;

  /**
   * Roots lookups at the window's decor view, so the whole window is searched.
   */
  public SearchRecordLessonActivity_ViewBinding(SearchRecordLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchRecordLessonActivity_ViewBinding(SearchRecordLessonActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a RecyclerView, so a wrong
    // layout fails at bind time.
    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    target.secondRecycler = Utils.findRequiredViewAsType(source, R.id.second_recycler, "field 'secondRecycler'", RecyclerView.class);
    View view;
    // The back id comes from the xiaoxiaoribenyu R class, while the recycler ids use
    // com.brarovia.newyunketang.R. All three must exist in the same layout.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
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
    SearchRecordLessonActivity target = this.target;
    // A repeat unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecycler = null;
    target.secondRecycler = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;

    super.unbind();
  }
}

/*
 * Binds the RecyclerView and SwipeRefreshLayout of a SimilarLessonFragment from a source view and
 * clears them again in unbind. The constructor fails if either id is missing or has the wrong
 * type, and unbind throws if it is called a second time.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class SimilarLessonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SimilarLessonFragment target;

  public SimilarLessonFragment_ViewBinding(SimilarLessonFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SimilarLessonFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Base bindings are released only after this class's fields are cleared.
    super.unbind();
  }
}

/*
 * Binds the comment fragment's views into its fields from the inflated root, and routes clicks on
 * go_send_comment to the fragment's onClick. unbind undoes all of it. Each lookup is required, so
 * construction throws if an id is missing or a view has a different type. refresh_layout and
 * recycler resolve through com.brarovia.newyunketang.xiaoxiaoribenyu.R, and the other ids through
 * com.brarovia.newyunketang.R. unbind works only once, because it clears target before anything
 * else.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LessonDetailCommentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LessonDetailCommentFragment target;

  /**
   * Kept only so unbind can detach the listener, since the fragment has no field for this view.
   */
  private View goSendCommentView;

  public LessonDetailCommentFragment_ViewBinding(final LessonDetailCommentFragment target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ratingStarView = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.rating, "field 'ratingStarView'", RatingStarView.class);
    target.markTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.mark, "field 'markTV'", TextView.class);
    target.commentCountTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.comment_count, "field 'commentCountTV'", TextView.class);
    target.commentCount2TV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.comment_count_2, "field 'commentCount2TV'", TextView.class);
    goSendCommentView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.go_send_comment, "method 'onClick'");
    // ButterKnife's debounced listener collapses rapid repeated taps before they reach
    // target.onClick.
    goSendCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LessonDetailCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ratingStarView = null;
    target.markTV = null;
    target.commentCountTV = null;
    target.commentCount2TV = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    goSendCommentView.setOnClickListener(null);
    goSendCommentView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

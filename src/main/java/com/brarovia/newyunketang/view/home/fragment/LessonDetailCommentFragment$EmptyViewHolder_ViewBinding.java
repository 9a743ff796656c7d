/*
 * Wires the empty-comment view's send button to EmptyViewHolder.onClick, and removes that listener
 * on unbind so the view no longer holds the holder.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LessonDetailCommentFragment$EmptyViewHolder_ViewBinding implements Unbinder {
  private LessonDetailCommentFragment.EmptyViewHolder target;

  private View goSendCommentView;

  public LessonDetailCommentFragment$EmptyViewHolder_ViewBinding(
      final LessonDetailCommentFragment.EmptyViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_send_comment, "method 'onClick'");
    goSendCommentView = view;
    // Rapid repeated taps are debounced by ButterKnife before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. The listener is removed before the view reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    goSendCommentView.setOnClickListener(null);
    goSendCommentView = null;
  }
}

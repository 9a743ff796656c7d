/*
 * Copies the four views of the deprecated lesson detail fragment into its fields, given the
 * inflated root, and sets them back to null in unbind. The base binding receives the fragment and
 * the root's context.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

/**
 * teacher_name resolves through com.brarovia.newyunketang.xiaoxiaoribenyu.R and the other ids through
 * com.brarovia.newyunketang.R. The inflated layout must contain all four ids with matching view types,
 * or construction throws.
 */
public class LessonDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LessonDetailFragment target;

  public LessonDetailFragment_ViewBinding(LessonDetailFragment target, View source) {
    // The root view's context is what the base binding gets, not the fragment's.
    super(target, source.getContext());

    this.target = target;

    target.teacherHeadIV = Utils.findRequiredViewAsType(source, R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
    target.teacherNameTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
    target.teacherTitleTV = Utils.findRequiredViewAsType(source, R.id.teacher_title, "field 'teacherTitleTV'", TextView.class);
    target.videoIntroTV = Utils.findRequiredViewAsType(source, R.id.video_intro, "field 'videoIntroTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LessonDetailFragment target = this.target;
    // target is cleared before the fields, so unbind works once and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherHeadIV = null;
    target.teacherNameTV = null;
    target.teacherTitleTV = null;
    target.videoIntroTV = null;

    // The base binding is released only after this class's four fields are nulled.
    super.unbind();
  }
}

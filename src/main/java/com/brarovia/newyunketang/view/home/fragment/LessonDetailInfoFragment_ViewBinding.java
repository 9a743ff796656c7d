/*
 * Binds the nine views of the lesson info fragment from the inflated root into its package-visible
 * fields, and nulls them again in unbind. initViews, setLessonCount, initInfo and onDestroy in the
 * fragment all write to or read these fields, so they depend on this binding being in place.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

/**
 * price, teacher_name and web_view resolve through com.brarovia.newyunketang.xiaoxiaoribenyu.R, the
 * rest through com.brarovia.newyunketang.R. A missing id or wrong view type throws here.
 */
public class LessonDetailInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LessonDetailInfoFragment target;

  public LessonDetailInfoFragment_ViewBinding(LessonDetailInfoFragment target, View source) {
    // source is the inflated root, and its context is also handed to the base binding.
    super(target, source.getContext());

    this.target = target;

    target.lessonNameTV = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
    target.studyCountTV = Utils.findRequiredViewAsType(source, R.id.study_count, "field 'studyCountTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, "field 'priceTV'", TextView.class);
    target.teacherHeadIV = Utils.findRequiredViewAsType(source, R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
    target.teacherNameTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
    target.teacherTitleTV = Utils.findRequiredViewAsType(source, R.id.teacher_title, "field 'teacherTitleTV'", TextView.class);
    target.lessonCountTV = Utils.findRequiredViewAsType(source, R.id.lesson_count, "field 'lessonCountTV'", TextView.class);
    target.priceSignTV = Utils.findRequiredViewAsType(source, R.id.price_sign, "field 'priceSignTV'", TextView.class);
    // The fragment destroys this WebView in its own onDestroy; unbind here only drops the
    // reference.
    target.webView = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LessonDetailInfoFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonNameTV = null;
    target.studyCountTV = null;
    target.priceTV = null;
    target.teacherHeadIV = null;
    target.teacherNameTV = null;
    target.teacherTitleTV = null;
    target.lessonCountTV = null;
    target.priceSignTV = null;
    target.webView = null;

    // The base binding is released after all nine fields are nulled.
    super.unbind();
  }
}

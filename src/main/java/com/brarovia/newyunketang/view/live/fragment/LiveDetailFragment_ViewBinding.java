/*
 * Finds the four required views of LiveDetailFragment's layout and stores them in its fields,
 * failing at once if an id is missing. unbind nulls them and throws on a second call. web_view and
 * teacher_name come from the imported R class, the other two from the fully qualified one.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class LiveDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LiveDetailFragment target;

  public LiveDetailFragment_ViewBinding(LiveDetailFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.teacherHeadIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
    target.teacherNameTV = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
    target.teacherIntroTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.teacher_intro, "field 'teacherIntroTV'", TextView.class);
  }

  /**
   * Nulling target first is what lets a repeated call be detected and rejected.
   */
  @Override
  public void unbind() {
    LiveDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.teacherHeadIV = null;
    target.teacherNameTV = null;
    target.teacherIntroTV = null;

    super.unbind();
  }
}

/*
 * Connects the dialog's annotated fields to views found in the given root and sends taps on send
 * and skip to the dialog's shared onClick. Required lookups fail when a view is missing. unbind
 * clears every field and detaches both click listeners, and it may run only once.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class QuestionDialog_ViewBinding implements Unbinder {
  private QuestionDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View sendView;
  private View skipView;

  public QuestionDialog_ViewBinding(final QuestionDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = Utils.castView(view, com.brarovia.newyunketang.R.id.send, "field 'sendTV'", TextView.class);
    sendView = view;
    // A debouncing listener drops a click that arrives too soon after the previous one, so a
    // double tap cannot grade and then immediately close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.top_view, "field 'topView'");
    target.analysisView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.analysis, "field 'analysisView'");
    target.questionTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.question, "field 'questionTV'", TextView.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.skip, "field 'skipTV' and method 'onClick'");
    target.skipTV = Utils.castView(view, com.brarovia.newyunketang.R.id.skip, "field 'skipTV'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.analysisContentTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.analysis_content, "field 'analysisContentTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionDialog target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sendTV = null;
    target.topView = null;
    target.analysisView = null;
    target.questionTV = null;
    target.skipTV = null;
    target.analysisContentTV = null;
    target.titleTV = null;

    sendView.setOnClickListener(null);
    sendView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

/*
 * Binds PrizeDrawDialog's view fields, send click handler, colors and drawables from an inflated
 * view, and releases the view references and click listener in unbind. The constructor must run on
 * the UI thread before the dialog reads any of these fields, and unbind may be called only once
 * per binding.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrizeDrawDialog_ViewBinding implements Unbinder {
  private PrizeDrawDialog target;

  private View sendView;

  @UiThread
  public PrizeDrawDialog_ViewBinding(PrizeDrawDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails here instead of later.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = Utils.castView(view, com.brarovia.newyunketang.R.id.send, "field 'sendTV'", TextView.class);
    // The send view is kept so that unbind can remove its click listener.
    sendView = view;
    // The debouncing listener drops clicks that follow too closely on a previous one, so one quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.prizeNameTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.prize_name, "field 'prizeNameTV'", TextView.class);
    target.progressIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.progress, "field 'progressIV'", ImageView.class);
    target.failTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.fail, "field 'failTV'", TextView.class);
    target.successContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.success_container, "field 'successContainer'");

    // Colors and drawables are resolved once from the view's context, so the dialog reads them as
    // plain fields when it switches states.
    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, com.brarovia.newyunketang.R.color.question_blue);
    target.green = ContextCompat.getColor(context, com.brarovia.newyunketang.R.color.green_dark_plus);
    target.blueRect = ContextCompat.getDrawable(context, com.brarovia.newyunketang.R.drawable.shape_round_rect_qa_blue);
    target.greenDarkPlusRect = ContextCompat.getDrawable(context, com.brarovia.newyunketang.R.drawable.shape_round_rect_green);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeDrawDialog target = this.target;
    // A second unbind fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.sendTV = null;
    target.prizeNameTV = null;
    target.progressIV = null;
    target.failTV = null;
    target.successContainer = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}

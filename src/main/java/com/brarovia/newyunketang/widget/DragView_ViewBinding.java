/*
 * Connects a DragView to the child views of its layout. The constructor looks up each id under a
 * source view, stores typed references in the DragView's fields and attaches click listeners.
 * Unbind reverses both steps. Every clickable view here (the four colour swatches, ivPaint,
 * rlPaintColor, ivPaintClear and the three rl_paint rows) sends its click to the single method
 * target.onViewClicked, which must tell them apart by the view it receives. The binding keeps its
 * own references to the clickable views, so unbind can remove their listeners even though three of
 * them have no field on the target. Construct once, then call unbind at most once.
 */
package com.brarovia.newyunketang.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class DragView_ViewBinding implements Unbinder {
  /**
   * Owner of the bound fields. Unbind sets it to null and uses that null as the sign that the
   * bindings were already cleared.
   */
  private DragView target;

  /**
   * Kept only so unbind can detach this view's listener; the other View fields below follow the
   * same pattern.
   */
  private View tvRedView;

  private View tvBlueView;

  private View tvGreenView;

  private View tvYellowView;

  private View ivPaintView;

  private View rlPaintColorView;

  private View ivPaintClearView;

  private View rlPaint1View;

  private View rlPaint2View;

  private View rlPaint3View;

  /**
   * Uses the DragView itself as the root to search, so its child views must already be inflated
   * into it when this runs.
   */
  public DragView_ViewBinding(DragView target) {
    this(target, target);
  }

  public DragView_ViewBinding(final DragView target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws IllegalStateException, quoting the given description, when the id
    // is absent under source or the view has the wrong type. A layout missing any of these ids
    // therefore fails here rather than later with a null field.
    target.tvPaint1 = Utils.findRequiredViewAsType(source, R.id.tv_paint1, "field 'tvPaint1'", TextView.class);
    target.tvPaint2 = Utils.findRequiredViewAsType(source, R.id.tv_paint2, "field 'tvPaint2'", TextView.class);
    target.tvPaint3 = Utils.findRequiredViewAsType(source, R.id.tv_paint3, "field 'tvPaint3'", TextView.class);
    target.linearPaintSize = Utils.findRequiredViewAsType(source, R.id.linear_paint_size, "field 'linearPaintSize'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The same instance is stored in the field, cached for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_red, "field 'tvRed' and method 'onViewClicked'");
    target.tvRed = Utils.castView(view, R.id.tv_red, "field 'tvRed'", TextView.class);
    tvRedView = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another in quick
    // succession, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue, "field 'tvBlue' and method 'onViewClicked'");
    target.tvBlue = Utils.castView(view, R.id.tv_blue, "field 'tvBlue'", TextView.class);
    tvBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_green, "field 'tvGreen' and method 'onViewClicked'");
    target.tvGreen = Utils.castView(view, R.id.tv_green, "field 'tvGreen'", TextView.class);
    tvGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yellow, "field 'tvYellow' and method 'onViewClicked'");
    target.tvYellow = Utils.castView(view, R.id.tv_yellow, "field 'tvYellow'", TextView.class);
    tvYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearPaintColor = Utils.findRequiredViewAsType(source, R.id.linear_paint_color, "field 'linearPaintColor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_paint, "field 'ivPaint' and method 'onViewClicked'");
    target.ivPaint = Utils.castView(view, R.id.iv_paint, "field 'ivPaint'", ImageView.class);
    ivPaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaintColor = Utils.findRequiredViewAsType(source, R.id.tv_paint_color, "field 'tvPaintColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_paint_color, "field 'rlPaintColor' and method 'onViewClicked'");
    target.rlPaintColor = Utils.castView(view, R.id.rl_paint_color, "field 'rlPaintColor'", RelativeLayout.class);
    rlPaintColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paint_clear, "field 'ivPaintClear' and method 'onViewClicked'");
    target.ivPaintClear = Utils.castView(view, R.id.iv_paint_clear, "field 'ivPaintClear'", ImageView.class);
    ivPaintClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three rl_paint rows have no field on the target; they appear in this binding only as
    // click sources.
    view = Utils.findRequiredView(source, R.id.rl_paint1, "method 'onViewClicked'");
    rlPaint1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paint2, "method 'onViewClicked'");
    rlPaint2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paint3, "method 'onViewClicked'");
    rlPaint3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DragView target = this.target;
    // A second unbind call fails here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the DragView.
    this.target = null;

    target.tvPaint1 = null;
    target.tvPaint2 = null;
    target.tvPaint3 = null;
    target.linearPaintSize = null;
    target.tvRed = null;
    target.tvBlue = null;
    target.tvGreen = null;
    target.tvYellow = null;
    target.linearPaintColor = null;
    target.ivPaint = null;
    target.tvPaintColor = null;
    target.rlPaintColor = null;
    target.ivPaintClear = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // DragView reachable through them; each cached reference is then nulled.
    tvRedView.setOnClickListener(null);
    tvRedView = null;
    tvBlueView.setOnClickListener(null);
    tvBlueView = null;
    tvGreenView.setOnClickListener(null);
    tvGreenView = null;
    tvYellowView.setOnClickListener(null);
    tvYellowView = null;
    ivPaintView.setOnClickListener(null);
    ivPaintView = null;
    rlPaintColorView.setOnClickListener(null);
    rlPaintColorView = null;
    ivPaintClearView.setOnClickListener(null);
    ivPaintClearView = null;
    rlPaint1View.setOnClickListener(null);
    rlPaint1View = null;
    rlPaint2View.setOnClickListener(null);
    rlPaint2View = null;
    rlPaint3View.setOnClickListener(null);
    rlPaint3View = null;
  }
}

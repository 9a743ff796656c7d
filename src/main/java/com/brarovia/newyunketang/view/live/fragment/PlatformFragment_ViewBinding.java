/*
 * Butter Knife binding for PlatformFragment. The constructor looks up seven required views by id,
 * assigns them to the fragment's fields, and attaches debouncing click listeners to the two page
 * buttons. unbind clears those fields and listeners before the base binding's own cleanup. A
 * missing id in the inflated layout fails at construction, and unbind may run only once.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.widget.DragView;
import com.herewhite.sdk.WhiteboardView;

/**
 * Binds the board, slide preview and page controls; both page buttons go to onViewClicked.
 */
public class PlatformFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, and used to detect a second unbind.
   */
  private PlatformFragment target;

  /**
   * The raw button views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View boundPptPrevView;

  private View boundPptNextView;

  public PlatformFragment_ViewBinding(final PlatformFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.whiteBroadView = Utils.findRequiredViewAsType(source, R.id.white_broadView, "field 'whiteBroadView'", WhiteboardView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", DragView.class);
    target.stdPpt = Utils.findRequiredViewAsType(source, R.id.std_ppt, "field 'stdPpt'", ImageView.class);
    // This view is both a field and a click target, so it is found once and then cast to
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.ibt_ppt_prev, "field 'ibtPptPrev' and method 'onViewClicked'");
    target.ibtPptPrev = Utils.castView(view, R.id.ibt_ppt_prev, "field 'ibtPptPrev'", ImageButton.class);
    boundPptPrevView = view;
    // DebouncingOnClickListener drops a click that follows another too soon, so a quick double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_ppt_next, "field 'ibtPptNext' and method 'onViewClicked'");
    target.ibtPptNext = Utils.castView(view, R.id.ibt_ppt_next, "field 'ibtPptNext'", ImageButton.class);
    boundPptNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPptCount = Utils.findRequiredViewAsType(source, R.id.tv_ppt_count, "field 'tvPptCount'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is nulled, so the fragment's fields below can still be
    // cleared.
    PlatformFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whiteBroadView = null;
    target.dragView = null;
    target.stdPpt = null;
    target.ibtPptPrev = null;
    target.ibtPptNext = null;
    target.tvPptCount = null;
    target.container = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    boundPptPrevView.setOnClickListener(null);
    boundPptPrevView = null;
    boundPptNextView.setOnClickListener(null);
    boundPptNextView = null;

    super.unbind();
  }
}

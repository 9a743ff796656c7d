/*
 * Fills LiveMoreDialog's eight view fields from a source view. It routes clicks on the close,
 * online and notice buttons to the dialog's onViewClicked. The constructor looks each view up by
 * id, and a missing id or a wrong type throws an exception that names the field. The three
 * clickable views are also kept in this object's fields, so unbind can remove their listeners
 * after it has nulled the dialog's fields. unbind can run only once.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveMoreDialog_ViewBinding implements Unbinder {
  private LiveMoreDialog target;

  /**
   * These three fields hold the click sources, so their listeners can be removed without going
   * through the target, which unbind nulls first.
   */
  private View view2131296662;

  private View view2131296668;

  private View view2131296667;

  @UiThread
  public LiveMoreDialog_ViewBinding(LiveMoreDialog target, View source) {
    this.target = target;

    View view;
    target.tvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'tvOnlineCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Close, online and notice all call onViewClicked, which branches on the view id. Each
    // listener ignores a click that comes too soon after one it has just handled.
    view = Utils.findRequiredView(source, R.id.ibt_close, "field 'ibtClose' and method 'onViewClicked'");
    target.ibtClose = Utils.castView(view, R.id.ibt_close, "field 'ibtClose'", ImageButton.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_online, "field 'ibtOnline' and method 'onViewClicked'");
    target.ibtOnline = Utils.castView(view, R.id.ibt_online, "field 'ibtOnline'", ImageButton.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearOnline = Utils.findRequiredViewAsType(source, R.id.linear_online, "field 'linearOnline'", LinearLayout.class);
    target.recyclerOnline = Utils.findRequiredViewAsType(source, R.id.recycler_online, "field 'recyclerOnline'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibt_notice, "field 'ibtNotice' and method 'onViewClicked'");
    target.ibtNotice = Utils.castView(view, R.id.ibt_notice, "field 'ibtNotice'", ImageButton.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearNotice = Utils.findRequiredViewAsType(source, R.id.linear_notice, "field 'linearNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMoreDialog target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnlineCount = null;
    target.tvTitle = null;
    target.ibtClose = null;
    target.ibtOnline = null;
    target.linearOnline = null;
    target.recyclerOnline = null;
    target.ibtNotice = null;
    target.linearNotice = null;

    // Clearing each listener ends the view's reference to the dialog held by the anonymous
    // listener. Nulling the field then releases the view from this binding.
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}

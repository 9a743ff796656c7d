/*
 * Connects LiveNoticeDialog's three @BindView fields to views found by id in the inflated layout,
 * and clears them again on unbind; each lookup requires the view to exist with the expected type.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveNoticeDialog_ViewBinding implements Unbinder {
  private LiveNoticeDialog target;

  public LiveNoticeDialog_ViewBinding(LiveNoticeDialog target, View source) {
    this.target = target;

    target.tv_title_live_notice = Utils.findRequiredViewAsType(source, R.id.tv_title_live_notice, "field 'tv_title_live_notice'", TextView.class);
    target.ib_close_live_notice = Utils.findRequiredViewAsType(source, R.id.ib_close_live_notice, "field 'ib_close_live_notice'", ImageButton.class);
    target.layout_live_notice = Utils.findRequiredViewAsType(source, R.id.layout_live_notice, "field 'layout_live_notice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveNoticeDialog target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to views of a layout that is being torn
    // down.
    target.tv_title_live_notice = null;
    target.ib_close_live_notice = null;
    target.layout_live_notice = null;
  }
}

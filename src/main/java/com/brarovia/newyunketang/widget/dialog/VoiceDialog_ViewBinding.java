/*
 * Connects VoiceDialog's name text, close icon and audio checkbox to the inflated layout, and
 * sends debounced close-icon clicks to onViewClicked. The checkbox gets no click binding here,
 * since VoiceDialog attaches its own checked-change listener. unbind may run once: it nulls the
 * dialog's fields and detaches the close listener, and a repeat call throws IllegalStateException.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class VoiceDialog_ViewBinding implements Unbinder {
  private VoiceDialog target;

  private View view7f0901c4;

  public VoiceDialog_ViewBinding(VoiceDialog target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept only so unbind can remove the close icon's listener.
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibtCloseVoice = Utils.findRequiredViewAsType(source, R.id.ibt_close_voice, "field 'ibtCloseVoice'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivClose = null;
    target.ibtCloseVoice = null;

    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}

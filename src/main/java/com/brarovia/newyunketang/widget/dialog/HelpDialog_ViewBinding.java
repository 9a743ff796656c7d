/*
 * Connects HelpDialog's view fields to the children of a source view and sends clicks on three of
 * them to the dialog's onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each view by id in declaration order. If an id is absent or has the wrong type, the Utils
 * lookups throw and name the field in the message. The three clickable views are kept in this
 * object's own fields, so unbind can detach their listeners after it has nulled the dialog's
 * fields. unbind works once per binding.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class HelpDialog_ViewBinding implements Unbinder {
  private HelpDialog target;

  /**
   * Only views that get a click listener are kept here; plain views are reachable only through the
   * target fields, which unbind clears.
   */
  private View view2131296658;

  private View view2131296671;

  private View view2131296670;

  @UiThread
  public HelpDialog_ViewBinding(HelpDialog target, View source) {
    this.target = target;

    View view;
    target.tvMyself = Utils.findRequiredViewAsType(source, R.id.tv_myself, "field 'tvMyself'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The lookup and the cast are separate steps so that one View instance both fills ivClose and
    // receives the listener. The description string appears only in the exception thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296658 = view;
    // The listener holds the target dialog, and onViewClicked must tell its three click sources
    // apart by view id. DebouncingOnClickListener ignores a click that comes too soon after one it
    // has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.ibtCloseVideo = Utils.findRequiredViewAsType(source, R.id.ibt_close_video, "field 'ibtCloseVideo'", CheckBox.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.ibtCloseVoice = Utils.findRequiredViewAsType(source, R.id.ibt_close_voice, "field 'ibtCloseVoice'", CheckBox.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibt_switch_screen, "field 'ibtSwitchScreen' and method 'onViewClicked'");
    target.ibtSwitchScreen = Utils.castView(view, R.id.ibt_switch_screen, "field 'ibtSwitchScreen'", ImageButton.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear3 = Utils.findRequiredViewAsType(source, R.id.linear3, "field 'linear3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibt_switch_carema, "field 'ibtSwitchCarema' and method 'onViewClicked'");
    target.ibtSwitchCarema = Utils.castView(view, R.id.ibt_switch_carema, "field 'ibtSwitchCarema'", ImageButton.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear4 = Utils.findRequiredViewAsType(source, R.id.linear4, "field 'linear4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDialog target = this.target;
    // A second unbind throws at this point, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyself = null;
    target.tvName = null;
    target.ivClose = null;
    target.relative = null;
    target.ibtCloseVideo = null;
    target.linear1 = null;
    target.ibtCloseVoice = null;
    target.linear2 = null;
    target.ibtSwitchScreen = null;
    target.linear3 = null;
    target.ibtSwitchCarema = null;
    target.linear4 = null;

    // Removing each listener drops the view's reference to the anonymous listener and so to the
    // dialog. This matters because the views can outlive this binding.
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}

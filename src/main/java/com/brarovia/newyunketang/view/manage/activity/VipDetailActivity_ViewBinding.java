/*
 * Binds a VipDetailActivity's views and click handling. The constructor looks up eleven views from
 * the source tree and stores them in the activity's fields. It then attaches a debouncing click
 * listener to four views, and each listener forwards to target.onClick. unbind undoes all of this:
 * it nulls the fields, detaches the listeners and then calls the base unbind. Calling unbind a
 * second time throws. The one-argument constructor uses the window's decor view as the root, so
 * the activity must have set its content view before this runs.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class VipDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is the activity being bound. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private VipDetailActivity target;

  /**
   * Holds the back view so that unbind can remove its listener. The next three fields do the same
   * for vip_description, buy_vip and noun_vip_buy_vip.
   */
  private View view7f090070;

  private View view7f090419;

  private View view7f090096;

  private View view7f090277;

  public VipDetailActivity_ViewBinding(VipDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipDetailActivity_ViewBinding(final VipDetailActivity target, View source) {
    // The base binding receives the context of the source view, not the activity itself.
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view is not
    // of the given class.
    target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadIV'", ImageView.class);
    target.nounVIPUserHeadIV = Utils.findRequiredViewAsType(source, R.id.noun_vip_user_head, "field 'nounVIPUserHeadIV'", ImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
    target.nounVIPUserNameTV = Utils.findRequiredViewAsType(source, R.id.noun_vip_user_name, "field 'nounVIPUserNameTV'", TextView.class);
    target.deadlineTV = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadlineTV'", TextView.class);
    target.vipLevelIV = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevelIV'", ImageView.class);
    target.vipContainer = Utils.findRequiredView(source, R.id.vip_container, "field 'vipContainer'");
    target.noneVIPContainer = Utils.findRequiredView(source, R.id.none_vip_container, "field 'noneVIPContainer'");
    target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_live_lesson, "field 'liveRecycler'", RecyclerView.class);
    target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_record_lesson, "field 'recordRecycler'", RecyclerView.class);
    target.classRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_class_lesson, "field 'classRecycler'", RecyclerView.class);
    // The back id comes from a different R class than every other id in this binding.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    view7f090070 = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same target.onClick, so that method must tell them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_description, "method 'onClick'");
    view7f090419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_vip, "method 'onClick'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noun_vip_buy_vip, "method 'onClick'");
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadIV = null;
    target.nounVIPUserHeadIV = null;
    target.userNameTV = null;
    target.nounVIPUserNameTV = null;
    target.deadlineTV = null;
    target.vipLevelIV = null;
    target.vipContainer = null;
    target.noneVIPContainer = null;
    target.liveRecycler = null;
    target.recordRecycler = null;
    target.classRecycler = null;

    // Each listener is detached so the views stop holding the anonymous listeners, which reference
    // the activity.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;

    // The base unbind runs only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}

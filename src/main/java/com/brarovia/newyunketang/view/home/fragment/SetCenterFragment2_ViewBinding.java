/*
 * Binds the views of SetCenterFragment2 to its fields and routes taps on fifteen views to the
 * fragment. Fourteen fields are filled: twelve by type-checked lookup and two as plain View, and
 * five of them belong to views that also get a listener. Fourteen listeners forward to onClick and
 * the go_set one forwards to onClickOutline. Every listener view is kept in a view7f field so that
 * unbind can null the fields, detach each listener and then call the base unbind; unbind must
 * follow the constructor exactly once.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class SetCenterFragment2_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; while it is null, a repeat unbind throws.
   */
  private SetCenterFragment2 target;

  /**
   * Each view7f field holds one view that got a listener, only so unbind can remove it again;
   * there are fifteen, one per clickable id.
   */
  private View view7f0802a4;

  private View view7f080252;

  private View view7f0801cc;

  private View view7f08028f;

  private View view7f0802c0;

  private View view7f0801c5;

  private View view7f080517;

  private View view7f080128;

  private View view7f08015c;

  private View view7f0801f9;

  private View view7f08008f;

  private View view7f080179;

  private View view7f0800f8;

  private View view7f08024f;

  private View view7f080254;

  public SetCenterFragment2_ViewBinding(final SetCenterFragment2 target, View source) {
    // The base binding gets the fragment and the source view's context for its own part of the
    // work.
    super(target, source.getContext());

    this.target = target;

    View view;
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
    target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadIV'", ImageView.class);
    target.vipLevelTV = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevelTV'", TextView.class);
    // For a view that is both a field and a click target, one findRequiredView call serves both.
    // castView type-checks the view for the field, and the same view is then kept and given a
    // listener. The description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.go_vip, "field 'goVIPTV' and method 'onClick'");
    target.goVIPTV = Utils.castView(view, R.id.go_vip, "field 'goVIPTV'", TextView.class);
    view7f0802a4 = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind detaches
    // it. The debouncing base class drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVIPTV' and method 'onClick'");
    target.openVIPTV = Utils.castView(view, R.id.open_vip, "field 'openVIPTV'", TextView.class);
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A display-only field: the message count view gets no listener.
    target.messageCountTV = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCountTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribute_sale, "field 'distributeSaleClickTV' and method 'onClick'");
    target.distributeSaleClickTV = Utils.castView(view, R.id.distribute_sale, "field 'distributeSaleClickTV'", TextView.class);
    view7f0801cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip, "field 'vipClickTV' and method 'onClick'");
    target.vipClickTV = Utils.castView(view, R.id.vip, "field 'vipClickTV'", TextView.class);
    view7f08028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back, "field 'feedBackTV' and method 'onClick'");
    target.feedBackTV = Utils.castView(view, R.id.feed_back, "field 'feedBackTV'", TextView.class);
    view7f0802c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.menusLayoutContainer = Utils.findRequiredViewAsType(source, R.id.menusLayoutContainer, "field 'menusLayoutContainer'", LinearLayout.class);
    // These two are bound as plain View with no type check, so any view type in the layout is
    // accepted.
    target.vipLayout = Utils.findRequiredView(source, R.id.vipLayout, "field 'vipLayout'");
    target.integralLayout = Utils.findRequiredView(source, R.id.integralLayout, "field 'integralLayout'");
    target.integralTotalText = Utils.findRequiredViewAsType(source, R.id.integralTotalText, "field 'integralTotalText'", TextView.class);
    target.integralCurText = Utils.findRequiredViewAsType(source, R.id.integralCurText, "field 'integralCurText'", TextView.class);
    // From here on the views are click-only: each gets a listener but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.topContentLayout, "method 'onClick'");
    view7f0801c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
    view7f080517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_manager, "method 'onClick'");
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_message, "method 'onClick'");
    view7f08015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alredy_study, "method 'onClick'");
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_school, "method 'onClick'");
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_data, "method 'onClick'");
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integralCenter, "method 'onClick'");
    view7f08024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The only listener routed to onClickOutline rather than onClick.
    view = Utils.findRequiredView(source, R.id.go_set, "method 'onClickOutline'");
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetCenterFragment2 target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields go back to null, so the fragment holds no view references after unbind.
    target.userNameTV = null;
    target.userHeadIV = null;
    target.vipLevelTV = null;
    target.goVIPTV = null;
    target.openVIPTV = null;
    target.messageCountTV = null;
    target.distributeSaleClickTV = null;
    target.vipClickTV = null;
    target.feedBackTV = null;
    target.menusLayoutContainer = null;
    target.vipLayout = null;
    target.integralLayout = null;
    target.integralTotalText = null;
    target.integralCurText = null;

    // Removing each listener drops the fragment reference that the listener captured from its
    // view; the view7f field is then nulled as well.
    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
    view7f08028f.setOnClickListener(null);
    view7f08028f = null;
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    view7f0801c5.setOnClickListener(null);
    view7f0801c5 = null;
    view7f080517.setOnClickListener(null);
    view7f080517 = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f08024f.setOnClickListener(null);
    view7f08024f = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;

    // The base binding is released last, after this class has cleared its own state.
    super.unbind();
  }
}

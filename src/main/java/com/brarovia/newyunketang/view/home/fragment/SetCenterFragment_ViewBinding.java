/*
 * Binds a SetCenterFragment's views from a source view with ButterKnife helpers and routes their
 * clicks to the fragment. The constructor fills three typed fields on the target and puts a
 * debounced click listener on eleven views. Ten of them call onClick and the go_set view calls
 * onClickOutline. Each clicked view is also kept in a field here so that unbind can detach its
 * listener later. unbind clears everything it set and then calls the base unbind; it may run only
 * once per instance.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class SetCenterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; unbind sets it to null and uses that to reject a second call.
   */
  private SetCenterFragment target;

  /**
   * Each of these View fields keeps one view that got a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View view2131296251;

  private View view2131296375;

  private View view2131296334;

  private View view2131296269;

  private View view2131296323;

  private View view2131296265;

  private View view2131296259;

  private View view2131296336;

  private View view2131296341;

  private View view2131296307;

  private View view2131296340;

  public SetCenterFragment_ViewBinding(final SetCenterFragment target, View source) {
    // The base binding is given the target and the source view's Context before any field of the
    // target is set.
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that quotes the description string when the
    // id is missing or the view has the wrong type, so a layout without these ids cannot bind.
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
    target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadIV'", ImageView.class);
    // normal_qa is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.normal_qa, "field 'normalQATV' and method 'onClick'");
    target.normalQATV = Utils.castView(view, R.id.normal_qa, "field 'normalQATV'", TextView.class);
    view2131296251 = view;
    // The debouncing listener drops rapid repeat clicks and hands the rest to the fragment's
    // single onClick, which has to tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "method 'onClick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_manager, "method 'onClick'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
    view2131296269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_manager, "method 'onClick'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alredy_study, "method 'onClick'");
    view2131296265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_school, "method 'onClick'");
    view2131296259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lesson, "method 'onClick'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_message, "method 'onClick'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_active_code, "method 'onClick'");
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // go_set is the only view sent to onClickOutline instead of onClick.
    view = Utils.findRequiredView(source, R.id.go_set, "method 'onClickOutline'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fragment's fields can
    // still be nulled afterwards.
    SetCenterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field first means a second unbind throws instead of touching views that were
    // already released.
    this.target = null;

    target.userNameTV = null;
    target.userHeadIV = null;
    target.normalQATV = null;

    // Each listener is removed because the anonymous listener holds the fragment; leaving it on
    // the view would keep the fragment reachable from the view tree.
    view2131296251.setOnClickListener(null);
    view2131296251 = null;

    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296269.setOnClickListener(null);
    view2131296269 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296265.setOnClickListener(null);
    view2131296265 = null;
    view2131296259.setOnClickListener(null);
    view2131296259 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;

    // The base binding is released last, after this class's own references are cleared.
    super.unbind();
  }
}

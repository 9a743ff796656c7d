/*
 * Connects a MessageActivity to its layout: the constructor finds the tab layout and the pager,
 * sends clicks on the back view to onClick, and reads the tab title array from the source view's
 * resources into messageTabName. unbind clears the two view fields and the back listener, then
 * unbinds the base. The title array is not reset on unbind, so messageTabName keeps its value
 * afterward.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageActivity target;

  private View view7f090070;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view is the lookup root; the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    Context context = source.getContext();
    // Read once at bind time from the resources of the source view's context and not refreshed
    // later.
    target.messageTabName = context.getResources().getStringArray(com.brarovia.newyunketang.R.array.message_tab_name);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws because target was already nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;

    super.unbind();
  }
}

/*
 * Connects CouponFragment's annotated fields and handlers to the views in its layout and clears
 * them again. The constructor fills the view fields, attaches a text watcher to the code box and a
 * click listener to the redeem button, and loads the tab name array; unbind reverses this, after
 * which the fragment's view fields are null. The two views with listeners are kept here so that
 * unbind can detach them.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class CouponFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CouponFragment target;

  private View couponCodeView;
  private TextWatcher couponCodeWatcher;
  private View changeCouponView;

  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each required lookup fails, citing the quoted field description, when the layout lacks the
    // view or the view has the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.searchContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.search_container, "field 'searchContainer'");
    target.errorTipsTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.error_tips, "field 'errorTipsTV'", TextView.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.coupon_code, "field 'couponCodeET' and method 'onTextChanged'");
    target.couponCodeET = Utils.castView(view, com.brarovia.newyunketang.R.id.coupon_code, "field 'couponCodeET'", EditText.class);
    couponCodeView = view;
    // Only onTextChanged is passed on to the fragment; the before and after callbacks do nothing.
    couponCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(couponCodeWatcher);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.change_coupon, "method 'onClick'");
    changeCouponView = view;
    // The debouncing listener ignores a tap that follows too closely on the previous one, so a
    // double tap sends one redemption request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.couponTabName = res.getStringArray(com.brarovia.newyunketang.R.array.my_coupon_tab_name);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.searchContainer = null;
    target.errorTipsTV = null;
    target.couponCodeET = null;
    target.refreshLayout = null;

    ((TextView) couponCodeView).removeTextChangedListener(couponCodeWatcher);
    couponCodeWatcher = null;
    couponCodeView = null;
    changeCouponView.setOnClickListener(null);
    changeCouponView = null;

    super.unbind();
  }
}

/*
 * Connects the fragment's fields to its inflated layout. The constructor looks up the recycler and
 * refresh views by id and loads the tab-name string array, and unbind clears the view fields.
 */
package com.brarovia.newyunketang.view.myOrder.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyOrderFragment target;

  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    // The base binding is set up first with the source view's context.
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.orderTabName = source.getContext().getResources().getStringArray(com.brarovia.newyunketang.R.array.order_tab_name);
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the string array stays set on the fragment.
    target.recyclerView = null;
    target.refreshLayout = null;

    super.unbind();
  }
}

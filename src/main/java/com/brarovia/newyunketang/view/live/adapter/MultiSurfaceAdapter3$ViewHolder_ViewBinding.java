/*
 * Looks up the holder's video container and loading text in the item view, and clears both again
 * on unbind; ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class MultiSurfaceAdapter3$ViewHolder_ViewBinding implements Unbinder {
  private MultiSurfaceAdapter3.ViewHolder target;

  public MultiSurfaceAdapter3$ViewHolder_ViewBinding(MultiSurfaceAdapter3.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the inflated layout lacks the id or the view has another type.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.item_live_parent, "field 'videoContainer'", RelativeLayout.class);
    target.loadingTV = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiSurfaceAdapter3.ViewHolder target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.loadingTV = null;
  }
}

/*
 * Binds a FeedBackAdapter row holder's img and delete ImageViews into its imgIV and deleteIV
 * fields, and unbind clears both.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class FeedBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackAdapter.ViewHolder target;

  public FeedBackAdapter$ViewHolder_ViewBinding(FeedBackAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not an ImageView.
    target.imgIV = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgIV'", ImageView.class);
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete, "field 'deleteIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIV = null;
    target.deleteIV = null;
  }
}

/*
 * Binds LiveUserListDialog's title and list views by id and type. Taps on the close button, which
 * has no field, go through a debouncing listener to onViewClicked. unbind clears both fields,
 * removes that listener and throws if it is called a second time.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveUserListDialog_ViewBinding implements Unbinder {
  private LiveUserListDialog target;

  /**
   * The close button is referenced only here, so that unbind can detach its listener.
   */
  private View ibtCloseView;

  public LiveUserListDialog_ViewBinding(final LiveUserListDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.recyclerOnline = Utils.findRequiredViewAsType(source, R.id.recycler_online, "field 'recyclerOnline'", RecyclerView.class);
    // Only the method needs this view, so it is looked up without a cast.
    View view = Utils.findRequiredView(source, R.id.ibt_close, "method 'onViewClicked'");
    ibtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveUserListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerOnline = null;

    ibtCloseView.setOnClickListener(null);
    ibtCloseView = null;
  }
}

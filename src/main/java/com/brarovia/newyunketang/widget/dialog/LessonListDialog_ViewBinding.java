/*
 * Puts the R.id.recycler view found in the source into the dialog's recyclerView field, and clears
 * that field in unbind. unbind may run only once.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class LessonListDialog_ViewBinding implements Unbinder {
  private LessonListDialog target;

  public LessonListDialog_ViewBinding(LessonListDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks this view or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LessonListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

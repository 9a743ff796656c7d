/*
 * Connects a LaunchSearchSchoolDetailActivity to its layout. The constructor looks up the recycler
 * and search views, stores them on the activity, and puts a debounced click listener on the cancel
 * view that forwards clicks to the activity's onClick. unbind undoes this once: it clears the
 * fields and the listener, then runs the base binding's own cleanup.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class LaunchSearchSchoolDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LaunchSearchSchoolDetailActivity target;

  private View view7f090097;

  public LaunchSearchSchoolDetailActivity_ViewBinding(LaunchSearchSchoolDetailActivity target) {
    // Views are searched from the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchSearchSchoolDetailActivity_ViewBinding(final LaunchSearchSchoolDetailActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.searchET = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.search, "field 'searchET'", EditText.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.cancel, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchSearchSchoolDetailActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.searchET = null;

    view7f090097.setOnClickListener(null);
    view7f090097 = null;

    super.unbind();
  }
}

/*
 * Binds DownloadActivity's views and handlers. The constructor finds the recycler, the control
 * container and the three check boxes by id and stores each in the activity's fields. It routes
 * check changes to onCheckedChange, and clicks on back and delete to onClick. Each view that has a
 * listener is also kept here, so unbind can detach the listener, clear the activity's fields and
 * then run the base unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class DownloadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DownloadActivity target;

  private View view7f09009b;

  private View view7f090370;

  private View view7f090218;

  private View view7f090070;

  private View view7f090102;

  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredView throws if an id is missing from the layout, and the description string
    // names the field or method in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.downloadControlContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.download_control_bottom, "field 'downloadControlContainer'");
    View view;
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.cancel_select_all, "field 'cancelSelectAllCB' and method 'onCheckedChange'");
    target.cancelSelectAllCB = Utils.castView(view, com.brarovia.newyunketang.R.id.cancel_select_all, "field 'cancelSelectAllCB'", CheckBox.class);
    view7f09009b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.start_all, "field 'startAllCB' and method 'onCheckedChange'");
    target.startAllCB = Utils.castView(view, com.brarovia.newyunketang.R.id.start_all, "field 'startAllCB'", CheckBox.class);
    view7f090370 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.manage, "field 'manageCB' and method 'onCheckedChange'");
    target.manageCB = Utils.castView(view, com.brarovia.newyunketang.R.id.manage, "field 'manageCB'", CheckBox.class);
    view7f090218 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090070 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap on back or delete reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.delete, "method 'onClick'");
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds any bound view after unbinding.
    target.recyclerView = null;
    target.downloadControlContainer = null;
    target.cancelSelectAllCB = null;
    target.startAllCB = null;
    target.manageCB = null;

    ((CompoundButton) view7f09009b).setOnCheckedChangeListener(null);
    view7f09009b = null;
    ((CompoundButton) view7f090370).setOnCheckedChangeListener(null);
    view7f090370 = null;
    ((CompoundButton) view7f090218).setOnCheckedChangeListener(null);
    view7f090218 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;

    // The base unbind runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}

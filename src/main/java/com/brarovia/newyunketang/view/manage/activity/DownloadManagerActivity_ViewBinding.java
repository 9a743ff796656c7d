/*
 * Connects the activity's annotated fields and handlers to views in its layout, and later detaches
 * them. The constructor looks up each required view in source and casts it where a typed field is
 * needed. It installs listeners that forward checked changes to onCheckedChanged and clicks to
 * onClick. References to the views with listeners are kept in fields, so unbind can remove those
 * listeners, null the activity's fields and then call the parent unbind.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class DownloadManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private DownloadManagerActivity target;

  private View manageView;
  private View downloadControlTopView;
  private View cancelSelectAllView;
  private View startAllView;
  private View backView;
  private View deleteView;

  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target) {
    // Binding against the window's decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.freeSpaceTV = Utils.findRequiredViewAsType(source, R.id.free_space, "field 'freeSpaceTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws with the given description if the id is missing, and castView checks
    // the type. view is reused so that each view with a listener can be stored for unbind.
    target.manageCB = Utils.castView(view = Utils.findRequiredView(source, R.id.manage, "field 'manageCB' and method 'onCheckedChanged'"), R.id.manage, "field 'manageCB'", CheckBox.class);
    manageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.downloadControlTop = view = Utils.findRequiredView(source, R.id.download_control_top, "field 'downloadControlTop' and method 'onClick'");
    downloadControlTopView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so onClick does
    // not run twice for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // downloadControlBottom has no handler, so it is bound to the field but not stored for unbind.
    target.downloadControlBottom = Utils.findRequiredView(source, R.id.download_control_bottom, "field 'downloadControlBottom'");
    target.cancelSelectAllCB = Utils.castView(view = Utils.findRequiredView(source, R.id.cancel_select_all, "field 'cancelSelectAllCB' and method 'onCheckedChanged'"), R.id.cancel_select_all, "field 'cancelSelectAllCB'", CheckBox.class);
    cancelSelectAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.startAllCB = Utils.castView(view = Utils.findRequiredView(source, R.id.start_all, "field 'startAllCB' and method 'onCheckedChanged'"), R.id.start_all, "field 'startAllCB'", CheckBox.class);
    startAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // back and delete have no field in the activity; only their click listeners are bound.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadManagerActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeSpaceTV = null;
    target.recyclerView = null;
    target.manageCB = null;
    target.downloadControlTop = null;
    target.downloadControlBottom = null;
    target.cancelSelectAllCB = null;
    target.startAllCB = null;

    ((CompoundButton) manageView).setOnCheckedChangeListener(null);
    manageView = null;
    downloadControlTopView.setOnClickListener(null);
    downloadControlTopView = null;
    ((CompoundButton) cancelSelectAllView).setOnCheckedChangeListener(null);
    cancelSelectAllView = null;
    ((CompoundButton) startAllView).setOnCheckedChangeListener(null);
    startAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // The parent unbind runs last, after this class has released everything it bound.
    super.unbind();
  }
}

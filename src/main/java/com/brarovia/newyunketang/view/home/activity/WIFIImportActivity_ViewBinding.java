/*
 * Connects WIFIImportActivity to its layout. It finds the Wi-Fi name, address, progress bar, file
 * name, file progress and help views and stores them in the activity's fields. Taps on the
 * address, help and back views go to onClick through debouncing listeners. Those three views are
 * also kept here so unbind can remove their listeners, and unbind may run only once.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class WIFIImportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WIFIImportActivity target;

  private View ipView;

  private View questionView;

  private View backView;

  public WIFIImportActivity_ViewBinding(WIFIImportActivity target) {
    // Searches the whole window, starting from its decor view, for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public WIFIImportActivity_ViewBinding(final WIFIImportActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.wifiNameTV = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifiNameTV'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ip, "field 'ipTV' and method 'onClick'");
    target.ipTV = Utils.castView(view, R.id.ip, "field 'ipTV'", TextView.class);
    ipView = view;
    // Rapid repeated taps are merged, so onClick runs once for them and then switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.fileNameTV = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameTV'", TextView.class);
    target.fileProgressTV = Utils.findRequiredViewAsType(source, R.id.file_progress, "field 'fileProgressTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question, "field 'questionTV' and method 'onClick'");
    target.questionTV = Utils.castView(view, R.id.question, "field 'questionTV'", TextView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back id belongs to a different R class, matching the case label in the activity's
    // onClick.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    WIFIImportActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiNameTV = null;
    target.ipTV = null;
    target.progressBar = null;
    target.fileNameTV = null;
    target.fileProgressTV = null;
    target.questionTV = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    ipView.setOnClickListener(null);
    ipView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}

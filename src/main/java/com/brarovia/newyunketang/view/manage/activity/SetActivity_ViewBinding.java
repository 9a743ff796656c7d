/*
 * Connects SetActivity's layout to its fields and handlers using ButterKnife. The constructor
 * looks up every required view, assigns the ones the activity keeps as fields, and attaches
 * listeners that forward events into the activity. The two switches forward to onCheckedChanged,
 * and the other clickable views forward to onClick or onClickOutline through debouncing click
 * listeners. Every view that gets a listener is also held in a private field, so unbind can detach
 * it later. A binding can be unbound only once: after unbind clears the target, a second call
 * throws.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity receiving the bindings. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private SetActivity target;

  /**
   * Each private View field below holds one view that had a listener attached. It is kept only so
   * unbind can remove that listener and drop the reference.
   */
  private View view7f090129;

  private View view7f09012a;

  private View view7f090323;

  private View view7f090214;

  private View view7f090108;

  private View view7f090236;

  private View view7f090083;

  private View view7f0900af;

  private View view7f09001d;

  private View view7f0902c3;

  private View view7f0903f6;

  private View view7f090070;

  private View view7f090213;

  private View view7f0900bf;

  private View view7f0900c0;

  /**
   * Binds against the activity's window decor view. The content view must already be set when this
   * runs, or the required-view lookups fail.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string only names the
    // field and method in that error. The view is cast to SwitchCompat for the field, and
    // separately to CompoundButton to register the checked-change listener.
    view = Utils.findRequiredView(source, R.id.enable_3g_download_video, "field 'enable3gDownloadSC' and method 'onCheckedChanged'");
    target.enable3gDownloadSC = Utils.castView(view, R.id.enable_3g_download_video, "field 'enable3gDownloadSC'", SwitchCompat.class);
    view7f090129 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The watch-video switch is wired like the download switch and reaches the same
    // onCheckedChanged. The activity has to tell the two apart by the CompoundButton argument.
    view = Utils.findRequiredView(source, R.id.enable_3g_watch_video, "field 'enable3gWatchSC' and method 'onCheckedChanged'");
    target.enable3gWatchSC = Utils.castView(view, R.id.enable_3g_watch_video, "field 'enable3gWatchSC'", SwitchCompat.class);
    view7f09012a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // These two text views are only assigned, with no listener. They get no private view field,
    // and unbind only nulls them.
    target.catchCountTV = Utils.findRequiredViewAsType(source, R.id.catch_count, "field 'catchCountTV'", TextView.class);
    target.versionNameTV = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_school, "field 'searchSchoolTV' and method 'onClick'");
    target.searchSchoolTV = Utils.castView(view, R.id.search_school, "field 'searchSchoolTV'", TextView.class);
    view7f090323 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored in androidLacTV although its layout id is m3u8_test. The binding follows the id, not
    // the field name.
    view = Utils.findRequiredView(source, R.id.m3u8_test, "field 'androidLacTV' and method 'onClick'");
    target.androidLacTV = Utils.castView(view, R.id.m3u8_test, "field 'androidLacTV'", TextView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkTV = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkTV'", TextView.class);
    // Bound as a TextView, so the cast fails at bind time if the destroyUser element in the layout
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.destroyUser, "field 'destroyUserLayout' and method 'onClick'");
    target.destroyUserLayout = Utils.castView(view, R.id.destroyUser, "field 'destroyUserLayout'", TextView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for their click handler. The activity keeps no field for
    // them, but the binding still holds each one so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.modify_password, "method 'onClick'");
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_active_code, "method 'onClick'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_version, "method 'onClick'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    view7f09001d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptPy, "method 'onClick'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userPy, "method 'onClick'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the xiaoxiaoribenyu R class, unlike the other ids here, but the lookup
    // still searches the same source view. This view and the three after it route to
    // onClickOutline instead of onClick.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClickOutline'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClickOutline'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_catch, "method 'onClickOutline'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_import, "method 'onClickOutline'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views from this layout.
    target.enable3gDownloadSC = null;
    target.enable3gWatchSC = null;
    target.catchCountTV = null;
    target.versionNameTV = null;
    target.searchSchoolTV = null;
    target.androidLacTV = null;
    target.checkTV = null;
    target.destroyUserLayout = null;

    ((CompoundButton) view7f090129).setOnCheckedChangeListener(null);
    view7f090129 = null;
    ((CompoundButton) view7f09012a).setOnCheckedChangeListener(null);
    view7f09012a = null;
    // The remaining views had only click listeners, so clearing setOnClickListener is enough
    // before each reference is dropped.
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f09001d.setOnClickListener(null);
    view7f09001d = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;

    // The parent's unbind runs only after this class has released all of its own views.
    super.unbind();
  }
}

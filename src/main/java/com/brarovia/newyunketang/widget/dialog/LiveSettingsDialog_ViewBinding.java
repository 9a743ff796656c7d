/*
 * Wires LiveSettingsDialog's views once its layout is inflated, and undoes that wiring on unbind.
 * The constructor assigns six fields by id and type. It then finds the close button and stores it
 * both in the dialog's field and in ibCloseLiveSettingView. Finally it attaches a debouncing
 * listener that forwards taps to the dialog's onViewClicked. unbind may run only once; it clears
 * every field and detaches that listener.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveSettingsDialog_ViewBinding implements Unbinder {
  private LiveSettingsDialog target;

  /**
   * Held only so that unbind can remove the click listener installed on it.
   */
  private View ibCloseLiveSettingView;

  public LiveSettingsDialog_ViewBinding(final LiveSettingsDialog target, View source) {
    this.target = target;

    target.radio_group_live_settings = Utils.findRequiredViewAsType(source, R.id.radio_group_live_settings, "field 'radio_group_live_settings'", RadioGroup.class);
    target.radio_button_live_settings_1 = Utils.findRequiredViewAsType(source, R.id.radio_button_live_settings_1, "field 'radio_button_live_settings_1'", RadioButton.class);
    target.radio_button_live_settings_2 = Utils.findRequiredViewAsType(source, R.id.radio_button_live_settings_2, "field 'radio_button_live_settings_2'", RadioButton.class);
    target.item_live_settings_camera = Utils.findRequiredViewAsType(source, R.id.item_live_settings_camera, "field 'item_live_settings_camera'", LinearLayout.class);
    target.item_live_settings_beauty = Utils.findRequiredViewAsType(source, R.id.item_live_settings_beauty, "field 'item_live_settings_beauty'", LinearLayout.class);
    target.item_live_settings_microphone = Utils.findRequiredViewAsType(source, R.id.item_live_settings_microphone, "field 'item_live_settings_microphone'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    View view = Utils.findRequiredView(source, R.id.ib_close_live_setting, "field 'ib_close_live_setting' and method 'onViewClicked'");
    target.ib_close_live_setting = Utils.castView(view, R.id.ib_close_live_setting, "field 'ib_close_live_setting'", ImageButton.class);
    ibCloseLiveSettingView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveSettingsDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio_group_live_settings = null;
    target.radio_button_live_settings_1 = null;
    target.radio_button_live_settings_2 = null;
    target.item_live_settings_camera = null;
    target.item_live_settings_beauty = null;
    target.item_live_settings_microphone = null;
    target.ib_close_live_setting = null;

    // Removing the listener breaks the view's reference to the anonymous listener, and through it
    // to the dialog.
    ibCloseLiveSettingView.setOnClickListener(null);
    ibCloseLiveSettingView = null;
  }
}

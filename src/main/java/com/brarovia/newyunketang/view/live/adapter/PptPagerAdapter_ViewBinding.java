/*
 * Loads the tab-title string array into the adapter; ButterKnife.bind with an Activity enters
 * through the View constructor, which forwards to the Context one.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class PptPagerAdapter_ViewBinding implements Unbinder {
  @Deprecated
  public PptPagerAdapter_ViewBinding(PptPagerAdapter target, View source) {
    this(target, source.getContext());
  }

  public PptPagerAdapter_ViewBinding(PptPagerAdapter target, Context context) {
    target.liveTabName = context.getResources().getStringArray(R.array.smallclass_live_play_tab_name);
  }

  /**
   * Only a resource array was bound, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}

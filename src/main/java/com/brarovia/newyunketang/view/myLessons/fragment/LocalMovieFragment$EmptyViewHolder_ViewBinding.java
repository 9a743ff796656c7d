/*
 * Connects the empty-state view holder to its inflated layout. The constructor finds the tips
 * container and two buttons, and sends clicks on either button through a debouncing listener to
 * the holder's single onClick. unbind clears the field and detaches both listeners, and it may run
 * only once.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LocalMovieFragment$EmptyViewHolder_ViewBinding implements Unbinder {
  private LocalMovieFragment.EmptyViewHolder target;

  private View view7f0901aa;

  private View view7f090191;

  /**
   * Each findRequiredView call throws if the id is absent from source; the quoted description only
   * names the field or method in that exception's message.
   */
  public LocalMovieFragment$EmptyViewHolder_ViewBinding(
      final LocalMovieFragment.EmptyViewHolder target, View source) {
    this.target = target;

    View view;
    target.tipsContainer = Utils.findRequiredView(source,
        R.id.tips_container, "field 'tipsContainer'");
    view = Utils.findRequiredView(source, R.id.import_movie, "method 'onClick'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.how_to_use, "method 'onClick'");
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalMovieFragment.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what makes a second unbind fail the null check instead of
    // touching views whose listeners are already detached.
    this.target = null;

    target.tipsContainer = null;

    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}

/*
 * Binding for LocalVideoDetailActivity that finds its recycler and title views inside a root view
 * and sends the back button's clicks to the activity's onClick through a debouncing listener.
 * unbind nulls those fields, removes the listener and then calls the base binding's unbind.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class LocalVideoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocalVideoDetailActivity target;

  private View view7f090070;

  public LocalVideoDetailActivity_ViewBinding(LocalVideoDetailActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public LocalVideoDetailActivity_ViewBinding(final LocalVideoDetailActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // The lookup throws at once if the recycler id is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The back view is kept so unbind can remove the listener, which holds the target.
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalVideoDetailActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTV = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}

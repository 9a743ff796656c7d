/*
 * Binding for LessonCatalogActivity that looks up its recycler and title views inside a root view
 * and routes the back button's clicks to the activity's onClick. It also reads the app name string
 * once, at bind time. unbind undoes this: it nulls the view fields and removes the click listener,
 * then lets the base binding clear its own fields.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class LessonCatalogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LessonCatalogActivity target;

  private View view7f090070;

  public LessonCatalogActivity_ViewBinding(LessonCatalogActivity target) {
    // With no root given, the window's decor view is used, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LessonCatalogActivity_ViewBinding(final LessonCatalogActivity target, View source) {
    // The base binding handles the BaseActivity fields first, using the same context.
    super(target, source.getContext());

    this.target = target;

    View view;
    // A required lookup fails at once if the id is absent or the view has a different type, and
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The back view is kept so unbind can detach its listener later.
    view7f090070 = view;
    // The debouncing listener ignores a second click that arrives too soon after the first, so a
    // quick double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is resolved from the source view's context when binding happens, not each time it
    // is read.
    target.appName =res.getString(com.brarovia.newyunketang.R.string.app_name);
  }

  @Override
  public void unbind() {
    LessonCatalogActivity target = this.target;
    // A second unbind on the same binding throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTV = null;

    // Removing the listener drops the anonymous class, and with it the captured target, from the
    // view.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;

    super.unbind();
  }
}

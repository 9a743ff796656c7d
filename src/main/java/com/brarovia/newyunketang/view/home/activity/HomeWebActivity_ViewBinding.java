/*
 * Connects the back and close views of a HomeWebActivity layout to its onClick method through
 * debouncing listeners. The one-argument constructor searches the window decor view, while the
 * other accepts any source view. unbind clears both listeners and may run only once.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public final class HomeWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeWebActivity target;

  /**
   * The clickable views are kept here only so that unbind can take their listeners off again.
   */
  private View view2131296368;

  private View view2131296455;

  public HomeWebActivity_ViewBinding(HomeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeWebActivity_ViewBinding(final HomeWebActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;

    super.unbind();
  }
}

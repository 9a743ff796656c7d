/*
 * Binds the webView and titleTV fields of an ExamActivity to views in its layout, and sends taps
 * on the back and close views to the activity's onClick. The two-argument constructor looks
 * everything up under a given source view, and the one-argument form uses the window decor view.
 * The clickable views are kept in fields so that unbind can clear their listeners and the
 * activity's view fields.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class ExamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExamActivity target;

  private View view2131296368;

  private View view2131296455;

  public ExamActivity_ViewBinding(ExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Besides requiring the view, the lookup checks that it is a WebView; the quoted text names
    // the field in the error if the check fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296368 = view;
    // The debouncing listener drops a click that arrives right after an earlier one, so a quick
    // double tap calls onClick only once.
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
    // The local copy keeps the activity reachable for nulling its fields after this.target is
    // cleared; a second unbind throws.
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleTV = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;

    super.unbind();
  }
}

/*
 * Connects WebActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up the WebView, the title TextView and the back button, and wires the back
 * button to target.onClick. unbind undoes all of this, and it may run only once.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebActivity target;

    private View backView;

    public WebActivity_ViewBinding(WebActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);

        // Kept in a field only so that unbind can remove the listener later.
        backView = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap calls onClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind call fails here because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.titleTV = null;

        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}

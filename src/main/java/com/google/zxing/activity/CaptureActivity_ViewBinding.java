/*
 * Binds the CaptureActivity's title bar, scanner surface, viewfinder overlay and notice text to
 * views found under a root view. Each lookup uses Utils.findRequiredViewAsType, so a missing id or
 * wrong view class fails at construction. unbind nulls those fields and then hands off to the base
 * binding's unbind.
 */
package com.google.zxing.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.google.zxing.view.ViewfinderView;

public class CaptureActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CaptureActivity target;

    public CaptureActivity_ViewBinding(CaptureActivity activity) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
        // The base binding gets only the source view's context, not the view itself.
        super(target, source.getContext());
        this.target = target;
        target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", SurfaceView.class);
        target.mViewfinderContent = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'mViewfinderContent'", ViewfinderView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        CaptureActivity target = this.target;
        if (target != null) {
            // Clearing target first makes any second unbind call reach the IllegalStateException
            // below.
            this.target = null;
            target.mRlBack = null;
            target.mTvTitle = null;
            target.mScannerView = null;
            target.mViewfinderContent = null;
            target.mTvNotice = null;
            // The base class is unbound only after this class's fields are cleared.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds the slide and video-grid views of the first switch fragment. It fails at bind time if an
 * id is missing or has the wrong type, and clears the fields on unbind, which may run only once.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LivePPTSwitchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LivePPTSwitchFragment target;

    public LivePPTSwitchFragment_ViewBinding(LivePPTSwitchFragment target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.pptContainer = Utils.findRequiredView(source, R.id.ppt_container, "field 'pptContainer'");
        // The video area here is a RecyclerView, matching the grid that fragment builds with its
        // adapter.
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", RecyclerView.class);
        target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
        target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
    }

    @Override
    public void unbind() {
        LivePPTSwitchFragment target = this.target;
        // A second unbind throws because the target reference is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pptContainer = null;
        target.videoContainer = null;
        target.pptIV = null;
        target.pptDrawIV = null;

        super.unbind();
    }
}

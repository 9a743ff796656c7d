/*
 * Binds the views of the second slide/video switch fragment, connects the orientation button to
 * the fragment's onClick, and undoes both on unbind. The constructor must run after the layout is
 * inflated, and unbind may run only once.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.widget.WaterView;

public class LivePPTSwitchFragment2_ViewBinding extends BaseFragment_ViewBinding {
    private LivePPTSwitchFragment2 target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's field is cleared.
     */
    private View switchVideoSizeView;

    public LivePPTSwitchFragment2_ViewBinding(LivePPTSwitchFragment2 target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.pptContainer = Utils.findRequiredView(source, R.id.ppt_container, "field 'pptContainer'");
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.remote_view_container, "field 'videoContainer'", RelativeLayout.class);
        target.bottomContainer = Utils.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
        target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
        target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
        // One lookup serves both the field and the listener. The description names both uses, so a
        // missing id is reported for each.
        View view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeIV' and method 'onClick'");
        target.switchVideoSizeIV = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeIV'", ImageView.class);
        switchVideoSizeView = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables after the
        // current one, so a quick double tap does not request two orientation changes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
        target.emptyPPTContainer = Utils.findRequiredViewAsType(source, R.id.empty_ppt_container, "field 'emptyPPTContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LivePPTSwitchFragment2 target = this.target;
        // A repeated unbind throws because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pptContainer = null;
        target.videoContainer = null;
        target.bottomContainer = null;
        target.pptIV = null;
        target.pptDrawIV = null;
        target.switchVideoSizeIV = null;
        target.watermarkIV = null;
        target.emptyPPTContainer = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        switchVideoSizeView.setOnClickListener(null);
        switchVideoSizeView = null;

        super.unbind();
    }
}

/*
 * Shows either a slide with its SVG drawing overlay or a single shared-screen video surface, plus
 * a watermark, inside a live room hosted by MultiFunctionLiveRTMActivity2. On attach it observes
 * the activity's LiveData for the slide URL, the drawing, the share-screen flag and the watermark
 * settings. The share-screen flag picks slide or video mode, but only in live model 1. The video
 * surface belongs to the activity's remote-video list and is moved into this fragment's container
 * whenever video is shown or the screen rotates. A button asks the activity to switch orientation,
 * and rotation resizes the bottom area.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.view.live.dto.UserItem;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.enums.WaterType;

public class LivePPTSwitchFragment2 extends BaseFragment {

    @BindView(R.id.ppt_container)
    View pptContainer;
    @BindView(R.id.remote_view_container)
    RelativeLayout videoContainer;
    @BindView(R.id.bottom_container)
    View bottomContainer;
    @BindView(R.id.ppt)
    ImageView pptIV;
    @BindView(R.id.ppt_draw)
    SVGImageView pptDrawIV;
    @BindView(R.id.switch_video_size)
    ImageView switchVideoSizeIV;
    @BindView(R.id.watermark)
    WaterView watermarkIV;

    @OnClick(R.id.switch_video_size)
    public void onClick(View view){
        // Toggles orientation: in landscape it asks for portrait, otherwise for landscape. The
        // host must be MultiFunctionLiveRTMActivity2 for the cast to succeed.
        if (ScreenUtils.isLandscape()){
            ((MultiFunctionLiveRTMActivity2)getActivity()).portraitConfig();
        }else {
            ((MultiFunctionLiveRTMActivity2)getActivity()).landscapeConfig(false);
        }
    }

    @BindView(R.id.empty_ppt_container)
    ConstraintLayout emptyPPTContainer;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_live_ppt_switch;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout parameters are edited in place: full height in landscape and 210 dp in
        // portrait. The button's selected state marks landscape.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
        if (ScreenUtils.isLandscape()){
            switchVideoSizeIV.setSelected(true);
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        }else {
            switchVideoSizeIV.setSelected(false);
            params.height = DensityUtils.dp2px(210);
        }
        // When video is showing, the surface is detached now and added back 200 ms later through a
        // handler on the current thread's looper, so the container is rebuilt after the
        // configuration change.
        if (videoContainer.getVisibility() == View.VISIBLE){
            if (videoContainer.getChildCount() > 0)
                videoContainer.removeAllViews();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupRemoteVideo();
                }
            },200);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Observers are registered only if the host is MultiFunctionLiveRTMActivity2. With the
        // fragment as lifecycle owner, updates arrive only while it is started, after its views
        // are bound, and stop when it is destroyed.
        if (getActivity() instanceof MultiFunctionLiveRTMActivity2) {
            ((MultiFunctionLiveRTMActivity2) getActivity()).getDrawSVGInfo().observe(this, new Observer<SVG>() {
                @Override
                public void onChanged(SVG svg) {
                    drawPPT(svg);
                }
            });
            ((MultiFunctionLiveRTMActivity2) getActivity()).getPPTUrl().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    setPPT(s);
                }
            });
            ((MultiFunctionLiveRTMActivity2) getActivity()).getShareScreenData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    switchMode(aBoolean);
                }
            });
            ((MultiFunctionLiveRTMActivity2) getActivity()).getWaterInfoData().observe(this, new Observer<WaterDto>() {
                @Override
                public void onChanged(WaterDto waterDto) {
                    showWater(waterDto);
                }
            });
        }
    }

    /**
     * Returns the host's live model, or 0 for any other host, which makes switchMode do nothing.
     */
    private int getLiveModel() {
        if (getActivity() instanceof MultiFunctionLiveRTMActivity2) {
            return ((MultiFunctionLiveRTMActivity2) getActivity()).getLiveModel();
        } else if (getActivity() instanceof MultiFunctionLiveRTMActivity2) {
            return ((MultiFunctionLiveRTMActivity2) getActivity()).getLiveModel();
        } else {
            return 0;
        }
    }

    private void switchMode(boolean isShareScreen){
        LogUtils.d("LiveModel:" + getLiveModel());
        if (getLiveModel() != 1)
            return;
        // A true flag shows the shared screen in place of the slide; false restores the slide and
        // drops the surface.
        if (isShareScreen) {
            videoModel();
        }else {
            pptModel();
        }
    }

    private void videoModel(){
        pptContainer.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        setupRemoteVideo();
    }

    private void pptModel(){
        pptContainer.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);
        // Detaches the surface so it can be attached to another container.
        if (videoContainer.getChildCount() > 0)
            videoContainer.removeAllViews();
    }

    private void setupRemoteVideo() {
        if (getActivity() instanceof MultiFunctionLiveRTMActivity2){
            UserItem user = null;
            // Picks the first remote user with uid 1. If there is none, the method returns and the
            // container stays empty.
            for (UserItem userItem : ((MultiFunctionLiveRTMActivity2) getActivity()).getRemoteVideos()){
                if (userItem.getUid() == 1) {
                    user = userItem;
                    break;
                }
            }
            if (user == null)
                return;
            // A view can have only one parent, and addView throws if it already has one, so the
            // surface is first taken out of its current parent. removeAllViews also removes any
            // other children of that parent.
            if (user.getSurfaceView().getParent() != null)
                ((ViewGroup) user.getSurfaceView().getParent()).removeAllViews();
            videoContainer.addView(user.getSurfaceView());
        }
    }

    private void drawPPT(SVG svg){
        pptDrawIV.setSVG(svg);
    }

    private void setPPT(String url){
        GlideApp.with(getContext()).load(url).into(pptIV);
    }

    //显示水印
    private void showWater(WaterDto waterDto) {
        // An updated watermark skips Glide's disk and memory caches, so a new image at the same
        // URL is fetched again. Otherwise cached copies may be used.
        if (waterDto.isUpdate()) {
            LogUtils.d("显示新水印");
            GlideApp.with(this).load(waterDto.getWatermarkUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(watermarkIV);
        } else {
            LogUtils.d("显示老水印");
            GlideApp.with(this).load(waterDto.getWatermarkUrl()).into(watermarkIV);
        }
        if (waterDto.getOpacity() != null) {
            // Opacity is on a 0–255 scale. For example, 128 becomes alpha 128/255 ≈ 0.50, and 255
            // is fully opaque.
            int opacity = waterDto.getOpacity();
            watermarkIV.setAlpha(opacity / 255f);
        }
        // A null opacity or interval is passed as 0. The type selects the display mode before the
        // view starts.
        initWater(waterDto.getIs_fix_watermark(), waterDto.getOpacity() == null ? 0 : waterDto.getOpacity(), waterDto.getInterval() == null ? 0 : waterDto.getInterval());
        watermarkIV.start();
    }

    private void initWater(int type, int opacity, int interval) {
        // Compares the numeric type with each WaterType's code. A code that matches none leaves
        // the view uninitialised for this call, although start() is still called afterwards.
        if (WaterType.FLOAT_TYPE.getWaterType() == type) { //飘浮水印
            watermarkIV.init(WaterType.FLOAT_TYPE, opacity, interval);
        } else if (WaterType.FIXED_TYPE.getWaterType() == type) { //固定水印
            watermarkIV.init(WaterType.FIXED_TYPE, opacity, interval);
        } else if (WaterType.MARQUEE.getWaterType() == type) { //走马灯水印
            watermarkIV.init(WaterType.MARQUEE, opacity, interval);
        } else if (WaterType.NONE.getWaterType() == type) { //不显示水印
            watermarkIV.init(WaterType.NONE, opacity, interval);
        } else if (WaterType.EVERY_WHERE.getWaterType() == type) {
            watermarkIV.init(WaterType.EVERY_WHERE, opacity, interval);
        }
    }
}

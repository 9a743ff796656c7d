/*
 * Plays a live class to a student in one of three models: a VLC pull stream, PPT slides with Agora
 * audio and video, or PPT slides with audio only. initViews reads the model from the intent extras
 * and builds the tabs, the remote-video grid, the hide handler, the RTC engine and the chat-room
 * listeners, then either starts VLC or joins the RTC channel at once. Chat-room events drive the
 * raise-hand (link mic) flow, slide and drawing updates, quiz, sign-in and prize dialogs, mute
 * state and screen sharing. Fragments observe state through the MutableLiveData getters. VLC is
 * paused and resumed with the activity, and everything is released in onDestroy.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerLivePPTComponent;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.presenter.LivePullUrlContract;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkContract;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.KeyBoardUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.VLCUtils;
import com.brarovia.newyunketang.view.live.adapter.MultiFunctionLivePagerAdapter;
import com.brarovia.newyunketang.view.live.adapter.MultiSurfaceAdapter;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.UserItem;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.video.dao.WaterDao;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.enums.WaterType;
import com.brarovia.video.utils.WaterUtil;
import com.brarovia.xtchat.XTClient;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTQAMessage;
import com.brarovia.xtchat.dto.XTSignInMessage;
import com.brarovia.xtchat.dto.XTToken;
import com.brarovia.xtchat.listener.BindUidListener;
import com.brarovia.xtchat.listener.LinkListener;
import com.brarovia.xtchat.listener.LiveListener;
import com.brarovia.xtchat.listener.MessageListener;
import com.brarovia.xtchat.listener.MuteListener;
import com.brarovia.xtchat.listener.OnlineUserChangeListener;
import com.brarovia.xtchat.listener.PPTChangeListener;
import com.brarovia.xtchat.listener.PPTDataLoadListener;
import com.brarovia.xtchat.listener.PPTDrawListener;
import com.brarovia.xtchat.listener.PrizeDrawListener;
import com.brarovia.xtchat.listener.QAStateChangeListener;
import com.brarovia.xtchat.listener.ShareScreenListener;
import com.brarovia.xtchat.listener.SignInListener;
import com.brarovia.xtchat.manager.ChatManager;
import com.google.android.material.tabs.TabLayout;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * The activity is the view for both presenters, so their results come back through showLivePullUrl
 * and showWatermark, and it also receives VLC player events in onEvent. RTC callbacks that change
 * remoteVideos or views are posted with runOnUiThread before touching any field.
 */
@Deprecated
public class MultiFunctionLiveActivity extends BaseActivity implements WatermarkContract.View, MediaPlayer.EventListener
        , LivePullUrlContract.View {
    private static final String TAG = "MultiFunctionLive";
    /**
     * Created in initViews for every live model and set to null only in onDestroy. Most helpers
     * check it for null and return silently, so RTC work after destruction is skipped rather than
     * failing.
     */
    private RtcEngine mRtcEngine;
    /**
     * Filled from the intent and replaced by server data when showLivePullUrl gets code 0. While
     * it is null, initLiveInfo returns early, initVlc does nothing and loginXTChatRoom returns
     * without logging in.
     */
    private LivePullUrlEntity.LivePullInfo livePullInfo;
    public static final String EXTRA_LIVE_PULL_INFO = "MultiFunctionLiveActivity_EXTRA_LIVE_PULL_INFO";
    /**
     * The player, its video output and the LibVLC instance are created together in initVlc, and
     * only when a pull URL exists. In the PPT models initViews never calls initVlc, so these stay
     * null and each use of them is guarded.
     */
    private MediaPlayer mediaPlayer;
    private IVLCVout ivlcVout;
    private LibVLC libVLC;
    /**
     * ButterKnife binds these views after the layout from attachLayoutRes is inflated, so they are
     * usable from initViews onwards.
     */
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.surface_container)
    View surfaceContainer;
    @BindView(R.id.video_control_panel)
    View videoControlPanel;
    @BindView(R.id.re_link)
    TextView reLinkTV;
    @BindView(butterknife.R.id.title)
    TextView titleTV;
    @BindView(R.id.title_container)
    View titleContainer;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.vlc_container)
    View vlcContainer;
    @BindView(R.id.video_container)
    CustomRelativeLayout videoContainer;
    @BindView(R.id.remote_video_container)
    FrameLayout bigVideo;
    @BindView(R.id.local_video_container)
    FrameLayout smallVideo;
    @BindView(R.id.multi_remote_video_container)
    RecyclerView multiRemoteVideoContainerRecycler;
    @BindView(R.id.switch_video_size)
    CheckBox switchVideoSizeCB;
    @BindView(R.id.ppt_draw)
    SVGImageView pptDrawIV;
    @BindView(R.id.ppt_container)
    View pptContainer;
    @BindView(R.id.ppt)
    ImageView pptIV;
    @BindView(R.id.cover)
    ImageView coverIV;
    @BindView(R.id.link_mic)
    CardView linkMicView;
    @BindView(R.id.link_mic_name)
    TextView linkMicName;
    @BindView(R.id.watermark)
    WaterView watermarkIV;
    public static final String EXTRA_LESSON_INFO = "MultiFunctionLiveActivity_EXTRA_LESSON_INFO";
    public static final String EXTRA_LESSON_DETAIL_INFO = "MultiFunctionLiveActivity_EXTRA_LESSON_DETAIL_INFO";
    /**
     * TYPE_* selects what the PPT area shows. LIVE_MODEL_* values are compared with
     * liveContent.getLive_type(), so they must match the numbers that field carries.
     */
    public static final int TYPE_VIDEO = 0X0;
    public static final int TYPE_PPT = 0X1;
    public static final int LIVE_MODEL_VLC = 0X0;
    public static final int LIVE_MODEL_PPT_AV = 0X1;
    public static final int LIVE_MODEL_PPT_A_ONLY = 0X2;
    @BindView(R.id.switch_ppt_type)
    ImageView switchPPTTypeIV;
    /**
     * Runs on the main looper and handles only WHAT_HIDE_CONTROL_PANEL, which hides the control
     * panel after a delay.
     */
    private Handler handler;
    private MultiFunctionLivePagerAdapter pagerAdapter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    //点击事件
    @OnClick({R.id.back, R.id.link_mic, R.id.re_link, R.id.reload_live, R.id.surface_container, R.id.switch_ppt_type})
    public void onClick(View view) {
        // Each case maps to one id in the @OnClick list, so a new clickable view needs both a list
        // entry and a case here.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.link_mic:
                // Link-mic state has two flags: isRequestLinkMic turns true on request, and
                // isLinkMic turns true only when linkMicPickUser accepts. A tap while requested
                // but not yet accepted only shows a toast. A tap while linked stops the call and
                // resets both flags. In the VLC model it then leaves the RTC channel and restores
                // player volume, since that model joins only for the call. The PPT models stay in
                // the channel and only mute local streams.
                if (isRequestLinkMic) {
                    //本地已经申请了连麦
                    if (isLinkMic) {
                        //已经连上了，结束连麦
                        XTClient.getInstance().chatRoomManager().stopLinkMic();
                        linkMicView.setVisibility(View.VISIBLE);
                        linkMicName.setText("申请连麦");
                        linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                        isRequestLinkMic = false;
                        isLinkMic = false;
                        if (currentLiveModel == LIVE_MODEL_VLC) {
                            if (mRtcEngine != null) {
                                mRtcEngine.leaveChannel();
                                mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                            }
                            if(mediaPlayer!=null){
                                mediaPlayer.setVolume(100);
                            }
                        } else {
                            if (mRtcEngine != null) {
                                switchUserAudience();
                            }
                        }
                    } else {
                        //别重复举手了！
                        ToastUtil.getToast().show(getApplicationContext(), "请勿重复举手");
                    }
                } else {
                    //还未申请连麦
                    isRequestLinkMic = true;
                    // The label and the red colour mean "waiting". They change only when
                    // linkMicPickUser accepts or when linkMicStatus resets the button.
                    XTClient.getInstance().chatRoomManager().requestLinkMic();
                    linkMicName.setText("等待同意");
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.red));
                }
                break;
            case R.id.re_link:
                loginXTChatRoom();
                break;
            case R.id.reload_live:
                // In the VLC model with no URL yet, the presenter is asked for one and
                // showLivePullUrl starts playback. Otherwise the current media is restarted.
                // pullVideo only acts on a VLC player, which initViews does not create in the PPT
                // models.
                if (currentLiveModel == LIVE_MODEL_VLC) {
                    if (TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                        livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(this));
                    } else {
                        pullVideo();
                    }
                } else {
                    pullVideo();
                }
                break;
            case R.id.surface_container:
                // A tap toggles the panel. Showing it also queues a hide 3000 ms later through the
                // handler.
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
                }
                break;
            case R.id.switch_ppt_type:
                switchType();
                break;
        }
    }

    /**
     * currentType always flips, even when pptModel or videoModel returns early for lack of an
     * engine. refreshRemoteView then follows the new type: the grid is rebuilt for video, or the
     * list is published for PPT.
     */
    private void switchType() {
        if (currentType == TYPE_VIDEO) {
            currentType = TYPE_PPT;
            pptModel();
        } else {
            currentType = TYPE_VIDEO;
            videoModel();
        }
        refreshRemoteView();
    }

    /**
     * Exposes the model chosen in initLiveInfo, so other code can tell a VLC lesson from a PPT
     * lesson.
     */
    public int getLiveModel() {
        return currentLiveModel;
    }

    /**
     * Shows the slide area, hides the grid and gives the adapter an empty list so no remote
     * surfaces render there. remoteVideos itself keeps its items, and posting currentType lets
     * observers switch along.
     */
    private void pptModel() {
        if (mRtcEngine == null) {
            return;
        }
        pptContainer.setVisibility(View.VISIBLE);
        multiRemoteVideoContainerRecycler.setVisibility(View.GONE);
        surfaceAdapter.setNewData(new ArrayList<>());
        currentTypeData.setValue(currentType);
    }

    public MutableLiveData<Integer> getCurrentTypeData() {
        return currentTypeData;
    }

    /**
     * The reverse of pptModel: hides the slides, shows the grid and hands remoteVideos back to the
     * adapter. The grid's layout manager is rebuilt later by refreshRemoteView via
     * setupRemoteVideo.
     */
    private void videoModel() {
        if (mRtcEngine == null) {
            return;
        }
        pptContainer.setVisibility(View.GONE);
        multiRemoteVideoContainerRecycler.setVisibility(View.VISIBLE);
        surfaceAdapter.setNewData(remoteVideos);
        currentTypeData.setValue(currentType);
    }

    /**
     * Touch-down position on the root layout, compared with the release point in onTouch to tell a
     * tap from a drag.
     */
    private float downX = 0, downY = 0;

    @OnTouch(R.id.root_layout)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The test uses OR, so a release within 10 px of the down point on either axis
                // counts as a tap. For example, down (100,100) and up (300,105) gives |dy| = 5 <
                // 10, so the panel toggles and the event is consumed. Other releases return false.
                if (Math.abs(motionEvent.getX() - downX) < 10 || Math.abs(motionEvent.getY() - downY) < 10) {
                    if (videoControlPanel.getVisibility() == View.VISIBLE) {
                        videoControlPanel.setVisibility(View.GONE);
                    } else {
                        videoControlPanel.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 横竖屏切换
     */
    @OnCheckedChanged(R.id.switch_video_size)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !isChecked) {
            portraitConfig();
        } else {
            landscapeConfig();
        }
    }

    /**
     * Set by the mute listeners and read by sendMessage, which refuses to send while it is true.
     */
    private boolean isForbidden = false;
    private boolean isRequestLinkMic = false;
    private boolean isLinkMic = false;
    /**
     * Starts as TYPE_PPT. It changes only through switchType, which the switch button calls and
     * which shareScreen calls while in PPT type.
     */
    private int currentType = TYPE_PPT;
    /**
     * Defaults to the VLC model and keeps that value when initLiveInfo finds no pull info or
     * lesson info in the intent.
     */
    private int currentLiveModel = LIVE_MODEL_VLC;

    /**
     * One UserItem per remote RTC uid, re-sorted on every add with UserItem's own ordering. The
     * same list backs surfaceAdapter and is posted through remoteVideosData.
     */
    private ArrayList<UserItem> remoteVideos = new ArrayList<>();
    private MultiSurfaceAdapter surfaceAdapter = new MultiSurfaceAdapter(remoteVideos);
    private boolean isFirstSetModel = true;//首次有远端视频加入时，按当前类型切换显示模式

    /**
     * The order matters. initLiveInfo must run first because initTabLayout and the branch below
     * depend on currentLiveModel. The handler must exist before anything posts to it. The engine
     * is created before initChatRoom because chat callbacks can join the channel. Every model
     * creates the engine, but only the PPT models join here; the VLC model joins in
     * linkMicPickUser. The watermark is requested only for a logged-in user.
     */
    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        initLiveInfo();
        initTabLayout();
        initMultiRecycler();
        initHandler();
        initializeAgoraEngine();
        initChatRoom();
        if (currentLiveModel == LIVE_MODEL_VLC) {
            vlcContainer.setVisibility(View.VISIBLE);
            pptContainer.setVisibility(View.GONE);
            initVlc();
            // Initial playback starts only if initVlc found a URL. Otherwise playback waits for
            // the reload button or liveStatus to fetch one.
            if (!TextUtils.isEmpty(liveUrl)) {
                LogUtils.d("开始拉流:" + liveUrl);
                pullVideo();
            }
        } else {
            vlcContainer.setVisibility(View.GONE);
            pptContainer.setVisibility(View.VISIBLE);
        }
        if (livePullInfo != null && currentLiveModel != LIVE_MODEL_VLC) {
            // The live id, as text, is the RTC channel name. The cover is hidden because the slide
            // area takes its place.
            joinAgoraChanel(String.valueOf(livePullInfo.getLiveId()));
            coverIV.setVisibility(View.GONE);
        }

        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            UserInfo userInfo = userManager.getLoginUser();
            watermarkPresenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        }

    }

    /**
     * The handler is built once. Each call still queues a hide 3000 ms later, so the panel starts
     * visible and hides by itself.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == WHAT_HIDE_CONTROL_PANEL) {
                        if (videoControlPanel.getVisibility() == View.VISIBLE) {
                            videoControlPanel.setVisibility(View.GONE);
                        }
                    }
                }
            };
        }
        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
    }

    /**
     * Switches to sensor landscape and stretches the video and slide views to the full height.
     * addRule(CENTER_VERTICAL, 0) clears the centring rule. The same LayoutParams object goes to
     * the slide image and its drawing overlay, so both keep identical bounds. Title, bottom area
     * and link-mic button are hidden, and the status bar goes via FLAG_FULLSCREEN.
     */
    private void landscapeConfig() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams pptLayoutParams = (RelativeLayout.LayoutParams) pptIV.getLayoutParams();
        pptLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        pptLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        pptIV.setLayoutParams(pptLayoutParams);
        pptDrawIV.setLayoutParams(pptLayoutParams);
        bottomView.setVisibility(View.GONE);
        titleContainer.setVisibility(View.GONE);
        linkMicView.setVisibility(View.GONE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        refreshRemoteView();
        if (currentLiveModel == LIVE_MODEL_VLC) {

            // While VLC is playing, measuring waits for the next layout pass so the surface
            // already has its landscape size. The listener removes itself, so it runs once per
            // switch.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        measureLiveSize();
                    }
                });
            }
        }
    }

    /**
     * Restores the 200 dp height for video and slides and brings back the portrait chrome. The
     * link-mic button's visibility comes from XTClient.isLinkMicEnable(). Measuring runs at once,
     * and measureLiveSize does nothing without a player.
     */
    private void portraitConfig() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup.LayoutParams pptLayoutParams = pptIV.getLayoutParams();
        pptLayoutParams.height = DensityUtils.dp2px(200);
        pptIV.setLayoutParams(pptLayoutParams);
        pptDrawIV.setLayoutParams(pptLayoutParams);
        surfaceContainer.getLayoutParams().height = DensityUtils.dp2px(200);
        bottomView.setVisibility(View.VISIBLE);
        titleContainer.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        linkMicView.setVisibility(XTClient.getInstance().isLinkMicEnable() ? View.VISIBLE : View.GONE);
        refreshRemoteView();
        measureLiveSize();
    }

    /**
     * The third adapter argument is true for the PPT models. An offscreen limit equal to the page
     * count keeps every page's fragment created, so getLiveChatFragment can find both chat pages
     * through the fragment manager even when they are off screen. Tab labels are set from the
     * adapter's tab items after setupWithViewPager.
     */
    private void initTabLayout() {
        pagerAdapter = new MultiFunctionLivePagerAdapter(getSupportFragmentManager(), this, currentLiveModel != LIVE_MODEL_VLC);
        LogUtils.d("初始化tab：" + pagerAdapter.getTabItems());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(pagerAdapter.getTabItems().get(i).getTabName());
        }
        tabLayout.addOnTabSelectedListener(tabChangeListener);
    }

    /**
     * Switching tabs hides the soft keyboard, which may still be open from a chat input on the
     * page being left.
     */
    private TabLayout.BaseOnTabSelectedListener tabChangeListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            KeyBoardUtil.hideSoftKeyboard(MultiFunctionLiveActivity.this);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onEvent(MediaPlayer.Event event) {
        // Only two events act. Playing hides the cover image, and Buffering at 100 measures the
        // video track. Every other event is logged or ignored.
        switch (event.type) {
            case MediaPlayer.Event.ESAdded:
                LogUtils.d("ESAdded");
                break;
            case MediaPlayer.Event.MediaChanged:
                LogUtils.d("视频切换" + mediaPlayer.getMedia().getUri());
                break;
            case MediaPlayer.Event.Opening:
                break;
            case MediaPlayer.Event.Stopped:
                LogUtils.d("视频已经停止");
                break;
            case MediaPlayer.Event.EndReached:
                LogUtils.d("停止缓存");
                break;
            case MediaPlayer.Event.Playing:
                LogUtils.d("开始播放" + mediaPlayer.getMedia().getUri());
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                break;
            case MediaPlayer.Event.Paused:
                break;
            case MediaPlayer.Event.TimeChanged:
                break;
            case MediaPlayer.Event.PositionChanged:
                break;
            case MediaPlayer.Event.Vout:
                break;
            case MediaPlayer.Event.ESSelected:
                break;
            case MediaPlayer.Event.EncounteredError:
                break;
            case MediaPlayer.Event.SeekableChanged:
                break;
            case MediaPlayer.Event.PausableChanged:
                break;
            case MediaPlayer.Event.Buffering:
                LogUtils.d("进度" + event.getBuffering());
                // Buffering reports a percentage. When it reaches 100 the video track size is
                // known, so the surface can be sized to it.
                if (event.getBuffering() >= 100) {
                    measureLiveSize();
                }
                break;
        }
    }

    /**
     * Sizes the surface from the current video track. The third argument to
     * VLCUtils.measureVideoSize is 0 in landscape and 200 dp in portrait. Full-screen size is the
     * fallback when there is no track, when measureVideoSize returns null, or when width times
     * height is not positive. For example, a 0 × 360 result gives 0, so full screen is used.
     */
    private void measureLiveSize() {
        if (mediaPlayer != null) {
            Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
            if (videoTrack != null) {
                LogUtils.d("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);
                int mVideoWidth = videoTrack.width;
                int mVideoHeight = videoTrack.height;
                // 计算surfaceView的宽高
                VLCUtils.Size size;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    size = VLCUtils.measureVideoSize(mVideoWidth, mVideoHeight, 0);
                } else {
                    size = VLCUtils.measureVideoSize(mVideoWidth, mVideoHeight, DensityUtils.dp2px(200));
                }
                if (size == null) {
                    setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                } else {
                    int w = size.getWidth();
                    int h = size.getHeight();

                    if (w * h > 0) {
                        setVideoSize(w, h);
                    } else {
                        setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                    }
                }
            } else {
                LogUtils.d("视频测量失败");
                setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            }
        }
    }

    /**
     * Applies one size in three places: the player's aspect ratio as a "w:h" string (e.g.
     * "1080:608"), the VLC output window and the surface layout. The cast requires surfaceView's
     * parent to be a LinearLayout.
     */
    private void setVideoSize(int width, int height) {
        mediaPlayer.setAspectRatio(width + ":" + height);
        ivlcVout.setWindowSize(width, height);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        lp.height = height;
        lp.width = width;
        surfaceView.setLayoutParams(lp);
    }

    /**
     * The stream URL in use. initVlc and showLivePullUrl set it, and it is restored in
     * onRestoreInstanceState. An empty value makes liveStatus(true) and the reload button ask the
     * presenter for a URL.
     */
    private String liveUrl;

    /**
     * Stop followed by play restarts the current media from the beginning. This is how reload and
     * a newly fetched URL start a stream, and it does nothing without a player.
     */
    private void pullVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.play();
        }
    }

    /**
     * Only code 0 is handled, and other codes are ignored without feedback. The server data
     * replaces livePullInfo, and initVlc builds a new player from its URL before playback starts
     * and the VLC area is shown.
     */
    @Override
    public void showLivePullUrl(LivePullUrlEntity entity) {
        if (entity.getCode() == 0) {
            livePullInfo = entity.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                liveUrl = livePullInfo.getPullUrl();
                initVlc();
                pullVideo();
                vlcContainer.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getApplicationContext(), "加载直播失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loadLivePullUrlComplete() {

    }

    /**
     * In landscape with the size box checked, the first back press only unchecks it, which brings
     * back portrait through onCheckedChanged. A second press leaves.
     */
    @Override
    public void onBackPressed() {
        if (ScreenUtils.isLandscape() && switchVideoSizeCB.isChecked()) {
            switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    @Inject
    LivePullUrlPresenter livePullUrlPresenter;
    @Inject
    WatermarkPresenter watermarkPresenter;

    /**
     * Dagger fills livePullUrlPresenter and watermarkPresenter, and each module receives this
     * activity as its view.
     */
    @Override
    protected void initInjector() {
        DaggerLivePPTComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .watermarkModule(new WatermarkModule(this))
                .livePullUrlModule(new LivePullUrlModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ppt_live_play2;
    }

    /**
     * Reads three extras. The method returns early if the pull info or the lesson info is missing,
     * which leaves the VLC model in place. When lesson info is present, the detail extra must be
     * present too, because its live type and teacher uid are read directly. The PPT/video switch
     * button appears only in the PPT audio-video model. teacherChatId becomes the target of
     * private messages in sendMessage.
     */
    private void initLiveInfo() {
        livePullInfo = getIntent().getParcelableExtra(EXTRA_LIVE_PULL_INFO);
        if (livePullInfo == null) {
            return;
        }
        LessonDetailIntroEntity.LessonDetailIntroInfo liveContent = getIntent().getParcelableExtra(EXTRA_LESSON_DETAIL_INFO);
        BaseLessonInfo lessonInfo = getIntent().getParcelableExtra(EXTRA_LESSON_INFO);
        if (lessonInfo == null) {
            return;
        }
        currentLiveModel = liveContent.getLive_type();
        if(currentLiveModel ==LIVE_MODEL_PPT_AV){
            switchPPTTypeIV.setVisibility(View.VISIBLE);
        }else{
            switchPPTTypeIV.setVisibility(View.GONE);
        }
        GlideApp.with(this).load(lessonInfo.getCover()).into(coverIV);
        teacherChatId = liveContent.getTeacherUid();
        LogUtils.d("教师聊天id"+teacherChatId, "currentLiveModel:" + currentLiveModel);
    }

    /**
     * Message code used by the handler and by every delayed hide of the control panel.
     */
    private final int WHAT_HIDE_CONTROL_PANEL = 0XA;

    /**
     * Uses the communication channel profile. Any failure to create the engine is logged and
     * rethrown unchecked, so it propagates out of initViews instead of leaving the screen without
     * RTC.
     */
    private void initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Returns without a logged-in user, because the user's uid is used as the RTC uid; the token
     * argument is null. After joining, switchUserAudience mutes the local audio and video at once,
     * so a student sends nothing until linkMicPickUser makes them a broadcaster. The encoder
     * profile is applied after that.
     */
    private void joinAgoraChanel(String channelId) {
        if (mRtcEngine == null || !UserManager.getInstance().isLogin()) {
            return;
        }
        int uId = UserManager.getInstance().getLoginUser().getUid();
        LogUtils.d("开始加入房间:" + channelId, "uId：" + uId);
        mRtcEngine.joinChannel(null, channelId, null, uId);
        switchUserAudience();
        setupVideoProfile();
    }

    /**
     * Enables video and routes audio to the speaker. It also sets beauty options and a 480x360, 15
     * fps encoder locked to portrait, which governs the local camera stream once
     * switchUserBroadcaster unmutes it.
     */
    private void setupVideoProfile() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.enableVideo();


        mRtcEngine.setEnableSpeakerphone(true);

        mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions(BeautyOptions.LIGHTENING_CONTRAST_NORMAL, 0.7f, 0.5f, 0.1f));
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_480x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    private void initMultiRecycler() {

        // Starts as a 3-column grid. setupRemoteVideo replaces the layout manager whenever the
        // grid is refreshed in video type.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        multiRemoteVideoContainerRecycler.setLayoutManager(gridLayoutManager);
        multiRemoteVideoContainerRecycler.setAdapter(surfaceAdapter);
    }

    /**
     * The preview view is layered as a media overlay so it draws above the remote surface views.
     * Its content is cropped to fill the frame. linkMicPickUser calls this only in the PPT
     * audio-video model with role 2, after switchUserAudience has cleared any earlier preview.
     */
    private void setupLocalVideo(FrameLayout localVideoContainer) {
        if (mRtcEngine == null) {
            return;
        }

        SurfaceView view = RtcEngine.CreateRendererView(getBaseContext());
        view.setZOrderMediaOverlay(true); // 本地预览，自己看自己用
        localVideoContainer.addView(view);
        mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    /**
     * The first stats callback refreshes the timestamp of every item. Later callbacks refresh only
     * the uid being reported.
     */
    private boolean isFirstUpdateUserItem = true;
    /**
     * Posted with remoteVideos when refreshRemoteView runs in PPT type, so observers can show the
     * remote tiles elsewhere.
     */
    private MutableLiveData<ArrayList<UserItem>> remoteVideosData = new MutableLiveData<>();

    /**
     * Keeps the remote-video list in step with the channel. Callbacks that change remoteVideos
     * post their work with runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtils.d("进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtils.d("有人进入房间  uid=" + uid);
        }
        @Override
        public void onError(int err) {
            super.onError(err);
            LogUtils.d("agora错误信息" + err);
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            LogUtils.d("本地摄像头开启", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            // Only the DECODING state acts. A uid that is already listed is ignored.
            if (state == Constants.REMOTE_VIDEO_STATE_DECODING) {
                //远端视频开始解码
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isAdd = addUserItem(uid);
                        if (!isAdd) {
                            return;
                        }
                        // Other models still add the item, but nothing is refreshed on screen from
                        // this callback.
                        if (currentLiveModel != LIVE_MODEL_PPT_AV) {
                            //不是ppt音视频模式，不处理
                            return;
                        }
                        if (mRtcEngine == null) {
                            return;
                        }
                        // The first remote tile applies the display for the current type once, so
                        // the grid or the slides appear without a user action.
                        if (isFirstSetModel) {
                            isFirstSetModel = false;
                            if (currentType == TYPE_VIDEO) {
                                videoModel();
                            } else {
                                pptModel();
                            }
                        }

                        LogUtils.d("新加入成员，刷新:" + remoteVideos.get(remoteVideos.size() - 1));
                        refreshRemoteView();

                    }
                });
            }
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (stats.receivedBitrate > 0) {
                        int uid = stats.uid;
                        boolean isAdd = addUserItem(uid);
                        updateUserItem(uid);
                        boolean isRemove = removeUserItem();
                        if (isAdd || isRemove) {
                            refreshRemoteView();
                        }
                    }
                }
            });

        }
    };

    /**
     * A linear scan rejects duplicate uids. A new item gets its own renderer view, the list is
     * re-sorted, and the view is bound to the uid's stream. Uid 1 uses FIT (whole frame,
     * letterboxed) and every other uid uses HIDDEN (cropped to fill). Returns true only when an
     * item was added.
     */
    private boolean addUserItem(int uid) {
        boolean isExit = false;
        for (UserItem userItem : remoteVideos) {
            if (userItem.getUid() == uid) {
                isExit = true;
                break;
            }
        }
        if (isExit) {
            LogUtils.d("uid:" + uid + "已经存在，不再加入", "uids:" + remoteVideos);
        } else {
            SurfaceView surfaceView = RtcEngine.CreateRendererView(getApplicationContext());
            remoteVideos.add(new UserItem(uid, surfaceView, false));
            Collections.sort(remoteVideos);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, uid == 1 ? VideoCanvas.RENDER_MODE_FIT : VideoCanvas.RENDER_MODE_HIDDEN, uid));
            LogUtils.d("uid:" + uid + "还不存在，尝试拉视频流", "uids:" + remoteVideos);
        }
        return !isExit;
    }

    /**
     * Called after addUserItem, so the reporting uid is always in the list when its timestamp is
     * refreshed.
     */
    private void updateUserItem(int uid) {
        for (UserItem userItem : remoteVideos) {
            if (isFirstUpdateUserItem) {
                userItem.updateTime();
            } else {
                if (uid == userItem.getUid()) {
                    userItem.updateTime();
                }
            }

        }
        isFirstUpdateUserItem = false;
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException while scanning.
     * Returns whether any item went, which decides whether the grid is refreshed.
     */
    private boolean removeUserItem() {
        boolean isRemove = false;
        Iterator<UserItem> iterator = remoteVideos.iterator();
        while (iterator.hasNext()) {
            UserItem userItem = iterator.next();
            if (userItem.removeEnable()) {
                isRemove = true;
                LogUtils.d("移除uid:" + userItem.getUid());
                iterator.remove();
            }
        }
        return isRemove;
    }

    /**
     * Removes every item with this uid, not just the first, and reports whether any matched.
     */
    private boolean removeUserItem(int uid) {
        boolean isRemove = false;
        Iterator<UserItem> iterator = remoteVideos.iterator();
        while (iterator.hasNext()) {
            UserItem userItem = iterator.next();
            if (userItem.getUid() == uid) {
                isRemove = true;
                LogUtils.d("onRemoteVideoStateChanged 4我要踢掉uid：" + uid);
                iterator.remove();
            }
        }
        return isRemove;
    }

    public MutableLiveData<ArrayList<UserItem>> getRemoteVideosData() {
        return remoteVideosData;
    }

    /**
     * In video type the grid is rebuilt in place. In PPT type the grid is hidden, so the list is
     * posted to observers instead.
     */
    private void refreshRemoteView() {
        if (currentType == TYPE_VIDEO) {
            setupRemoteVideo();
        } else {
            remoteVideosData.setValue(remoteVideos);
        }
    }

    /**
     * Position of the uid 1 item in the sorted list, used by the span lookup. It changes only when
     * uid 1 is found, so otherwise it keeps its last value.
     */
    private int changePosition = 0;

    private void setupRemoteVideo() {
        LogUtils.d("remoteVideoSize:" + remoteVideos.size());
        GridLayoutManager gridLayoutManager;
        if (shareScreenData != null && shareScreenData.getValue() != null && shareScreenData.getValue()) {
            // While sharing, one item takes a full row, so columns are the other items' count
            // clamped to 1–3. For example, 3 items give 2 columns, 1 item gives 1 and 5 items give
            // 3.
            int spanCount = remoteVideos.size() - 1 < 3 ? remoteVideos.size() - 1 <= 0 ? 1 : remoteVideos.size() - 1 : 3;
            gridLayoutManager = new GridLayoutManager(this, spanCount);
            LogUtils.d("spanCount3:" + spanCount);
        } else {
            // Without sharing, there is one column per item up to 3, and at least 1 for an empty
            // list. For example, 2 items give 2 columns and 7 items give 3.
            int spanCount = remoteVideos.size() < 3 ? remoteVideos.size() == 0 ? 1 : remoteVideos.size() : 3;
            gridLayoutManager = new GridLayoutManager(this, spanCount);
            LogUtils.d("spanCount4:" + spanCount);
        }
        multiRemoteVideoContainerRecycler.setLayoutManager(gridLayoutManager);
        for (int i = 0; i < remoteVideos.size(); i++) {
            if (remoteVideos.get(i).getUid() == 1) {
                changePosition = i;
                break;
            }
        }
        // The lookup reads shareScreenData each time it lays out, so it follows the latest share
        // state. A null value counts as not sharing.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (shareScreenData == null) {
                    return 1;
                }
                if (shareScreenData.getValue() == null) {
                    return 1;
                }
                if (shareScreenData.getValue() && changePosition == position) {
                    // 共享屏幕时，uid为1的条目占满一行
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        // A new layout manager alone does not rebind the tiles, so the adapter is told that every
        // item changed.
        surfaceAdapter.notifyDataSetChanged();
    }

    /**
     * Turns on local audio in all three models. For video: the VLC model enables and unmutes it,
     * the PPT audio-video model unmutes it only for role 2 and keeps it muted for any other role,
     * and the audio-only model keeps it muted without enabling video.
     */
    private void switchUserBroadcaster(int role) {
        if (mRtcEngine == null) {
            return;
        }
        switch (currentLiveModel) {
            case LIVE_MODEL_VLC:
                mRtcEngine.muteLocalAudioStream(false);
                mRtcEngine.muteLocalVideoStream(false);
                mRtcEngine.enableVideo();
                break;
            case LIVE_MODEL_PPT_AV:
                mRtcEngine.muteLocalAudioStream(false);
                if (role == 2) {
                    mRtcEngine.muteLocalVideoStream(false);
                } else {
                    mRtcEngine.muteLocalVideoStream(true);
                }
                mRtcEngine.enableVideo();
                break;
            case LIVE_MODEL_PPT_A_ONLY:
                mRtcEngine.muteLocalAudioStream(false);
                mRtcEngine.muteLocalVideoStream(true);
                break;
        }
    }

    /**
     * Mutes both local streams and hides the local-video container. In the VLC model it restores
     * player volume to 100, which was lowered to 1 during a call. The local preview is removed
     * from smallVideo, so a later setupLocalVideo starts from an empty container. The channel
     * itself is not left here.
     */
    private void switchUserAudience() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.muteLocalAudioStream(true);
        mRtcEngine.muteLocalVideoStream(true);
        videoContainer.setVisibility(View.GONE);
        if (currentLiveModel == LIVE_MODEL_VLC) {
            if(mediaPlayer!=null){
                mediaPlayer.setVolume(100);
            }
        }
        if (smallVideo.getChildCount() > 0) {
            SurfaceView view = (SurfaceView) smallVideo.getChildAt(0);
            if (view != null) {
                view.setZOrderMediaOverlay(false);
                view.setVisibility(View.GONE);
                smallVideo.removeAllViews();
            }
        }
    }

    /**
     * Each call builds a new LibVLC, player and media from livePullInfo's URL, and returns before
     * that if the URL is empty. Hardware decoding is enabled, scale 0 lets VLC fit the frame, and
     * the surface is attached before the callback is added. When the surfaces appear, the window
     * starts at full screen in landscape or screen width by 200 dp in portrait, matching the
     * layout heights. measureLiveSize refines this later.
     */
    private void initVlc() {
        liveUrl = livePullInfo == null ? null : livePullInfo.getPullUrl();
        if (TextUtils.isEmpty(liveUrl)) {
            return;
        }
        LogUtils.d("拉流地址:" + liveUrl);
        final ArrayList<String> options = new ArrayList<>(1);
        options.add("--input-fast-seek");
        libVLC = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVLC);
        Media media = new Media(libVLC, Uri.parse(liveUrl));
        media.setHWDecoderEnabled(true, true);
        media.nativeSetFlag(0);
        mediaPlayer.setMedia(media);
        ivlcVout = mediaPlayer.getVLCVout();
        mediaPlayer.setScale(0f);
        ivlcVout.setVideoView(surfaceView);
        ivlcVout.attachViews();
        ivlcVout.addCallback(new IVLCVout.Callback() {
            @Override
            public void onSurfacesCreated(IVLCVout vlcVout) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + ScreenUtils.getScreenHeight());
                    vlcVout.setWindowSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                } else {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + DensityUtils.dp2px(200));
                    vlcVout.setWindowSize(ScreenUtils.getScreenWidth(), DensityUtils.dp2px(200));
                }
            }

            @Override
            public void onSurfacesDestroyed(IVLCVout vlcVout) {

            }
        });
        mediaPlayer.setEventListener(this);
    }


    /**
     * livePersonCount carries the online count from the chat room. currentTypeData carries the
     * display type posted by pptModel and videoModel.
     */
    private MutableLiveData<Integer> livePersonCount = new MutableLiveData<>();
    private MutableLiveData<Integer> currentTypeData = new MutableLiveData<>();
    /**
     * Chat id of the teacher, read from the lesson detail extra. Private messages go to it.
     */
    private String teacherChatId;

    public MutableLiveData<Integer> getLivePersonCount() {
        return livePersonCount;
    }

    /**
     * Registers every XTClient listener and then logs in last, so each handler is in place before
     * the session produces events.
     */
    private void initChatRoom() {
        XTClient.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void receiveMessage(XTMessage message) {
                super.receiveMessage(message);
                // Group and personal messages are both kept in emMessages, which is saved with the
                // instance state and replayed on restore, before being routed to a chat page.
                emMessages.add(message);
                distributeMessage(message);
            }

            @Override
            public void receivePersonalMessage(XTMessage message) {
                super.receivePersonalMessage(message);
                emMessages.add(message);
                distributeMessage(message);
            }

            @Override
            public void sendMessageError(String error) {
                super.sendMessageError(error);
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
        // Muting one user and muting everyone both set isForbidden. Either kind of unmute clears
        // it. The userId argument is only logged.
        XTClient.getInstance().setMuteListener(new MuteListener() {
            @Override
            public void muteUser(String userId, long muteTime) {
                super.muteUser(userId, muteTime);
                isForbidden = true;
                LogUtils.d("禁言：" + userId);
                changeUserMuteState(isForbidden, "您已被禁言");
            }

            @Override
            public void muteAllUser() {
                super.muteAllUser();
                isForbidden = true;
                LogUtils.d("全体禁言");
                changeUserMuteState(isForbidden, "全局禁言中...");
            }

            @Override
            public void deMuteAllUser() {
                super.deMuteAllUser();
                isForbidden = false;
                LogUtils.d("解除全体禁言");
                changeUserMuteState(isForbidden, "");
            }

            @Override
            public void deMuteUser(String userId, long muteTime) {
                super.deMuteUser(userId, muteTime);
                isForbidden = false;
                LogUtils.d("解除禁言：" + userId);
                //发送禁言状态
                changeUserMuteState(isForbidden, "");
            }
        });
        XTClient.getInstance().setOnlineUserChangeListener(new OnlineUserChangeListener() {
            @Override
            public void onLineUser(List<Student> student) {
                //更新在线人数
                LogUtils.d("当前聊天室" + student.size() + "人");
                // The online count is the size of the list the chat room sends and is posted for
                // the pages that display it.
                livePersonCount.setValue(student.size());
            }

            @Override
            public void onStudentChanged() {

            }
        });
        XTClient.getInstance().setLiveListener(new LiveListener() {
            @Override
            public void liveStatus(boolean isStart) {
                // On start in the VLC model with no URL yet, a URL is fetched and showLivePullUrl
                // begins playback. The cover gives way to the video area in every model.
                if (isStart) {
                    LogUtils.d("老师开播，开始拉流");
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        if (TextUtils.isEmpty(liveUrl)) {
                            livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(MultiFunctionLiveActivity.this));
                        }
                    }
                    bigVideo.setVisibility(View.VISIBLE);
                    coverIV.setVisibility(View.GONE);
                } else {
                    // On stop, the cover comes back, the big video area is hidden and the local
                    // streams are muted. The VLC area stays visible in the VLC model.
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    LogUtils.d("老师下播，停止拉流");
                    coverIV.setVisibility(View.VISIBLE);
                    bigVideo.setVisibility(View.GONE);
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        vlcContainer.setVisibility(View.VISIBLE);
                    }
                    switchUserAudience();
                }
            }

            @Override
            public void linkMicStatus(boolean isEnable, int lockType) {
                // Any change in link-mic availability cancels a pending request. When enabled, the
                // button shows only in portrait, and portraitConfig later restores it from
                // isLinkMicEnable(). When disabled, the student drops to audience, and in the VLC
                // model also leaves the channel and gets full player volume back.
                isRequestLinkMic = false;
                if (isEnable) {
                    //开放连麦
                    if (ScreenUtils.isLandscape()) {
                        linkMicView.setVisibility(View.GONE);
                    } else {
                        linkMicView.setVisibility(View.VISIBLE);
                    }
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                    linkMicName.setText("申请连麦");
                } else {
                    //关闭连麦
                    linkMicView.setVisibility(View.GONE);
                    switchUserAudience();
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(100);
                        }
                        if (mRtcEngine != null) {
                            mRtcEngine.leaveChannel();
                            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                        }
                    }
                }
            }

            @Override
            public void linkMicStop(boolean isLock) {
                // Acts only when isLock is true. It resets the button to "apply", mutes local
                // streams and, if a call was active, tells the chat room the call ended.
                if (isLock) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                    linkMicName.setText("申请连麦");
                    switchUserAudience();
                    if (isLinkMic) {
                        //结束连麦
                        XTClient.getInstance().chatRoomManager().stopLinkMic();
                        isRequestLinkMic = false;
                    }

                }
            }

            @Override
            public void linkMicPickUser(boolean isAccept, Integer userRole) {
                //开启连麦
                if (isAccept) {
                    // The VLC model joins the RTC channel only now, because initViews joins only
                    // in the PPT models. Player volume drops to 1 during the call.
                    // switchUserAudience and the stop paths restore 100.
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        //加入声网频道
                        joinAgoraChanel(String.valueOf(livePullInfo.getLiveId()));
                        if(mediaPlayer!=null){
                            mediaPlayer.setVolume(1);
                        }
                    }
                    isLinkMic = true;
                    linkMicName.setText("结束通话");
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.pink));
                    switchUserBroadcaster(userRole);
                    // A local preview is shown only when switchUserBroadcaster also unmutes local
                    // video in the PPT audio-video model, that is, for role 2.
                    if (currentLiveModel == LIVE_MODEL_PPT_AV && userRole == 2) {
                        videoContainer.setVisibility(View.VISIBLE);
                        setupLocalVideo(smallVideo);
                    }
                }
            }

        });

        XTClient.getInstance().setBindUidListener(new BindUidListener() {
            @Override
            public void bindStatus(boolean isSuccess, String type) {
                // On success, the PPT models request the slide data, which arrives in the pptData
                // listener. On failure, the returned text is shown and the activity closes.
                if (isSuccess) {
                    //绑定成功
                    if (currentLiveModel != LIVE_MODEL_VLC) {
                        //PPT 直播加载PPT
                        XTClient.getInstance().pptLiveManager().loadPPTData();
                    }
                } else {
                    ToastUtil.getToast().show(getApplicationContext(), type);
                    finish();
                }
            }
        });

        addPPTListener();
        addQAListener();
        addSignInListener();
        addPrizeDrawListener();
        addShareScreenListener();

        loginXTChatRoom();
    }

    /**
     * Null until the first shareScreen event. setupRemoteVideo and the span lookup treat null as
     * not sharing.
     */
    private MutableLiveData<Boolean> shareScreenData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getShareScreenData() {
        return shareScreenData;
    }

    private void addShareScreenListener() {
        XTClient.getInstance().setShareScreenListener(new ShareScreenListener() {
            // Sharing forces video type when slides are showing, so the shared screen appears in
            // the grid. When sharing ends the type is not flipped back. When switchType runs, the
            // grid is refreshed twice: once there and once here.
            @Override
            public void shareScreen(boolean isShare) {
                surfaceAdapter.setShareScreen(isShare);
                shareScreenData.setValue(isShare);
                if (currentType == TYPE_PPT) {
                    switchType();
                }
                refreshRemoteView();
                LogUtils.d("shareScreen:" + isShare);
            }
        });
    }

    /**
     * Both chat pages, group (type 0) and private (type 1), get the same state and text. A page
     * that is not present is skipped.
     */
    private void changeUserMuteState(boolean isForbidden, String sendInfo) {
        LiveChatFragment allFragment = getLiveChatFragment(0);
        if (allFragment != null) {
            allFragment.changeUserMuteState(isForbidden, sendInfo);
        }

        LiveChatFragment messageFragment = getLiveChatFragment(1);
        if (messageFragment != null) {
            messageFragment.changeUserMuteState(isForbidden, sendInfo);
        }
    }

    /**
     * Logs in using the live id as the room, the pull info's chat nickname and the logged-in
     * user's face and uid. The token carries the current time in epoch seconds. A logged-in user
     * is required, since getLoginUser() is used without a check. linkListener shows the reconnect
     * text on error, and tapping it calls this again.
     */
    private void loginXTChatRoom() {
        if (livePullInfo == null) {
            return;
        }
        int roomId = livePullInfo.getLiveId();
        String nickname = livePullInfo.getChat().getChat_nkn();
        String photo = UserManager.getInstance().getLoginUser().getUserface();
        UserInfo userInfo = UserManager.getInstance().getLoginUser();
        XTToken token = new XTToken("YOUR_XT_APP_KEY", System.currentTimeMillis() / 1000, roomId);
        XTClient.getInstance().setUserInfo(nickname, photo);
        XTClient.getInstance().login(token, userInfo.getUid(), linkListener);
    }

    private void distributeMessage(XTMessage message) {
        // A message whose receiver equals the live id as text belongs to the group page; anything
        // else goes to the private page. For example, with live id 523, receiver "523" goes to the
        // group and a teacher or user id goes to private. If the page is absent, the message is
        // only logged.
        if (String.valueOf(livePullInfo.getLiveId()).equals(message.getReceive())) {
            LiveChatFragment liveChatFragment = getLiveChatFragment(0);
            if (liveChatFragment != null) {
                liveChatFragment.showChatMessage(message);
            }
            LogUtils.d("群聊消息：" + message.getMessage());
        } else {
            LiveChatFragment liveChatFragment = getLiveChatFragment(1);
            if (liveChatFragment != null) {
                liveChatFragment.showChatMessage(message);
            }
            LogUtils.d("私聊消息" + message.getMessage());
        }
    }

    /**
     * Returns the first fragment in the manager that is a LiveChatFragment with the matching chat
     * type, or null if there is none.
     */
    private LiveChatFragment getLiveChatFragment(int type) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LiveChatFragment) {
                LiveChatFragment chatFragment = (LiveChatFragment) fragment;
                if (chatFragment.getChatType() == type) {
                    return chatFragment;
                }
            }
        }
        return null;
    }

    private void addPPTListener() {
        // Full slide data replaces the resource list, then shows the given slide and its drawing.
        // Slide switches and drawing updates each set the slide index and then redraw from the SVG
        // text they carry.
        XTClient.getInstance().setPptDataLoadListener(new PPTDataLoadListener() {
            @Override
            public void pptData(ArrayList<String> resources, int displayIndex, String message) {
                if (pptResource.size() > 0) {
                    pptResource.clear();
                }
                pptResource.addAll(resources);
                setPPT(displayIndex);
                drawPPT(message);
            }
        });
        XTClient.getInstance().setPptChangeListener(new PPTChangeListener() {
            @Override
            public void switchPPT(int index, String message) {
                setPPT(index);
                drawPPT(message);
            }
        });
        XTClient.getInstance().setPptDrawListener(new PPTDrawListener() {
            @Override
            public void draw(int pptIndex, String path) {
                setPPT(pptIndex);
                drawPPT(path);
            }
        });
    }

    /**
     * The current question. QAStop keeps it unless its question type is 0, so QAShowResult can
     * still show the results. It is cleared after the results are shown.
     */
    private QADto qaDto = null;

    private void addQAListener() {
        XTClient.getInstance().setQaStateChangeListener(new QAStateChangeListener() {

            @Override
            public void QAStart(XTQAMessage message) {
                // Each new question builds a new dto and opens the dialog in answer mode.
                qaDto = new QADto(message.getQuestion_type(), message.getQuestion(), message.getAnswer(), message.getOption());
                showQADialog(qaDto, true);
            }

            @Override
            public void QAStop() {
                // The dialog is dismissed only when it is actually showing, which avoids
                // dismissing a dialog that was never added.
                if (qaDialog != null) {
                    if (qaDialog.getShowsDialog() && qaDialog.getDialog() != null && qaDialog.getDialog().isShowing()) {
                        qaDialog.dismiss();
                    }
                }
                if (qaDto != null) {
                    if (qaDto.getQuestion_type() == 0) {
                        qaDto = null;
                    }
                }
            }

            @Override
            public void QAShowResult() {
                // Shows the results for the kept question and then forgets it. showQADialog
                // returns at once when qaDto is already null.
                showQADialog(qaDto, false);
                qaDto = null;
            }
        });
    }

    private void addSignInListener() {
        XTClient.getInstance().setSignInListener(new SignInListener() {
            @Override
            public void signInStart(XTSignInMessage message) {
                // The sign-in countdown defaults to 60 when the message carries no seconds.
                showSignInDialog(message.getSec() == null ? 60 : message.getSec());
            }

            @Override
            public void signInStop() {
                if (signInDialog != null) {
                    if (signInDialog.getShowsDialog()) {
                        signInDialog.dismiss();
                    }
                }
            }
        });
    }

    private void addPrizeDrawListener() {
        XTClient.getInstance().setPrizeDrawListener(new PrizeDrawListener() {
            @Override
            public void prizeDrawStart() {
                showPrizeDrawDialog();
            }

            @Override
            public void prizeDrawStop(boolean isSuccess, String name) {
                if (prizeDrawDialog != null) {
                    if (prizeDrawDialog.getShowsDialog()) {
                        // Passes state 1 when the draw succeeded and 2 otherwise, with the name,
                        // but only to a dialog that is set to show as a dialog.
                        prizeDrawDialog.setPrizeDrawState(isSuccess ? 1 : 2, name);
                    }
                }
            }
        });
    }


    /**
     * Posted with each parsed drawing so observers can overlay the same SVG.
     */
    private MutableLiveData<SVG> drawSVGInfo = new MutableLiveData<>();

    /**
     * An empty message keeps the previous overlay. A parse error is only printed and also leaves
     * the overlay unchanged. A parsed SVG goes to the overlay view and is posted to observers.
     */
    private void drawPPT(String message) {
        LogUtils.d("绘制信息", message);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            SVG svg = SVG.getFromString(message);
            pptDrawIV.setSVG(svg);
            drawSVGInfo.setValue(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<SVG> getDrawSVGInfo() {
        return drawSVGInfo;
    }

    private MutableLiveData<String> pptUrl = new MutableLiveData<>();

    public MutableLiveData<String> getPPTUrl() {
        return pptUrl;
    }

    /**
     * Slide image addresses in display order, replaced in full by each pptData callback. setPPT
     * reads it with a 1-based index.
     */
    private final ArrayList<String> pptResource = new ArrayList<>();

    /**
     * displayIndex is 1-based, and 0 means no slide: the image and pptUrl are set to an empty
     * value. Indexes past the list are ignored. For example, with 3 slides, index 3 shows resource
     * 2 and index 4 changes nothing. The slide view is made visible before loading.
     */
    private void setPPT(int displayIndex) {
        if (displayIndex == 0) {
            GlideApp.with(this).load("").into(pptIV);
            pptUrl.setValue("");
        } else {
            int index = displayIndex - 1;
            if (index >= 0 && index < pptResource.size()) {
                LogUtils.d("开始绘制图层：" + pptResource.get(index), "pptIV:" + pptIV.getVisibility(), "pptContainer:" + pptContainer.getVisibility(), "pptDrawIV:" + pptDrawIV.getVisibility());
                if (pptIV.getVisibility() != View.VISIBLE) {
                    pptIV.setVisibility(View.VISIBLE);
                }
                GlideApp.with(this).load(pptResource.get(index)).into(pptIV);
                pptUrl.setValue(pptResource.get(index));
            }
        }
    }

    /**
     * The checks run in order: muted, then a 5-second throttle, then empty text. An empty message
     * sent within 5 s therefore gets the speed warning. Group messages are only sent. Private
     * messages go to teacherChatId and, once sent, are stored and routed like received ones.
     * Because the receiver is not the live id, they land on the private page.
     */
    public boolean sendMessage(String message, boolean isGroup) {
        if (isForbidden) {
            ToastUtil.getToast().show(getApplicationContext(), "您已被禁言");
            return false;
        }
        long nonTime = System.currentTimeMillis();
        // For example, a message sent at t = 0 blocks a new one at t = 3000 ms and allows one at t
        // = 5000 ms.
        if (nonTime - sendTime < 5000) {
            ToastUtil.getToast().show(getApplicationContext(), "您发送信息速度过快，请稍后再试");
            return false;
        }
        if (TextUtils.isEmpty(message)) {
            ToastUtil.getToast().show(getApplicationContext(), "发送的信息不能为空");
            return false;
        }
        if (isGroup) {
            XTClient.getInstance().chatManager().sendMessage(message);
        } else {
            XTClient.getInstance().chatManager().sendMessage(message, teacherChatId, new ChatManager.OnMessageSendListener() {
                @Override
                public void sendCompete(XTMessage emMessage) {
                    emMessages.add(emMessage);
                    distributeMessage(emMessage);
                }
            });
        }
        // The throttle clock moves only after a send was dispatched, so rejected attempts do not
        // extend the wait.
        sendTime = System.currentTimeMillis();
        return true;
    }

    /**
     * Every received message and every sent private message, in arrival order. It is saved in
     * onSaveInstanceState and replayed in onRestoreInstanceState.
     */
    private final ArrayList<XTMessage> emMessages = new ArrayList<>();
    /**
     * Time of the last dispatched message in milliseconds. 0 means nothing was sent yet, so the
     * first send passes the throttle.
     */
    private long sendTime = 0;

    /**
     * VLC only. The player is stopped and detached before the surface goes away, and onResume
     * reattaches the same surface and plays again.
     */
    @Override
    protected void onPause() {
        // The PPT models keep RTC and chat running while paused.
        super.onPause();
        if (currentLiveModel != LIVE_MODEL_VLC) {
            return;
        }
        // 停止播放并解绑视图
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (ivlcVout != null) {
            ivlcVout.detachViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentLiveModel != LIVE_MODEL_VLC) {
            return;
        }
        // On the first resume, initVlc has already attached the views, so only play runs. After
        // onPause detached them, the same surface is attached again first.
        if (ivlcVout != null && !ivlcVout.areViewsAttached()) {
            ivlcVout.setVideoView(surfaceView);
            ivlcVout.attachViews();
        }
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    @Override
    protected void onDestroy() {
        // VLC resources are released first. An active call is stopped and the chat client
        // disconnected. Then the RTC channel is left and the shared engine destroyed, and the
        // field is set to null so later null checks skip RTC work.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (libVLC != null) {
            libVLC.release();
        }
        if (isLinkMic) {
            XTClient.getInstance().chatRoomManager().stopLinkMic();
        }
        XTClient.getInstance().disconnect();
        super.onDestroy();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the URL and the saved messages, then replays every stored message into the chat
        // pages. After that it applies the display for currentType again.
        super.onRestoreInstanceState(savedInstanceState);
        liveUrl = savedInstanceState.getString("pullUrl");
        ArrayList<XTMessage> messages = savedInstanceState.getParcelableArrayList("chatMessages");
        if (messages != null && messages.size() > 0) {
            emMessages.addAll(messages);
        }
        for (XTMessage message : emMessages) {
            distributeMessage(message);
        }
        if (currentType == TYPE_PPT) {
            pptModel();
        } else {
            videoModel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only the stream URL and the message list. Both are read back in
        // onRestoreInstanceState.
        super.onSaveInstanceState(outState);
        outState.putString("pullUrl", liveUrl);
        outState.putParcelableArrayList("chatMessages", emMessages);
    }

    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {
        // Only code 0 is stored. Showing happens in loadWatermarkComplete, which reads the stored
        // entries back.
        if (watermarkEntity.getCode() == 0) {
            WaterDto water = watermarkEntity.getData();
            WaterUtil.get().saveWater(water);
            LogUtils.d("存储水印" + water.getWatermarkUrl());
        }
    }

    @Override
    public void loadWatermarkComplete() {
        // The last stored WaterDto is shown. If this load stored nothing, an entry saved earlier
        // is used. Nothing is shown when storage is empty.
        List<WaterDto> dtos = WaterDao.getInstance().findAll();
        WaterDto lastDto = null;
        if (dtos != null) {
            if (dtos.size() > 0) {
                lastDto = dtos.get(dtos.size() - 1);
            }
        }
        if (lastDto != null) {
            showWater(lastDto);
        }
    }

    private void showWater(WaterDto water) {
        // A watermark marked as updated skips Glide's disk and memory caches so the new image is
        // fetched. Otherwise cached copies are used. Both loads are skipped once the activity is
        // finishing or destroyed, since Glide refuses to load into a destroyed activity.
        if (water.isUpdate()) {
            //更换新的水印
            LogUtils.d("显示新水印");
            if (!isFinishing()) {
                if (!isDestroyed()) {
                    GlideApp.with(this)
                            .load(water.getWatermarkUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(watermarkIV);
                }
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing()) {
                if (!isDestroyed()) {
                    GlideApp.with(this)
                            .load(water.getWatermarkUrl())
                            .into(watermarkIV);
                }
            }
        }
        if (water.getOpacity() != null) {
            int opacity = water.getOpacity();
            // Opacity runs from 0 to 255 and maps to view alpha. For example, 128 / 255 gives
            // about 0.50. A null opacity leaves alpha unchanged, and 0 is passed to initWater
            // instead.
            float alpha = opacity / 255.0f;
            watermarkIV.setAlpha(alpha);
        }
        initWater(water.getIs_fix_watermark(), water.getOpacity() == null ? 0 : water.getOpacity(), water.getInterval() != null ? water.getInterval() : 0);
        watermarkIV.start();
    }

    /**
     * Maps the numeric type to the WaterType it equals. An unknown code leaves the watermark view
     * uninitialised before start() is called.
     */
    private void initWater(int is_fix_watermark, int opacity, int interval) {
        if (WaterType.FLOAT_TYPE.getWaterType() == is_fix_watermark) {
            //浮动
            watermarkIV.init(WaterType.FLOAT_TYPE, opacity, interval);
        } else if (WaterType.FIXED_TYPE.getWaterType() == is_fix_watermark) {
            //固定
            watermarkIV.init(WaterType.FIXED_TYPE, opacity, interval);
        } else if (WaterType.MARQUEE.getWaterType() == is_fix_watermark) {
            //跑马灯
            watermarkIV.init(WaterType.MARQUEE, opacity, interval);
        } else if (WaterType.NONE.getWaterType() == is_fix_watermark) {
            watermarkIV.init(WaterType.NONE, opacity, interval);
        } else if (WaterType.EVERY_WHERE.getWaterType() == is_fix_watermark) {
            watermarkIV.init(WaterType.EVERY_WHERE, opacity, interval);
        }
    }

    /**
     * Connection success hides the reconnect text and connection errors show it. The channel join
     * callbacks only call their super methods.
     */
    private LinkListener linkListener = new LinkListener() {
        @Override
        public void linkSuccess() {
            super.linkSuccess();
            LogUtils.d("连接成功");
            reLinkTV.setVisibility(View.GONE);
        }

        @Override
        public void linkError(String error) {
            super.linkError(error);
            LogUtils.d("断开连接");

            reLinkTV.setVisibility(View.VISIBLE);
        }

        @Override
        public void joinChannelSuccess() {
            super.joinChannelSuccess();
        }

        @Override
        public void joinChannelFail(String error) {
            super.joinChannelFail(error);
        }
    };

    private QuestionDialog qaDialog;

    /**
     * Reuses one dialog and replaces its arguments on every call. In answer mode an existing
     * dialog is reset in place. In every other case the dialog is shown again. Both listeners are
     * set again each time and use the qaDto passed in, so sending marks that question as answered
     * before dismissing.
     */
    private void showQADialog(QADto qaDto, boolean isQA) {
        if (qaDto == null) {
            return;
        }
        if (qaDialog == null) {
            qaDialog = new QuestionDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaDto);
        qaDialog.setArguments(bundle);
        if (qaDialog.getDialog() != null && isQA) {
            qaDialog.resetQA();
        } else {
            qaDialog.show(getSupportFragmentManager(), "qaDialog");
        }

        qaDialog.setOnClickSendListener(new QuestionDialog.OnClickSendListener() {
            @Override
            public void sendComplete(ArrayList<Integer> optional) {
                XTClient.getInstance().functionManager().sendAnswer(optional);
                ToastUtil.getToast().sendComplete(getApplicationContext());
                qaDto.setSend(true);
                qaDialog.dismiss();
            }
        });
        qaDialog.setOnDialogViewCreatedListener(new QuestionDialog.OnDialogViewCreatedListener() {
            @Override
            public void created() {
                // In results mode, selections are cleared when the student never submitted, so the
                // results do not appear as their answer. In answer mode the form is reset. In both
                // modes the dialog can then be cancelled by back, but not by touching outside it.
                if (!isQA) {
                    //test
                    if (!qaDto.isSend()) {
                        //未进行答案提交，清除选项
                        qaDialog.clearSelected();
                    }
                    qaDialog.showResult();
                } else {
                    qaDialog.resetQA();
                }

                if (qaDialog.getDialog() != null) {
                    qaDialog.setCancelable(true);
                    qaDialog.getDialog().setCancelable(true);
                    qaDialog.getDialog().setCanceledOnTouchOutside(false);
                    LogUtils.d("设置关闭打开");
                }
            }
        });
    }

    private PrizeDrawDialog prizeDrawDialog;

    /**
     * A prize draw that is already showing is reset to state 0 rather than opened a second time.
     * Otherwise the shared dialog is shown.
     */
    private void showPrizeDrawDialog() {
        if (prizeDrawDialog == null) {
            prizeDrawDialog = new PrizeDrawDialog();
        }
        if (prizeDrawDialog.getDialog() != null && prizeDrawDialog.getDialog().isShowing()) {
            prizeDrawDialog.setPrizeDrawState(0, null);
        } else {
            prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
        }
    }

    private SignInDialog signInDialog;

    /**
     * The countdown goes in through the arguments. The dialog is shown only if it is not already
     * added. The click listener sends the sign-in to the chat room.
     */
    private void showSignInDialog(int timeCount) {
        if (signInDialog == null) {
            signInDialog = new SignInDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", timeCount);
        signInDialog.setArguments(bundle);
        if (!signInDialog.isAdded()) {
            signInDialog.show(getSupportFragmentManager(), "signInDialog");
        }

        signInDialog.setOnClickListener(new SignInDialog.OnClickListener() {
            @Override
            public void onClick() {
                XTClient.getInstance().functionManager().signIn();
            }
        });
    }

}

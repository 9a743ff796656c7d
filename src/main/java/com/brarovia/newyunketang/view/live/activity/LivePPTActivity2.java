/*
 * Plays a live lesson in one of three models: a pulled stream shown through a LibVLC player, an
 * Agora RTC channel with teacher video plus slides, or teacher audio plus slides. initViews reads
 * the intent extras first, because livePullInfo and currentLiveModel set there decide every later
 * step. It then builds the four tabs, registers chat-room listeners and logs in, creates the RTC
 * engine, and shows either the VLC or the slide container. Chat-room events drive most of the
 * state: slide pages and SVG drawings, mute state, question, sign-in and prize dialogs, and the
 * raise-hand flow tracked by isRequestLinkMic and isLinkMic. While the user is on the mic, the
 * raise-hand flow switches the RTC engine between muted audience and speaking broadcaster.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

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
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.VLCUtils;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailIntroduceFragment;
import com.brarovia.newyunketang.view.live.fragment.LivePPTSwitchFragment;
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
import com.brarovia.xtchat.listener.SignInListener;
import com.brarovia.xtchat.manager.ChatManager;
import com.google.android.material.tabs.TabLayout;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * 直播类,支持移动端的ppt播放
 * {@link com.brarovia.video.enums.WaterType#NONE}
 * {@link com.brarovia.video.enums.WaterType#EVERY_WHERE}
 * {@link com.brarovia.video.enums.WaterType#MARQUEE}
 * {@link com.brarovia.video.enums.WaterType#FIXED_TYPE}
 * {@link com.brarovia.video.enums.WaterType#FLOAT_TYPE}
 */
@Deprecated
public class LivePPTActivity2 extends BaseActivity implements WatermarkContract.View, MediaPlayer.EventListener, LivePullUrlContract.View {

    /**
     * Intent key for the Parcelable LivePullInfo that initLiveInfo reads; when it is absent,
     * livePullInfo stays null and chat login, channel join and VLC setup all return early.
     */
    public static final String EXTRA_LIVE_PULL_INFO = "LivePPTActivity2_EXTRA_LIVE_PULL_INFO";

    private static final String TAG = LivePPTActivity2.class.getName();

    /**
     * Injected through the Dagger component built in initInjector; its results come back through
     * showWatermark and then loadWatermarkComplete.
     */
    @Inject
    WatermarkPresenter watermarkPresenter;

    /**
     * Asked for a pull URL only when none is known yet; the answer arrives in showLivePullUrl,
     * which replaces livePullInfo.
     */
    @Inject
    LivePullUrlPresenter livePullUrlPresenter;
    /**
     * Starts as the intent extra and may be replaced by showLivePullUrl; read by chat login,
     * channel join, message routing and VLC setup.
     */
    private LivePullUrlEntity.LivePullInfo livePullInfo;

    @BindView(R.id.watermark)
    WaterView watermarkIV;

    @BindView(R.id.title)
    TextView titleTV;

    @BindView(R.id.live_person)
    TextView livePersonTV;

    /**
     * Tab titles applied by index in initTabLayout, so the array order must match the pager
     * positions.
     */
    @BindArray(R.array.live_play_tab_name)
    String[] liveTabName;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.cover)
    ImageView coverIV;

    // vlc播放视频
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    @BindView(R.id.ppt)
    ImageView pptIV;

    @BindView(R.id.ppt_draw)
    SVGImageView pptDrawIV;

    @BindView(R.id.bottom_view)
    View bottomView;

    /**
     * Its checked state follows full-screen mode: onCheckedChanged turns a check into landscape,
     * and onBackPressed unchecks it to leave landscape.
     */
    @BindView(R.id.switch_video_size)
    CheckBox switchVideoSizeCB;

    @BindView(R.id.title_container)
    View titleContainer;

    @BindView(R.id.link_mic)
    View linkMicView;

    @BindView(R.id.link_mic_name)
    TextView linkMicName;

    @BindView(R.id.link_mic_pic)
    ImageView linkMicPic;

    // ppt控件的容器
    @BindView(R.id.ppt_container)
    View pptContainer;

    // 连麦提示
    @BindView(R.id.video_container)
    CustomRelativeLayout videoContainer;

    // 直播视频控件的容器
    @BindView(R.id.surface_container)
    View surfaceContainer;

    // vlc模式播放的控件
    @BindView(R.id.vlc_container)
    View vlcContainer;

    @BindView(R.id.switch_ppt_type)
    ImageView switchPPTTypeIV;

    @BindView(R.id.video_control_panel)
    View videoControlPanel;

    // 提醒重新连接
    @BindView(R.id.re_link)
    TextView reLinkTV;

    /**
     * Holds this user's camera preview while speaking in the audio-video model; switchUserAudience
     * empties it again.
     */
    @BindView(R.id.local_video_container)
    FrameLayout smallVideo;

    /**
     * Holds the teacher's renderer; setupRemoteVideo reuses its first child rather than adding
     * another surface.
     */
    @BindView(R.id.remote_video_container)
    FrameLayout bigVideo;

    /**
     * Stream address for VLC; initVlc rewrites it from livePullInfo, and the saved-state bundle
     * carries it across recreation.
     */
    private String liveUrl;

    /**
     * The three VLC objects are created together in initVlc and released in onDestroy; a null
     * player means VLC never got a URL, and every use checks for that.
     */
    private MediaPlayer mediaPlayer;
    private IVLCVout ivlcVout;
    private LibVLC libVLC;

    /**
     * Created once in initHandler on the main looper; delayed messages with the code below hide
     * the control panel 3000 ms after it is shown.
     */
    private Handler handler;
    private final int WHAT_HIDE_CONTROL_PANEL = 10;

    /**
     * Each received message and each confirmed private send is appended here, so
     * onSaveInstanceState can save the list and onRestoreInstanceState can route it to the chat
     * tabs again.
     */
    private final ArrayList<XTMessage> emMessages = new ArrayList<>();

    /**
     * Filled lazily by LivePPTPagerAdapter.getItem; its length of four also sets the tab count and
     * the off-screen page limit.
     */
    private final Fragment[] tabs = new Fragment[4];

    // 当前是否被禁言
    private boolean isForbidden = false;

    /**
     * Both dialogs are created on first use and reused for later rounds, with new arguments each
     * time.
     */
    private QuestionDialog qaDialog;
    private SignInDialog signInDialog;

    /**
     * Receiver id for private messages sent by sendMessage when isGroup is false.
     */
    private String teacherChatId;

    // 是否申请过连麦
    private boolean isRequestLinkMic = false;
    // 是否连麦中
    private boolean isLinkMic = false;

    // 新的直播间 不知道 是否所有老师频道都是这一个 因为这个需要agora的sdk
    private final int TEACHER_ID = 1;

    /**
     * currentType picks what fills the main area in the audio-video model; it is toggled by
     * switchType and kept in the saved state.
     */
    public final int TYPE_VIDEO = 0;
    public final int TYPE_PPT = 1;
    private int currentType = TYPE_PPT;

    //直播模式
    public static final int LIVE_MODEL_VLC = 0;      // 流地址统称为拉流地址,vlc播放器播放
    /**
     * currentLiveModel keeps the VLC default unless initLiveInfo finds both lesson extras, in
     * which case the detail info's live type, 0, 1 or 2, replaces it.
     */
    public static final int LIVE_MODEL_PPT_AV = 1;   // 新的视频直播,会有音视频连麦,同时有ppt进行播放
    public static final int LIVE_MODEL_PPT_A_ONLY = 2;  // 新的音频直播,只有老师音频+ppt
    private int currentLiveModel = LIVE_MODEL_VLC;


    // 设置声网的监听事件
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        // Engine events mostly only log; the one that changes views posts its work with
        // runOnUiThread rather than touching views where it is called.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtils.d("进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtils.d("有人进入房间  uid=" + uid + (uid == TEACHER_ID));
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
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            // Remote video is laid out only in the audio-video model; audio-only and VLC models
            // ignore the first decoded frame.
            if (currentLiveModel != LIVE_MODEL_PPT_AV) return;
            LogUtils.d("开始接受远端视频", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);

            if (mRtcEngine == null) return;
            // 打开扬声器
            mRtcEngine.setEnableSpeakerphone(true);

            runOnUiThread(
                    () -> {
                        // Only uid 1, the value of TEACHER_ID, changes the layout; the current
                        // type decides between full video and slides.
                        if (uid == TEACHER_ID) {
                            LivePPTSwitchFragment livePPTSwitchFragment = getLivePPTSwitchFragment();
                            if (currentType == TYPE_VIDEO) {
                                videoModel(livePPTSwitchFragment);
                            } else {
                                pptModel(livePPTSwitchFragment);
                            }
                        }
                    }
            );
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            LogUtils.d("开始接受远端音频" + uid);
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            LogUtils.d("开始开始打开本地音频");
        }
    };
    /**
     * Created in initializeAgoraEngine and set back to null in onDestroy; most helpers below
     * return early when it is null.
     */
    private RtcEngine mRtcEngine;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ppt_live_play2;
    }

    @Override
    protected void initInjector() {
        DaggerLivePPTComponent
                .builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .watermarkModule(new WatermarkModule(this))
                .livePullUrlModule(new LivePullUrlModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        // An activity created already in landscape, for example after rotation, goes full screen
        // with the navigation bar hidden.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemNavigationBar();
        }

        // Must come first: the tab, chat, engine and model steps below all read the livePullInfo
        // and currentLiveModel it sets.
        initLiveInfo();

        initTabLayout();

        // Registers every chat-room listener before its final login call, so events raised during
        // login reach them.
        initChatRoom();

        // 初始化控件自动隐藏
        initHandler();

        // 因为权限是否打开其实我们不太关系
        // 每次加入之前最好进行检查
        initializeAgoraEngine();

        // 设置播放的模式
        if (currentLiveModel == LIVE_MODEL_VLC) {
            // VLC model shows the player and starts pulling only when initVlc found a URL;
            // otherwise liveStatus or reload_live fetches one later.
            vlcContainer.setVisibility(View.VISIBLE);
            pptContainer.setVisibility(View.GONE);
            initVlc();
            if (!TextUtils.isEmpty(liveUrl)) {
                LogUtils.d("开始拉流:" + liveUrl);
                pullVideo();
            }
        } else {
            vlcContainer.setVisibility(View.GONE);
            pptContainer.setVisibility(View.VISIBLE);
        }

        // 加入了频道
        if (livePullInfo != null && currentLiveModel != LIVE_MODEL_VLC) {
            // The channel name is the live id as text, so live 42 joins channel "42"; the cover is
            // hidden because picture and sound come through RTC here.
            joinAgoraChanel(String.valueOf(livePullInfo.getLiveId()));
            coverIV.setVisibility(View.GONE);
        }

        // 加载水印需要用到学校的id
        UserManager userManager = UserManager.getInstance();
        // Watermark loading needs the logged-in user's school id and uid, so a guest sees none.
        if (userManager.isLogin()) {
            UserInfo userInfo = userManager.getLoginUser();
            // 加载水印
            watermarkPresenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        }
    }

    /**
     * Only unchecking while already in landscape returns to portrait; any other change, including
     * checking while in landscape, calls landscapeConfig.
     */
    @OnCheckedChanged(R.id.switch_video_size)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 需要注意是否已经横屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !isChecked) {
            portraitConfig();
        } else {
            landscapeConfig();
        }
    }

    @OnClick({R.id.back, R.id.surface_container, R.id.reload_live, R.id.switch_ppt_type, R.id.re_link, R.id.link_mic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.re_link:
                loginXTChatRoom();
                break;
            case R.id.surface_container:
                // A tap on the video toggles the panel; showing it also queues the auto-hide
                // message for 3000 ms later.
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
                }
                break;
            case R.id.reload_live:
                // In VLC mode without a pull URL the server is asked again; in any other case the
                // existing player, if one was created, restarts.
                if (currentLiveModel == LIVE_MODEL_VLC && TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                    livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(this));
                } else {
                    pullVideo();
                }
                break;
            case R.id.switch_ppt_type:
                switchType();
                break;
            case R.id.link_mic:
                // 取消连麦,以及需要判断是否是重复点击
                if (isRequestLinkMic) {
                    // Three states: no request yet sends one; a request plus an active call hangs
                    // up; a request still waiting only shows a toast.
                    if (isLinkMic) {
                        XTClient.getInstance().chatRoomManager().stopLinkMic();
                        linkMicView.setVisibility(View.VISIBLE);
                        linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                        linkMicPic.setImageResource(R.mipmap.mcic01);
                        linkMicName.setText("举手连麦");
                        isRequestLinkMic = false;
                        isLinkMic = false;

                        // 在取消连麦的时候 频道需要退出,vlc的声音需要打开
                        if (currentLiveModel == LIVE_MODEL_VLC) {
                            // VLC mode joined the channel only for this call in linkMicPickUser,
                            // so hanging up leaves it and routes audio to the speaker; slide
                            // models stay in the channel and only mute.
                            if (mRtcEngine != null) {
                                mRtcEngine.leaveChannel();
                                mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                            }
                            if (mediaPlayer != null) {
                                // Restores the stream volume that linkMicPickUser lowered to 1 for
                                // the call.
                                mediaPlayer.setVolume(100);
                            }
                        } else {
                            if (mRtcEngine != null) {
                                switchUserAudience();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "请勿重复举手", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The request stays pending until linkMicStatus clears the flag or the teacher
                    // picks this user.
                    isRequestLinkMic = true;
                    XTClient.getInstance().chatRoomManager().requestLinkMic();
                    linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                    linkMicName.setText("等待连麦");
                    linkMicPic.setImageResource(R.mipmap.mcic02);
                }
                break;
        }
    }

    /*
        // 初始化控件自动隐藏
     */
    private void initHandler() {
        // The null check keeps a single handler even when this runs more than once.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // The visibility check means the message only hides the panel while it is
                    // shown.
                    if (msg.what == WHAT_HIDE_CONTROL_PANEL && videoControlPanel.getVisibility() == View.VISIBLE) {
                        videoControlPanel.setVisibility(View.GONE);
                    }
                }
            };
        }
        // Schedules the first auto-hide three seconds after the views are set up.
        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
    }

    // 切换播放的类型
    private void switchType() {
        // Does nothing until the pager has created the slide tab; otherwise it flips currentType
        // and applies the matching layout.
        LivePPTSwitchFragment pptSwitchFragment = getLivePPTSwitchFragment();
        if (pptSwitchFragment == null) return;
        if (currentType == TYPE_VIDEO) {
            currentType = TYPE_PPT;
            pptModel(pptSwitchFragment);
        } else {
            currentType = TYPE_VIDEO;
            videoModel(pptSwitchFragment);
        }
    }

    /**
     * Exposes the model chosen in initLiveInfo to other classes.
     */
    public int getLiveModel() {
        return currentLiveModel;
    }

    // ppt模式
    private void pptModel(LivePPTSwitchFragment livePPTSwitchFragment) {
        // Requires the engine; shows the slide container, hides the big video, and gives the slide
        // fragment the engine so it can render video with hidden-mode scaling.
        if (mRtcEngine == null) return;
        pptContainer.setVisibility(View.VISIBLE);
        bigVideo.setVisibility(View.GONE);
        if (livePPTSwitchFragment != null) {
            livePPTSwitchFragment.videoModel(mRtcEngine, VideoCanvas.RENDER_MODE_HIDDEN);
        }
    }

    // video模式
    private void videoModel(LivePPTSwitchFragment livePPTSwitchFragment) {
        // Requires the engine; hides the slides and renders the teacher into the big video frame.
        if (mRtcEngine == null) return;
        pptContainer.setVisibility(View.GONE);
        bigVideo.setVisibility(View.VISIBLE);
        setupRemoteVideo(bigVideo);
    }

    // 隐藏导航栏
    private void hideSystemNavigationBar() {
        // Sticky immersive mode hides both bars, and a swipe shows them only for a short time.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN //hide status bar
        );
    }

    private void landscapeConfig() {
        // Sensor landscape lets either landscape direction follow the device.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // ppt容器 ,vlc控件,本地的surfaceView,ppt控件
        surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pptIV.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Passing 0 turns the CENTER_VERTICAL rule off so the slide can fill the full height.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        pptIV.setLayoutParams(layoutParams);
        // The drawing overlay gets the same params object as the slide image, so strokes keep
        // lining up with the page.
        pptDrawIV.setLayoutParams(layoutParams);
        bottomView.setVisibility(View.GONE);
        titleContainer.setVisibility(View.GONE);
    }

    private void portraitConfig() {
        // Puts back a fixed 200 dp height for the slide, the drawing overlay and the video
        // container, and shows the bottom bar and title again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup.LayoutParams layoutParams = pptIV.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(200);
        pptIV.setLayoutParams(layoutParams);

        pptDrawIV.setLayoutParams(layoutParams);
        surfaceContainer.getLayoutParams().height = DensityUtils.dp2px(200);
        bottomView.setVisibility(View.VISIBLE);
        titleContainer.setVisibility(View.VISIBLE);
    }

    private void initTabLayout() {
        // Keeping all four pages off screen keeps every fragment attached, which lets
        // getLiveChatFragment and getLivePPTSwitchFragment find them in the fragment manager.
        viewPager.setAdapter(new LivePPTPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(tabs.length);

        // The title array must have no more entries than the four tabs, since getTabAt returns
        // null past the last one.
        for (int i = 0; i < liveTabName.length; i++) {
            tabLayout.getTabAt(i).setText(liveTabName[i]);
        }
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        // Playing hides the cover; buffering reaching 100 percent re-measures the video; the other
        // events only log.
        switch (event.type) {
            case MediaPlayer.Event.MediaChanged:
                LogUtils.d("视频切换" + mediaPlayer.getMedia().getUri());
                break;
            case MediaPlayer.Event.Playing:
                LogUtils.d("开始播放" + mediaPlayer.getMedia().getUri());
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                break;
            case MediaPlayer.Event.Buffering:
                LogUtils.d("进度" + event.getBuffering());
                if (event.getBuffering() >= 100f) {
                    measureLiveSize();
                }
                break;
            case MediaPlayer.Event.EndReached:
                LogUtils.d("停止缓存");
                break;
            case MediaPlayer.Event.ESAdded:
                LogUtils.d("ESAdded");
                break;
            case MediaPlayer.Event.Stopped:
                LogUtils.d("视频已经停止");
                break;
        }
    }

    /**
     * 测量直播流的大小,设置直播播放页面的大小
     */
    private void measureLiveSize() {
        // Fits the decoded track to the screen: landscape is measured with a bound of 0, portrait
        // with 200 dp. A null result, a zero product such as 0 by 720, or no video track all fall
        // back to the full screen size.
        if (mediaPlayer != null) {
            Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
            if (videoTrack != null) {
                LogUtils.d("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);
                int width = videoTrack.width;
                int height = videoTrack.height;
                VLCUtils.Size size;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    size = VLCUtils.measureVideoSize(width, height, 0);
                } else {
                    size = VLCUtils.measureVideoSize(width, height, DensityUtils.dp2px(200));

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

    // 设置视频控件的大小
    private void setVideoSize(int w, int h) {
        // Aspect ratio is passed as text, so 1080 by 608 becomes "1080:608"; the cast means the
        // surface's parent must be a LinearLayout.
        mediaPlayer.setAspectRatio(w + ":" + h);
        ivlcVout.setWindowSize(w, h);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        surfaceView.setLayoutParams(layoutParams);
    }

    // 拉流
    private void pullVideo() {
        // Stop then play restarts the stream; with no player, because there was no URL, it does
        // nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.play();
        }
    }

    @Override
    public void showLivePullUrl(LivePullUrlEntity entity) {
        // Only code 0 is handled; a success with an empty URL shows a toast, and a successful URL
        // builds a new player through initVlc and starts it.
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

    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && switchVideoSizeCB.isChecked()) {
            // In landscape with the size box checked, back unchecks it, which triggers
            // onCheckedChanged and returns to portrait instead of leaving.
            switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts the online count at 0 before any chat event arrives.
     */
    private void initLiveInfo() {
        livePersonTV.setText(getString(R.string.online_format, 0));
        livePullInfo = getIntent().getParcelableExtra(EXTRA_LIVE_PULL_INFO); // 拉流的地址,不要进行绑定
        // Without the pull info the method returns early, so the model stays VLC and the title and
        // cover stay unset.
        if (livePullInfo == null) {
            return;
        }

        // These two extras use keys of another screen; detail info supplies the model and the
        // teacher chat id, base info the cover and title.
        LessonDetailIntroEntity.LessonDetailIntroInfo detailInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO"); // 老师的信息,老师的头像,老师的appsid
        BaseLessonInfo baseInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO"); // 头像,标题等需要图片加载的信息
        // Returning here also skips reading the model, so missing base info leaves the VLC
        // default.
        if (baseInfo == null) return;

        // Only the audio-video model (1) shows the button that swaps video and slides.
        currentLiveModel = detailInfo.getLive_type();
        if (currentLiveModel == LIVE_MODEL_PPT_AV) {
            // 只有答录播模式才会有ppt视频的切换
            switchPPTTypeIV.setVisibility(View.VISIBLE);
        } else {
            switchPPTTypeIV.setVisibility(View.GONE);
        }

        // 播放界面的一些基础设置
        GlideApp.with(this).load(baseInfo.getCover()).into(coverIV); // 播放封面
        teacherChatId = detailInfo.getTeacherUid();
        LogUtils.d("教师聊天id" + teacherChatId);
        titleTV.setText(baseInfo.getVideo_title());
    }

    private void initializeAgoraEngine() {
        // Uses the communication channel profile; any creation failure is logged and rethrown as a
        // RuntimeException, which stops the activity.
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * @param channelName
     */
    private void joinAgoraChanel(String channelName) {
        // Needs the engine and a logged-in user, since the user's uid becomes the RTC uid.
        if (mRtcEngine == null || !UserManager.getInstance().isLogin()) {
            return;
        }
        LogUtils.d("开始加入房间:" + channelName);
        // 以个人身份加入到各种频道
        switchUserAudience();

        setupVideoProfile();

        // Joins already muted as audience with the video profile set, so nothing is sent until
        // switchUserBroadcaster unmutes.
        mRtcEngine.joinChannel(null, channelName, "Extra Optional Data", UserManager.getInstance().getLoginUser().getUid());
    }

    // 设置视频配置
    private void setupVideoProfile() {
        // Encodes 320x240 at 15 fps, locked to portrait; the bitrate of 0 is described in the
        // comment inside the call.
        if (mRtcEngine == null) return;
        // 让视频流普通编码模式,传输视频流
        mRtcEngine.enableVideo();
        // 打开扬声器
        mRtcEngine.setEnableSpeakerphone(true);
        // 设置视频编码配置
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_320x240,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, // 比特率 这边没有传进去就是采用适应
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    // 关联本地视频流
    private void setupLocalVideo(FrameLayout localVideoFrame) {
        // The media overlay z-order draws the small preview above the teacher's surface; uid 0 in
        // the canvas binds it to the local camera.
        if (mRtcEngine == null) return;
        SurfaceView view = RtcEngine.CreateRendererView(getBaseContext());
        view.setZOrderMediaOverlay(true);
        localVideoFrame.addView(view);
        mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    // 关联远端的视频流
    private void setupRemoteVideo(FrameLayout bigVideoFrame) {
        if (mRtcEngine == null) return;
        // Reusing an existing child avoids stacking a second surface each time the user toggles
        // between video and slides.
        if (bigVideoFrame.getChildCount() >= 1) {
            mRtcEngine.setupRemoteVideo(new VideoCanvas(((SurfaceView) bigVideoFrame.getChildAt(0)), VideoCanvas.RENDER_MODE_HIDDEN, 1));
            return;
        }

        // 远端的视频前提是开启了音频和视频
        SurfaceView view = RtcEngine.CreateRendererView(getBaseContext());
        bigVideoFrame.addView(view);
        // Binds the new surface to uid 1, the TEACHER_ID value that onFirstRemoteVideoDecoded
        // checks.
        mRtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 1));
        LogUtils.d("主屏设置远端视频成功");
        view.setTag(TEACHER_ID);
    }

    // 以观众身份加入
    private void switchUserAudience() {
        // Mutes both local streams while staying in the channel, hides the preview area, brings
        // VLC back to full volume, and removes the local preview surface.
        if (mRtcEngine == null) return;
        mRtcEngine.muteLocalAudioStream(true);
        mRtcEngine.muteLocalVideoStream(true);
        videoContainer.setVisibility(View.GONE);
        if (currentLiveModel == LIVE_MODEL_VLC) {
            if (mediaPlayer != null)
                mediaPlayer.setVolume(100);
        }

        if (smallVideo.getChildCount() > 0) {
            SurfaceView surfaceView = (SurfaceView) smallVideo.getChildAt(0);
            if (surfaceView != null) {
                surfaceView.setZOrderMediaOverlay(false);
                surfaceView.setVisibility(View.GONE);
                smallVideo.removeAllViews();
            }
        }

    }

    // 不同是否报名不同的权限
    private void switchUserBroadcaster(int role) {
        // Unmutes by model: VLC sends audio and video; audio-video sends audio, plus camera only
        // when role is 2; audio-only sends audio and keeps video muted. For example, audio-video
        // with role 1 speaks without a camera.
        if (mRtcEngine == null) return;
        switch (currentLiveModel) {
            case LIVE_MODEL_VLC:
                // 这边有视频直接打开,上麦的是老师
                mRtcEngine.muteLocalAudioStream(false);
                mRtcEngine.muteLocalVideoStream(false);
                mRtcEngine.enableVideo();
                break;
            case LIVE_MODEL_PPT_AV:
                // 以主播身份加入,打开音频和视频流
                mRtcEngine.muteLocalAudioStream(false);
                // 主播的时候再让其显示
                if (role == 2) {
                    mRtcEngine.muteLocalVideoStream(false);
                } else {
                    mRtcEngine.muteLocalVideoStream(true);
                }
                mRtcEngine.enableVideo();
                break;
            case LIVE_MODEL_PPT_A_ONLY:
                // 只能开启音频流
                mRtcEngine.muteLocalAudioStream(false);
                mRtcEngine.muteLocalVideoStream(true);
                break;
        }
    }

    /*
        监听器
     */
    private LinkListener linkListener = new LinkListener() {
        // A failed link shows the reconnect text, and tapping it calls loginXTChatRoom again; a
        // success hides it.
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

    private void initVlc() {
        // The URL always comes from livePullInfo, and an empty one returns before any VLC object
        // exists, leaving mediaPlayer null.
        liveUrl = livePullInfo == null ? null : livePullInfo.getPullUrl();
        if (TextUtils.isEmpty(liveUrl)) return;
        LogUtils.d("拉流地址:" + liveUrl);
        ArrayList<String> options = new ArrayList<>(1);
        options.add("--input-fast-seek");
        // Each call builds a new LibVLC and player with fast-seek input enabled.
        libVLC = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVLC);
        Media media = new Media(libVLC, Uri.parse(liveUrl));
        media.nativeSetFlag(0);
        mediaPlayer.setMedia(media);
        ivlcVout = mediaPlayer.getVLCVout();
        // Scale 0 lets VLC fit the picture to the window instead of a fixed zoom.
        mediaPlayer.setScale(0);
        ivlcVout.setVideoView(surfaceView);
        // The output is attached before the callback is added, and onResume reattaches it after
        // onPause detached it.
        ivlcVout.attachViews();

        ivlcVout.addCallback(new IVLCVout.Callback() {
            @Override
            public void onSurfacesCreated(IVLCVout vlcVout) {
                // Until measureLiveSize runs, the window is the full screen in landscape or screen
                // width by 200 dp in portrait.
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

    // 初始化聊天室及其监听器
    private void initChatRoom() {
        // 设置消息监听器
        XTClient.getInstance().setMessageListener(new MessageListener() {
            // Group and private messages are both stored for state saving and then routed to a
            // chat tab by distributeMessage.
            @Override
            public void receiveMessage(XTMessage emMessage) {
                super.receiveMessage(emMessage);
                emMessages.add(emMessage);
                distributeMessage(emMessage);
            }

            @Override
            public void receivePersonalMessage(XTMessage emMessage) {
                super.receivePersonalMessage(emMessage);
                emMessages.add(emMessage);
                distributeMessage(emMessage);
            }

            @Override
            public void sendMessageError(String error) {
                super.sendMessageError(error);
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        });

        // 禁言
        XTClient.getInstance().setMuteListener(new MuteListener() {
            // Every mute event sets isForbidden and every unmute clears it; sendMessage checks the
            // flag before sending.
            @Override
            public void muteUser(String account, long time) {
                super.muteUser(account, time);
                isForbidden = true;
                LogUtils.d("禁言：" + account);
            }

            @Override
            public void muteAllUser() {
                super.muteAllUser();
                isForbidden = true;
                LogUtils.d("全体禁言");
            }

            @Override
            public void deMuteAllUser() {
                super.deMuteAllUser();
                isForbidden = false;
                LogUtils.d("解除全体禁言");
            }

            @Override
            public void deMuteUser(String userId, long time) {
                super.deMuteUser(userId, time);
                isForbidden = false;
                LogUtils.d("解除禁言：" + userId);
            }
        });

        // 在线人数
        XTClient.getInstance().setOnlineUserChangeListener(new OnlineUserChangeListener() {
            // The online label shows the size of the current list.
            @Override
            public void onLineUser(List<Student> onlineUserList) { // 上线用户列表变化
                LogUtils.d("当前聊天室" + onlineUserList.size() + "人");
                livePersonTV.setText(getString(R.string.online_format, onlineUserList.size()));
            }

            @Override
            public void onStudentChanged() {

            }
        });

        // 直播消息监听
        XTClient.getInstance().setLiveListener(new LiveListener() {
            // When the teacher starts, VLC mode without a URL asks for one and the cover is
            // hidden. When the teacher stops, the cover returns, the big video is hidden and the
            // user drops back to audience.
            @Override
            public void liveStatus(boolean aboutOnLive) { // 直播状况
                if (aboutOnLive) {
                    LogUtils.d("老师开播，开始拉流");
                    // 这边可以拉流了
                    if (currentLiveModel == LIVE_MODEL_VLC && TextUtils.isEmpty(liveUrl)) {
                        livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(LivePPTActivity2.this));
                    }
                    bigVideo.setVisibility(View.VISIBLE);
                    coverIV.setVisibility(View.GONE);
                } else {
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

            // The teacher opening hand-raise shows the button ready; closing it hides the button,
            // mutes the user, and in VLC mode leaves the channel and restores full stream volume.
            @Override
            public void linkMicStatus(boolean openStatus, int type) {
                // 连麦申请回调
                isRequestLinkMic = false;
                if (openStatus) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                } else {
                    linkMicView.setVisibility(View.GONE);
                    switchUserAudience();
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        if (mediaPlayer != null)
                            mediaPlayer.setVolume(100);
                        // 离开当前的声网的频道
                        if (mRtcEngine != null) {
                            mRtcEngine.leaveChannel();
                            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                        }
                    }
                }
            }

            // Only a stop flagged as blacklist resets the button and mutes the user; the server
            // stop is sent only if a call was active.
            @Override
            public void linkMicStop(boolean isBlackList) {
                // 教师常常非选中自己连麦申请也被取消
                if (isBlackList) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                    switchUserAudience();

                    if (isLinkMic) {
                        XTClient.getInstance().chatRoomManager().stopLinkMic();
                        isRequestLinkMic = false;
                    }
                }
            }  // 断开连麦,有可能是老师做的，有可能是主动断开的

            // Being picked in VLC mode joins the channel only now and turns the stream down to 1
            // until hang-up restores 100. In the audio-video model with type 2, the camera preview
            // also appears in the small frame.
            @Override
            public void linkMicPickUser(boolean isYou, Integer type) {
                if (isYou) {
                    // 开启语音权限

                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        joinAgoraChanel(String.valueOf(livePullInfo.getLiveId()));
                        if (mediaPlayer != null)
                            mediaPlayer.setVolume(1);
                    }

                    isLinkMic = true;
                    linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                    linkMicName.setText("正在通话");
                    linkMicPic.setImageResource(R.mipmap.mcic02);
                    switchUserBroadcaster(type);
                    if (currentLiveModel == LIVE_MODEL_PPT_AV && type == 2) {
                        videoContainer.setVisibility(View.VISIBLE);
                        setupLocalVideo(smallVideo);
                    }
                }
            }  // 老师选人连麦
        });

        XTClient.getInstance().setBindUidListener(new BindUidListener() {
            // A failed bind shows the message and closes the screen; a success in a slide model
            // asks for the slide data, which arrives in the pptData listener.
            @Override
            public void bindStatus(boolean success, String message) {
                if (!success) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    if (currentLiveModel != LIVE_MODEL_VLC) {
                        XTClient.getInstance().pptLiveManager().loadPPTData();
                    }
                }
            }
        });

        // The slide, question, sign-in and prize listeners are all registered before the login
        // below.
        addPPTListener();

        addQAListener();

        addSignInListener();

        addPrizeDrawListener();

        // 登录聊天室
        loginXTChatRoom();
    }

    /**
     * 登录聊天室
     */
    private void loginXTChatRoom() {

        // Returns without pull info; otherwise it logs in with the chat nickname, avatar and uid,
        // and a token stamped with the current time in seconds and the live id.
        if (livePullInfo == null) {
            return;
        }
        int liveId = livePullInfo.getLiveId();
        String chatId = livePullInfo.getChat().getChat_nkn();
        String avatarUrl = UserManager.getInstance().getLoginUser().getUserface();
        UserInfo userInfo = UserManager.getInstance().getLoginUser();
        XTToken token = new XTToken("YOUR_XT_TOKEN_KEY", System.currentTimeMillis() / 1000, liveId);
        XTClient.getInstance().setUserInfo(chatId, avatarUrl);
        XTClient.getInstance().login(token, userInfo.getUid(), linkListener);
    }

    // 进行消息的分发,区分是群聊还是私聊
    private void distributeMessage(XTMessage message) {
        //所有人
        if (String.valueOf(livePullInfo.getLiveId()).equals(message.getReceive())) {
            // 群聊消息,就需要在群聊结尾显示
            LiveChatFragment liveChatFragment = getLiveChatFragment(0);
            // A receiver equal to the live id as text, such as "42" for live 42, marks a group
            // message shown in the type-0 tab; every other message goes to the type-1 private tab.
            // A message is dropped from view when its tab does not exist yet.
            if (liveChatFragment != null)
                liveChatFragment.showChatMessage(message);
            LogUtils.d("群聊消息：" + message.getMessage());
        } else {
            // 私聊消息,就需要在私聊界面显示
            LiveChatFragment liveChatFragment = getLiveChatFragment(1);
            if (liveChatFragment != null)
                liveChatFragment.showChatMessage(message);
            LogUtils.d("私聊消息" + message.getMessage());
        }
    }

    // 获取对应类型聊天室的直播聊天页面
    private LiveChatFragment getLiveChatFragment(int status) {
        // Scans attached fragments and returns the first chat tab whose type matches, or null
        // before the pager has created it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LiveChatFragment) {
                LiveChatFragment liveChatFragment = (LiveChatFragment) fragment;
                if (liveChatFragment.getChatType() == status) {
                    return liveChatFragment;
                }
            }
        }
        return null;
    }

    /*
        ppt事件添加
     */
    private void addPPTListener() {
        // ppt数据获取
        XTClient.getInstance().setPptDataLoadListener(new PPTDataLoadListener() {
            @Override
            public void pptData(ArrayList<String> pptUrlList, int page, String oldValue) {
                // Slide data replaces the whole URL list, then shows the given page and its
                // drawing.
                if (pptResource.size() > 0) {
                    pptResource.clear();
                }
                pptResource.addAll(pptUrlList);
                setPPT(page);
                drawPPT(oldValue);
            }
        });

        // ppt换页
        XTClient.getInstance().setPptChangeListener(new PPTChangeListener() {
            // Page changes and drawing events both reuse the current list and redraw the overlay.
            @Override
            public void switchPPT(int page, String oldValue) {
                setPPT(page);
                drawPPT(oldValue);
            }
        });

        // 流程图 图像绘图
        XTClient.getInstance().setPptDrawListener(new PPTDrawListener() {
            @Override
            public void draw(int currentPageCount, String drawInfo) {
                setPPT(currentPageCount);
                drawPPT(drawInfo);
            }
        });
    }

    private void addQAListener() {
        // 互动事件添加
        XTClient.getInstance().setQaStateChangeListener(new QAStateChangeListener() {
            @Override
            public void QAStart(XTQAMessage qaMessage) {
                // The question is kept in qaDto so QAShowResult can show the answers later.
                qaDto = new QADto(qaMessage.getQuestion_type(), qaMessage.getQuestion(), qaMessage.getAnswer(), qaMessage.getOption());
                showQADialog(qaDto, true);
            }

            @Override
            public void QAStop() {
                // Dismisses only a dialog that is actually showing; a question of type 0 is
                // dropped on stop, while other types stay for QAShowResult.
                if (qaDialog != null && qaDialog.getShowsDialog()) {
                    if (qaDialog.getDialog() != null && qaDialog.getDialog().isShowing()) {
                        qaDialog.dismiss();
                    }
                }
                if (qaDto != null && qaDto.getQuestion_type() == 0) {
                    qaDto = null;
                }

            }

            @Override
            public void QAShowResult() {
                // Shows the result view using the kept question and then clears it; when nothing
                // is kept, showQADialog returns at once.
                showQADialog(qaDto, false);
                qaDto = null;
            }
        });
    }

    private void addSignInListener() {
        XTClient.getInstance().setSignInListener(new SignInListener() {
            @Override
            public void signInStart(XTSignInMessage signInMessage) {
                // A sign-in without a duration gets 60 seconds.
                showSignInDialog(signInMessage.getSec() == null ? 60 : signInMessage.getSec());
            }

            @Override
            public void signInStop() {
                if (signInDialog != null && signInDialog.getShowsDialog()) {
                    signInDialog.dismiss();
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
            public void prizeDrawStop(boolean win, String prizeName) {
                // State 1 means a win and 2 a loss; showPrizeDrawDialog uses 0 while the draw
                // runs.
                if (prizeDrawDialog != null && prizeDrawDialog.getShowsDialog()) {
                    prizeDrawDialog.setPrizeDrawState(win ? 1 : 2, prizeName);
                }
            }
        });
    }

    // ppt绘图,显示在svg中
    private void drawPPT(String drawInfo) {
        LogUtils.d("绘制信息", drawInfo);
        // Empty drawing info leaves the current overlay; text that fails to parse as SVG is logged
        // and the previous drawing stays.
        if (TextUtils.isEmpty(drawInfo)) return;
        LivePPTSwitchFragment pptSwitchFragment = getLivePPTSwitchFragment();
        try {
            SVG svg = SVG.getFromString(drawInfo);
            pptDrawIV.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    private LivePPTSwitchFragment getLivePPTSwitchFragment() {
        // Returns the first slide fragment attached, or null until the pager creates tab 0.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LivePPTSwitchFragment) {
                return (LivePPTSwitchFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Slide URLs indexed from 0, while page numbers from the server start at 1.
     */
    private final ArrayList<String> pptResource = new ArrayList<>();

    private QADto qaDto = null;

    private void setPPT(int page) {
        LivePPTSwitchFragment livePPTSwitchFragment = getLivePPTSwitchFragment();
        // Page numbers are one-based, so page 3 loads entry 2; a page outside the list leaves the
        // current image unchanged.
        if (page == 0) {
            GlideApp.with(this).load("").into(pptIV);
        } else {
            LogUtils.d("开始设置ppt", page - 1 > 0 && page - 1 <= pptResource.size());
            if (page - 1 >= 0 && page - 1 < pptResource.size()) {
                GlideApp.with(this).load(pptResource.get(page - 1)).into(pptIV);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void showWater(WaterDto waterDto) {
        // An updated watermark skips both disk and memory cache so the new image is fetched; both
        // paths skip loading into a closing activity.
        if (waterDto.isUpdate()) {
            LogUtils.d("显示新水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this)
                        .load(waterDto.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(watermarkIV);
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl()).into(watermarkIV);
            }
        }

        if (waterDto.getOpacity() != null) {
            int opacity = waterDto.getOpacity();
            // Opacity is on a 0 to 255 scale, so 128 gives an alpha near 0.502.
            float opacityF = opacity / 255f;
            watermarkIV.setAlpha(opacityF);
        }
        // Missing opacity or interval is passed as 0 before the view starts.
        initWater(waterDto.getIs_fix_watermark(), waterDto.getOpacity() == null ? 0 : waterDto.getOpacity(), waterDto.getInterval() == null ? 0 : waterDto.getInterval());
        watermarkIV.start();
    }

    // 初始化水印,判断水印的种类
    private void initWater(int type, int alpha, int interval) {
        // Maps the numeric type to its enum; a value matching none of the five leaves the view
        // without an init call before start.
        if (WaterType.FLOAT_TYPE.getWaterType() == type) {
            watermarkIV.init(WaterType.FLOAT_TYPE, alpha, interval);
        } else if (WaterType.FIXED_TYPE.getWaterType() == type) {
            watermarkIV.init(WaterType.FIXED_TYPE, alpha, interval);
        } else if (WaterType.MARQUEE.getWaterType() == type) {
            watermarkIV.init(WaterType.MARQUEE, alpha, interval);
        } else if (WaterType.NONE.getWaterType() == type) {
            watermarkIV.init(WaterType.NONE, alpha, interval);
        } else if (WaterType.EVERY_WHERE.getWaterType() == type) {
            watermarkIV.init(WaterType.EVERY_WHERE, alpha, interval);
        }
    }

    /**
     * Time in milliseconds of the last accepted send, used for the rate limit.
     */
    private long sendTime = 0;

    public boolean sendMessage(String message, boolean isGroup) {
        // Checks run in order: muted, too fast, empty; a rejected send returns false and leaves
        // sendTime unchanged.
        if (isForbidden) {
            Toast.makeText(getApplicationContext(), "您已被禁言", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Messages must be at least 5000 ms apart: a send at 3000 ms after the last is rejected,
        // one at 5000 ms is allowed.
        if (System.currentTimeMillis() - sendTime < 5000) {
            Toast.makeText(getApplicationContext(), "您发送信息速度过快，请稍后再试", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), "发送的信息不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Group sends are not stored here; private sends are stored and shown through the
        // completion callback.
        if (isGroup) {
            XTClient.getInstance().chatManager().sendMessage(message);
        } else {
            XTClient.getInstance().chatManager().sendMessage(message, teacherChatId, new ChatManager.OnMessageSendListener() {
                @Override
                public void sendCompete(XTMessage message) {
                    emMessages.add(message);
                    distributeMessage(message);
                }
            });
        }

        sendTime = System.currentTimeMillis();

        return true;
    }


    /*
        生命周期
     */
    @Override
    protected void onPause() {
        // Only the VLC model stops the stream and detaches the video output when the screen is
        // paused.
        super.onPause();
        // 只有在vlc的拉流地址中才会进行停止
        if (currentLiveModel != LIVE_MODEL_VLC) return;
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
        // Reattaches the output if onPause detached it, then plays again.
        if (currentLiveModel != LIVE_MODEL_VLC) return;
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
        // The player is released before its LibVLC, an active call is ended, and the chat
        // connection is closed. The RTC engine leaves its channel and is destroyed after
        // super.onDestroy.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (libVLC != null) {
            libVLC.release();
        }
        if (isLinkMic)
            XTClient.getInstance().chatRoomManager().stopLinkMic();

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
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the URL, the chat history, the call flag and the view type. The history is
        // routed again to any chat tabs that already exist, and the view type's layout is applied
        // only if the engine exists.
        liveUrl = savedInstanceState.getString("pullUrl");
        ArrayList<XTMessage> emMessages = savedInstanceState.getParcelableArrayList("chatMessages");
        if (emMessages != null && emMessages.size() > 0) {
            this.emMessages.addAll(emMessages);
        }
        for (XTMessage emMessage : this.emMessages) {
            distributeMessage(emMessage);
        }
        isLinkMic = savedInstanceState.getBoolean("linkMicStatus");
        currentType = savedInstanceState.getInt("currentType");
        if (currentType == TYPE_PPT) {
            pptModel(getLivePPTSwitchFragment());
        } else {
            videoModel(getLivePPTSwitchFragment());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only the URL, the messages, the call flag and the view type; everything else is
        // rebuilt in initViews.
        super.onSaveInstanceState(outState);
        outState.putString("pullUrl", liveUrl);
        outState.putParcelableArrayList("chatMessages", emMessages);
        outState.putBoolean("linkMicStatus", isLinkMic);
        outState.putInt("currentType", currentType);
    }

    /*
        回调
     */
    @Override
    public void showWatermark(WatermarkEntity entity) {
        // A successful result is only stored; loadWatermarkComplete then shows the last entry
        // found in storage.
        if (entity.getCode() == 0) {
            WaterDto waterDto = entity.getData();
            WaterUtil.get().saveWater(waterDto);
            LogUtils.d("存储水印" + waterDto.getWatermarkUrl());
        }
    }

    @Override
    public void loadWatermarkComplete() {
        List<WaterDto> all = WaterDao.getInstance().findAll();
        WaterDto waterDto = null;
        if (all != null && all.size() > 0) {
            waterDto = all.get(all.size() - 1);
        }
        if (waterDto != null) {
            showWater(waterDto);
        }
    }

    /**
     * Reuses one dialog and replaces its arguments each round. A new question on a dialog that
     * already exists resets it in place, and every other case shows it. The created callback then
     * picks the result view or a fresh question, and it allows back to cancel but not a touch
     * outside.
     */
    private void showQADialog(QADto dto, boolean isFirst) {
        if (dto == null) return;
        if (qaDialog == null) {
            qaDialog = new QuestionDialog();
        }
        Bundle args = new Bundle();
        args.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        args.putParcelable("QuestionDialog_EXTRA_QA_INFO", dto);
        qaDialog.setArguments(args);
        LogUtils.d("显示了啊：" + (qaDialog.getDialog()), isFirst);
        if (qaDialog.getDialog() != null && isFirst) {
            qaDialog.resetQA();
        } else {
            qaDialog.show(getSupportFragmentManager(), "qaDialog");
        }
        qaDialog.setOnClickSendListener(new QuestionDialog.OnClickSendListener() {
            @Override
            public void sendComplete(ArrayList<Integer> selected) {
                //完成
                XTClient.getInstance().functionManager().sendAnswer(selected);
                ToastUtil.getToast().sendComplete(getApplicationContext());
                // Marking the question sent keeps the user's choices when the result is shown
                // later.
                dto.setSend(true);
                qaDialog.dismiss();
            }
        });
        qaDialog.setOnDialogViewCreatedListener(new QuestionDialog.OnDialogViewCreatedListener() {
            @Override
            public void created() {
                if (!isFirst) {
                    if (!dto.isSend()) {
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

    private void showPrizeDrawDialog() {
        // A dialog already showing is reset to state 0 for the new draw; otherwise it is shown.
        if (prizeDrawDialog == null) {
            prizeDrawDialog = new PrizeDrawDialog();
        }
        if (prizeDrawDialog.getDialog() != null && prizeDrawDialog.getDialog().isShowing()) {
            prizeDrawDialog.setPrizeDrawState(0, null);
        } else {
            prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
        }
    }

    private void showSignInDialog(int count) {
        // The arguments are replaced even while the dialog is already added, and show is called
        // only when it is not added.
        if (signInDialog == null) {
            signInDialog = new SignInDialog();
        }
        Bundle args = new Bundle();
        args.putInt("SignInDialog_EXTRA_TIME_COUNT", count);
        signInDialog.setArguments(args);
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

    /**
     * Pager of the four tabs: slides, introduction, group chat (type 0) and private chat (type 1).
     * Only the visible page is resumed.
     */
    private class LivePPTPagerAdapter extends FragmentPagerAdapter {

        public LivePPTPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Fragments are created once and cached in tabs, and the chat type argument is what
            // getLiveChatFragment matches on.
            if (tabs[position] == null) {
                if (position == 0) {
                    tabs[0] = new LivePPTSwitchFragment();
                } else if (position == 1) {
                    tabs[1] = new LiveDetailIntroduceFragment();
                } else if (position == 2) {
                    LiveChatFragment liveChatFragment = new LiveChatFragment();
                    Bundle args = new Bundle();
                    args.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 0);
                    liveChatFragment.setArguments(args);
                    tabs[2] = liveChatFragment;
                } else if (position == 3) {
                    LiveChatFragment liveChatFragment = new LiveChatFragment();
                    Bundle args = new Bundle();
                    args.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 1);
                    liveChatFragment.setArguments(args);
                    tabs[3] = liveChatFragment;
                }
            }
            return tabs[position];
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

}

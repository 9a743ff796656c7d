/*
 * Runs a live class screen that reads the class, agency and stream parameters from the launching
 * intent, logs into the chat and signalling service through AgoraClient, and then shows the
 * teacher in one of three ways chosen by classType. Type 0 plays a pulled stream in ExoPlayer and
 * joins an Agora RTC channel only while the user is on the mic. Type 2 shows a PPT pager and
 * receives RTC audio only. Any other type, 1 by default, renders the teacher's RTC video and can
 * switch to a screen-share channel. Listener callbacks first change curState or curLinkMicState
 * and then call curLiveStateChanged or curLinkMicStateChanged, which map the state to the views.
 * Chat messages collect in two lists that feed LiveChatFragment instances in portrait and a shared
 * adapter in landscape, and orientation changes move the notice bubble and student list between
 * their portrait and landscape parents.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.CSDConstant;
import com.brarovia.newyunketang.MainHandler;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.base.BaseDialog;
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
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.KeyBoardUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.live.adapter.LandChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.MultiFunctionLivePagerAdapter;
import com.brarovia.newyunketang.view.live.adapter.OnlineUserAdapter;
import com.brarovia.newyunketang.view.live.adapter.PptPagerAdapter;
import com.brarovia.newyunketang.view.live.adapter.SmallClassPagerAdapter;
import com.brarovia.newyunketang.view.live.dto.EmojiDto;
import com.brarovia.newyunketang.view.live.dto.PPTInfoEvent;
import com.brarovia.newyunketang.view.live.dto.PaintStateEvent;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.WhiteBroadInfoEvent;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.HelpDialog;
import com.brarovia.newyunketang.widget.dialog.LiveUserListDialog;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.video.dao.WaterDao;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.enums.WaterType;
import com.brarovia.video.utils.WaterUtil;
import com.brarovia.xtchat.AgoraClient;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTQAMessage;
import com.brarovia.xtchat.dto.XTSignInMessage;
import com.brarovia.xtchat.dto.XTToken;
import com.brarovia.xtchat.enums.EMessageType;
import com.brarovia.xtchat.listener.LinkListener;
import com.brarovia.xtchat.listener.LiveListener;
import com.brarovia.xtchat.listener.MessageListener;
import com.brarovia.xtchat.listener.MuteListener;
import com.brarovia.xtchat.listener.NoticeInfoListener;
import com.brarovia.xtchat.listener.OnlineUserChangeListener;
import com.brarovia.xtchat.listener.PPTInfoListener;
import com.brarovia.xtchat.listener.PaintStateListener;
import com.brarovia.xtchat.listener.PrizeDrawListener;
import com.brarovia.xtchat.listener.QAStateChangeListener;
import com.brarovia.xtchat.listener.ShareScreenListener;
import com.brarovia.xtchat.listener.SignInListener;
import com.brarovia.xtchat.listener.TallListener;
import com.brarovia.xtchat.listener.TeacherJoinRoomChangeListener;
import com.brarovia.xtchat.listener.WhiteInfoListener;
import com.brarovia.xtchat.manager.agora.ChatManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcChannel;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.ChannelMediaOptions;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for two presenters. Watermark results arrive in showWatermark and
 * loadWatermarkComplete, and pull-URL results arrive in showLivePullUrl, so both presenters must
 * be injected before initViews calls them.
 */
public class ClassLiveActivity extends BaseActivity
        implements WatermarkContract.View, LivePullUrlContract.View {

    /**
     * Intent keys read in initLiveData. The class and agency ids are read with getIntExtra, so
     * callers must put them as int extras or they fall back to -1. The lesson extras are
     * Parcelables.
     */
    public static final String EXTRA_CLASS_TYPE = "EXTRA_CLASS_TYPE";
    public static final String EXTRA_CLASS_ID = "EXTRA_CLASS_ID";
    public static final String EXTRA_AGENCY_ID = "EXTRA_AGENCY_ID";
    public static final String EXTRA_LIVE_PULL_INFO = "EXTRA_LIVE_PULL_INFO";
    public static final String EXTRA_LESSON_INFO = "EXTRA_LESSON_INFO";
    public static final String EXTRA_LESSON_DETAIL_INFO = "EXTRA_LESSON_DETAIL_INFO";

    private final static String TAG = "ClassLiveActivity";

    /**
     * Chooses one of three behaviours in almost every method. 0 and 2 have their own branches and
     * every other value, including the default 1, takes the third branch.
     */
    private int classType = 1;
    private long classId = -1;
    private long agencyId = -1;
    /**
     * Connection and live state for the whole screen. Only INIT lets initViews set up listeners
     * and RTC, so a PARAM_ERROR set by initLiveData skips all of that setup.
     */
    private LIVE_STATE curState = LIVE_STATE.LIVE_STATE_INIT;
    private LIVE_LINK_MIC_STATE curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_INIT;
    /**
     * Set by muteAllUser and cleared by deMuteAllUser. While it is true, curLinkMicStateChanged
     * hides the voice button whatever the link state is, and canLocalAudio_Impl reports no local
     * audio.
     */
    private boolean isMuteAll = false;
    /**
     * Holds the inverse of the enableTall flag. While it is true, sendMessage refuses every
     * message before any other check runs.
     */
    private boolean isTallOff = false;
    /**
     * True from toLandscape until toPortrait. It decides which member of each portrait/landscape
     * view pair (voice button, student list) receives visibility changes.
     */
    private boolean isFullScreen = false;
    private TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Any tab change dismisses the soft keyboard so it does not stay open over a page that
            // may have no input.
            KeyBoardUtil.hideSoftKeyboard(ClassLiveActivity.this);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Time in milliseconds of the last accepted send. sendMessage rejects a new message while less
     * than 5000 ms have passed since this value.
     */
    private long sendTime = 0;
    private BaseLessonInfo lessonInfo;
    LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailInfo;

    @Inject
    WatermarkPresenter watermarkPresenter;
    @Inject
    LivePullUrlPresenter livePullUrlPresenter;
    private LivePullUrlEntity.LivePullInfo livePullInfo;
    /**
     * Set from the intent's pull info when the parameters are valid. If it is still empty when
     * type 0 starts playing, startPullVideo asks the presenter and showLivePullUrl fills it.
     */
    private String liveUrl; //直播地址

    @BindView(R.id.switch_screen_btn)
    View switch_screen_btn;
    @BindView(R.id.top_control_layout)
    View top_control_layout;
    @BindView(R.id.top_control_sub_layout_for_ld)
    View top_control_sub_layout_for_ld;
    @BindView(R.id.student_layout)
    RelativeLayout student_layout;
    @BindView(R.id.student_recycler_view)
    RecyclerView student_recycler_view;
    @BindView(R.id.left_student_layout)
    LinearLayout left_student_layout;
    @BindView(R.id.online_video_layout)
    ConstraintLayout online_video_layout;

    @BindView(R.id.waiting_layout)
    View waiting_layout;
    @BindView(R.id.waiting_icon)
    ImageView waiting_icon;
    @BindView(R.id.waiting_text)
    TextView waiting_text;
    /**
     * Portrait mic button; voice_btn_for_ld below is its landscape twin. setVoiceVisible keeps at
     * most one of the two visible, and both always get the same background.
     */
    @BindView(R.id.voice_btn)
    ImageButton voice_btn;
    @BindView(R.id.voice_btn_for_ld)
    ImageButton voice_btn_for_ld;
    @BindView(R.id.top_content_info_layout)
    View top_content_info_layout;
    @BindView(R.id.top_content_info_title)
    TextView top_content_info_title;
    @BindView(R.id.top_content_info_flat_text)
    TextView top_content_info_flat_text;
    @BindView(R.id.top_content_info_close_audio)
    View top_content_info_close_audio;
    @BindView(R.id.top_content_close_camera)
    View top_content_close_camera;

    /**
     * 更多(直播控制)
     */
    @BindView(R.id.more_btn)
    View more_btn;

    /**
     * 横屏模式的控件
     */
    @BindView(R.id.edt_message_for_ld)
    EditText edt_message_for_ld;
    @BindView(R.id.btn_barrage_for_ld)
    CheckBox btn_barrage_for_ld;
    @BindView(R.id.recycler_message_for_ld)
    RecyclerView recycler_message_for_ld;

    /**
     * 底部的tab切换
     */
    @BindView(R.id.common_view_pager)
    ViewPager common_view_pager;
    @BindView(R.id.bottom_common_tab_layout)
    TabLayout bottom_common_tab_layout;
    @BindView(R.id.ppt_layout)
    ViewPager ppt_layout;
    @BindView(R.id.top_container)
    FrameLayout top_container;
    /**
     * The tab whose title shows the chat headcount. It stays null until initTabLayout finds a room
     * tab, and refreshMsgTabTitle does nothing while it is null.
     */
    private TabLayout.Tab roomMsgTab;

    //在线列表
    private OnlineUserAdapter onlineUserAdapter;

    //公告气泡
    @BindView(R.id.notice_layout)
    RelativeLayout notice_layout;
    @BindView(R.id.notice_content_layout)
    View notice_content_layout;
    @BindView(R.id.notice_view)
    MarqueeView notice_view;

    /**
     * Landscape parent that notice_content_layout is moved into by notice_toLandscape. In portrait
     * the same view lives in notice_layout.
     */
    @BindView(R.id.notice_layout_for_ld)
    RelativeLayout notice_layout_for_ld;

    //水印
    @BindView(R.id.watermark)
    WaterView watermark;

    //RTM连接监听
    private LinkListener rtm_linkListener = new LinkListener() {
        @Override
        public void linkSuccess() {
            // A successful link only logs. The live state moves on later, when liveStatus or the
            // RTC callbacks report.
            log("RTM连接成功");
        }

        @Override
        public void linkError(String msg) {
            log("RTM连接失败");
            // A failed RTM login marks the whole screen failed, which shows the network error text
            // and hides the content.
            curState = LIVE_STATE.LIVE_STATE_FAILED;
            curLiveStateChanged();
        }

        // Only class type 0 reacts here: it enters the chat room and posts a join greeting. The
        // sent message is stored and routed exactly like a message typed by the user, so it
        // appears in the room list.
        @Override
        public void joinChannelSuccess() {
            super.joinChannelSuccess();
            if (classType != 2) {
                if (classType == 0) {
                    //加入房间
                    AgoraClient.getInstance().chatRoomManager().enterRoom();
                    //发送一个消息
                    AgoraClient.getInstance().chatManager().sendMessage(
                            ClassLiveActivity.this,
                            "我已加入房间",
                            new ChatManager.OnMessageSendListener() {
                                @Override
                                public void sendCompete(XTMessage message) {
                                    emRoomMessages.add(message);
                                    distributeMessage(message);
                                }
                            }
                    );
                }
            }
        }

        @Override
        public void joinChannelFail(String errMsg) {
            super.joinChannelFail(errMsg);
            curState = LIVE_STATE.LIVE_STATE_FAILED;
            curLiveStateChanged();
        }
    };

    /**
     * emojiKeys and paths are paired by index. initEmoji loops up to paths.length, so emoji_key
     * must hold at least as many entries as emoji_path.
     */
    @BindArray(R.array.emoji_key)
    String[] emojiKeys;
    @BindArray(R.array.emoji_path)
    String[] paths;

    //存接收的所有消息
    private ArrayList<XTMessage> emMessages = new ArrayList<>();//和老师的消息
    /**
     * emMessages holds the teacher conversation and emRoomMessages the group chat.
     * land_chatMessageAdapter keeps a reference to one of these lists, so messages must be
     * appended here before showChatMessage reports the new last index.
     */
    private ArrayList<XTMessage> emRoomMessages = new ArrayList<>(); //群聊消息
    private ArrayList<EmojiDto> emojis = new ArrayList<>();
    /**
     * Null until the first toLandscape. It is rebuilt on each switch to landscape, bound to the
     * list of whichever tab was selected then.
     */
    private LandChatMessageAdapter land_chatMessageAdapter;//横屏消息

    //声网参数
    private RtcEngine mRtcEngine;
    /**
     * Non-null only while the screen-share channel is joined. refreshTopContentView and
     * setTeacherRemoteVideo check it to decide whether the teacher video comes from the share
     * channel.
     */
    private RtcChannel mShareRtcChannel;

    /**
     * 问答相关
     */
    private QuestionDialog qaDialog;
    /**
     * Question of the running quiz. QAStop keeps it for later result display unless its question
     * type is 0, and QAShowResult clears it after showing the result.
     */
    private QADto qaDto = null;

    /**
     * 签到相关
     */
    private SignInDialog signInDialog;

    /**
     * 抽奖相关
     */
    private PrizeDrawDialog prizeDrawDialog;

    /**
     * 用户列表
     */
    private LiveUserListDialog liveUserListDialog;

    /**
     * Agora delivers these callbacks off the UI thread. Each handler therefore posts to
     * runOnUiThread before it touches views or the state fields.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    log("进入房间成功: channel=" + channel + ", uid=" + uid + ", elapsed=" + elapsed);
                }
            });
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    log("有人进入房间: uid=" + uid);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    log("有人退出房间: uid=" + uid + ", reason=" + reason);
                }
            });
        }

        @Override
        public void onRemoteAudioStateChanged(final int uid, final int state, int reason, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    log("onRemoteAudioStateChanged: uid=" + uid + ", state=" + state + ",reason=" + reason + ",elapsed=" + elapsed);
                    // Remote audio state 0 or 1 is stored as muted flag 1 and any other state as
                    // 0; for example state 2 stores 0. The views refresh only when the update call
                    // returns true.
                    if (AgoraClient.getInstance().updateStudentAudioState("" + uid, state == 0 || 1 == state ? 1 : 0)) {
                        refreshOnlineUserView();
                        refreshTopContentView();
                    }
                }
            });
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, int reason, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    log("onRemoteVideoStateChanged: uid=" + uid + ", state=" + state + ",reason=" + reason + ",elapsed=" + elapsed);
                    // Only REMOTE_VIDEO_STATE_STOPPED is stored as video-muted 1, and every other
                    // state clears the flag. The same refresh pair runs when the call reports a
                    // change.
                    if (AgoraClient.getInstance().updateStudentVideoState("" + uid, state == Constants.REMOTE_VIDEO_STATE_STOPPED ? 1 : 0)) {
                        refreshOnlineUserView();
                        refreshTopContentView();
                    }
                }
            });
        }

        @Override
        public void onError(int err) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    log("onError:" + err);
                    // Any engine error, whatever its code, moves the screen to FAILED and hides
                    // the content.
                    curState = LIVE_STATE.LIVE_STATE_FAILED;
                    curLiveStateChanged();
                }
            });
        }
    };
    /**
     * Starts false and becomes true the first time ExoPlayer reports playing. For type 0, a JOINED
     * state shows the content only once this is true.
     */
    private boolean isPullPlaying = false;
    private SimpleExoPlayer exoPlayer;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_class_live;
    }

    /**
     * Builds the Dagger component with the shared network component and both presenter modules.
     * Injection fills watermarkPresenter and livePullUrlPresenter, which initViews and
     * startPullVideo then use.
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

    /**
     * Arms the hide timer first, then reads the intent and continues only if the parameters left
     * curState at INIT. It then builds the student list and tabs, registers listeners and logs
     * into RTM. Non-zero types also create and join RTC here, while type 0 waits until it is
     * picked for the mic. The watermark loads for any logged-in user, even after a parameter
     * error, and a logged-out user only sees the login prompt rendered by the two state methods.
     */
    @Override
    protected void initViews() {
        initTopControlLayout();
        if (UserManager.getInstance().isLogin()) {
            initLiveData();
            if (curState == LIVE_STATE.LIVE_STATE_INIT) {
                initContent_OnlineUserView();
                initTabLayout();
                initAgoraRtmAndLogin();
                // Type 0 has no user-list dialog, so the more button is hidden instead of creating
                // an engine.
                if (classType != 0) {
                    initAgoraRtcAndJoin();
                } else {
                    more_btn.setVisibility(View.GONE);
                }
                curLiveStateChanged();
                curLinkMicStateChanged();
            }
            //加载水印接口
            UserInfo userInfo = UserManager.getInstance().getLoginUser();
            // Relies on getLoginUser being non-null whenever isLogin is true, because the school
            // id and uid are read from it without a check.
            watermarkPresenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        } else {
            curLiveStateChanged();
            curLinkMicStateChanged();
        }
    }

    /**
     * 初始化直播数据
     */
    private void initLiveData() {
        // Read before the validation below, so classType is set even when the other parameters
        // turn out to be invalid.
        classType = getIntent().getIntExtra(EXTRA_CLASS_TYPE, 1);
        classId = getIntent().getIntExtra(EXTRA_CLASS_ID, -1);
        agencyId = getIntent().getIntExtra(EXTRA_AGENCY_ID, -1);
        livePullInfo = getIntent().getParcelableExtra(EXTRA_LIVE_PULL_INFO);

        lessonInfo = getIntent().getParcelableExtra(EXTRA_LESSON_INFO);
        lessonDetailInfo = getIntent().getParcelableExtra(EXTRA_LESSON_DETAIL_INFO);

        // Example: classId 12, agencyId 3 and a pull info object copy the pull URL into liveUrl. A
        // missing id falls back to -1, which fails the check, sets PARAM_ERROR and shows the
        // failure text.
        if (classId > 0 && agencyId > 0 && livePullInfo != null) {
            liveUrl = livePullInfo.getPullUrl();
        } else {
            curState = LIVE_STATE.LIVE_STATE_PARAM_ERROR;
            curLiveStateChanged();
        }
    }

    /**
     * 当前状态发生改变时调用
     */
    private void curLiveStateChanged() {
        // Maps curState to the waiting overlay and its text, always paired with
        // makeContentViewVisible. The login check comes first, so a logged-out user always sees
        // the login prompt regardless of curState.
        if (UserManager.getInstance().isLogin()) {
            switch (curState) {
                case LIVE_STATE_INIT:
                case LIVE_STATE_CONNETING:
                    waiting_layout.setVisibility(View.VISIBLE);
                    waiting_text.setText("正在拼命加载中...");
                    makeContentViewVisible(false);
                    break;
                case LIVE_STATE_JOINED:
                    // Type 0 waits for ExoPlayer. JOINED alone keeps the loading text until
                    // onIsPlayingChanged sets isPullPlaying and calls back here.
                    if (classType == 0) {
                        if (isPullPlaying) {
                            waiting_layout.setVisibility(View.GONE);
                            makeContentViewVisible(true);
                        } else {
                            waiting_layout.setVisibility(View.VISIBLE);
                            waiting_text.setText("正在拼命加载中...");
                            makeContentViewVisible(false);
                        }
                    } else {
                        waiting_layout.setVisibility(View.GONE);
                        makeContentViewVisible(true);
                    }
                    break;
                case LIVE_STATE_FAILED:
                    waiting_layout.setVisibility(View.VISIBLE);
                    waiting_text.setText("加入房间失败，请检查网络后重试");
                    makeContentViewVisible(false);
                    break;
                case LIVE_STATE_CLOSE:
                    waiting_layout.setVisibility(View.VISIBLE);
                    waiting_text.setText("老师已经下播");
                    makeContentViewVisible(false);
                    break;
                case LIVE_STATE_NO_TEACHER:
                    waiting_layout.setVisibility(View.VISIBLE);
                    waiting_text.setText("老师不在直播间");
                    makeContentViewVisible(false);
                    break;
                case LIVE_STATE_PARAM_ERROR:
                    waiting_layout.setVisibility(View.VISIBLE);
                    waiting_text.setText("加入房间失败");
                    makeContentViewVisible(false);
                    break;
            }
        } else {
            waiting_layout.setVisibility(View.VISIBLE);
            waiting_text.setText("请登录后重新进入班级直播");
            makeContentViewVisible(false);
        }

    }

    /**
     * 当前连麦状态发生改变时调用
     */
    private void curLinkMicStateChanged() {
        // Mute-all overrides every link state, so the button hides even while the user is on the
        // mic. deMuteAllUser calls this again to restore it.
        if (isMuteAll) {//全体禁麦时,自己不能打开麦
            setVoiceVisible(false, isFullScreen);
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // INIT and OFF hide the button, ON shows the raise-hand image, APPLYING shows the
            // waiting image, and all four connected states show hang-up. voice_click reads the
            // same states to decide what a tap does.
            switch (curLinkMicState) {
                case LIVE_LINK_MIC_STATE_INIT:
                case LIVE_LINK_MIC_STATE_OFF:
                    setVoiceVisible(false, isFullScreen);
                    break;
                case LIVE_LINK_MIC_STATE_ON:
                    setVoiceVisible(true, isFullScreen);
                    voice_btn.setBackgroundResource(R.drawable.ibt_apply_voice_select);
                    voice_btn_for_ld.setBackgroundResource(R.drawable.ibt_apply_voice_select);
                    break;
                case LIVE_LINK_MIC_STATE_APPLYING:
                    setVoiceVisible(true, isFullScreen);
                    voice_btn.setBackgroundResource(R.drawable.ibtn_voice_wait_select);
                    voice_btn_for_ld.setBackgroundResource(R.drawable.ibtn_voice_wait_select);
                    break;
                case LIVE_LINK_MIC_STATE_OK:
                case LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO:
                case LIVE_LINK_MIC_STATE_OK_MUTE:
                case LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE:
                    voice_btn.setBackgroundResource(R.drawable.ibt_hung_up_select);
                    voice_btn_for_ld.setBackgroundResource(R.drawable.ibt_hung_up_select);
                    setVoiceVisible(true, isFullScreen);
                    break;

            }
        } else {
            setVoiceVisible(false, isFullScreen);
        }
    }

    /**
     * For type 2 the PPT pager is always visible and the video layout always hidden, whatever the
     * visible argument. Both teacher indicators are reset to hidden here, and
     * refreshTopContentView re-shows them from the teacher's muted flags.
     */
    private void makeContentViewVisible(boolean visible) {
        if (classType == 2) {
            ppt_layout.setVisibility(View.VISIBLE);
            online_video_layout.setVisibility(View.GONE);
        } else {
            ppt_layout.setVisibility(View.GONE);
            online_video_layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        top_content_info_close_audio.setVisibility(View.GONE);
        top_content_close_camera.setVisibility(View.GONE);
        if (classType == 2) {
            switch_screen_btn.setVisibility(visible ? View.VISIBLE : View.GONE);
            top_content_info_layout.setVisibility(View.GONE);
        } else if (classType == 0) {
            switch_screen_btn.setVisibility(visible ? View.VISIBLE : View.GONE);
            top_content_info_layout.setVisibility(View.GONE);
        } else {
            switch_screen_btn.setVisibility(View.GONE);
            top_content_info_layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the teacher from AgoraClient and does nothing if none is known yet. Type 0 is left
     * untouched, type 2 only updates the audio icon, and other types hide the video area while the
     * teacher camera is off. An active share channel keeps the video area shown even if the camera
     * is off.
     */
    private void refreshTopContentView() {
        Student student = AgoraClient.getInstance().getTeacher();
        if (student != null) {
            if (classType == 2) {
                top_content_info_close_audio.setVisibility(student.muteAudio == 1 ? View.VISIBLE : View.GONE);
            } else if (classType != 0) {
                top_content_info_close_audio.setVisibility(student.muteAudio == 1 ? View.VISIBLE : View.GONE);
                if (mShareRtcChannel != null) {
                    top_content_close_camera.setVisibility(View.GONE);
                    online_video_layout.setVisibility(View.VISIBLE);
                } else {
                    top_content_close_camera.setVisibility(student.muteVideo == 1 ? View.VISIBLE : View.GONE);
                    if (student.muteVideo == 1) {
                        online_video_layout.setVisibility(View.GONE);
                    } else {
                        online_video_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Releases media in this order: the player, then the RTM session (which also stops any active
     * mic link), then the share channel and last the main engine. The share channel must go first
     * because it was created from that engine.
     */
    @Override
    protected void onDestroy() {
        destroyExoPlayer();
        logoutRtm();
        leaveShareRtcRoom();//退出分享频道
        leaveRtcRoom();
        super.onDestroy();
    }

    @OnClick({R.id.more_btn, R.id.switch_screen_btn, R.id.top_container, R.id.top_control_layout_cpy, R.id.close_notice_image, R.id.back_btn, R.id.voice_btn, R.id.voice_btn_for_ld})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.more_btn:
                // A new dialog is built on every tap. Its reference is cleared on dismiss, so
                // refreshOnlineUserView only pushes list updates to it while it is showing.
                liveUserListDialog = new LiveUserListDialog();
                liveUserListDialog.show(getSupportFragmentManager(), TAG);
                liveUserListDialog.setOnDismissListener(new BaseDialog.onDismissListener() {
                    @Override
                    public void dismiss() {
                        liveUserListDialog = null;
                    }
                });
                break;
            case R.id.switch_screen_btn:
                // Re-arms the five-second auto-hide so the top bar stays visible for a while after
                // rotating.
                startTopControlHideTimer();
                if (isFullScreen) {
                    toPortrait();
                } else {
                    toLandscape();
                }
                break;
            case R.id.close_notice_image: {
                notice_content_layout.setVisibility(View.GONE);//隐藏直播提醒内容
                break;
            }
            case R.id.top_container:
            case R.id.top_control_layout_cpy: {
                showOrHideTopControlLayout();
                break;
            }
            case R.id.voice_btn://申请连麦
            case R.id.voice_btn_for_ld:
                voice_click();
                break;
        }
    }

    /**
     * A tap acts by link state. INIT and OFF only re-render. ON sends a request with value "1",
     * moves to APPLYING and shows a toast. APPLYING only warns against raising the hand again. A
     * connected state hangs up: the stream volume returns to full, type 0 also tears down its RTC
     * engine, local capture stops and the state returns to ON so the hand can be raised again.
     */
    private void voice_click() {
        switch (curLinkMicState) {
            case LIVE_LINK_MIC_STATE_INIT:
            case LIVE_LINK_MIC_STATE_OFF:
                curLinkMicStateChanged();
                break;
            case LIVE_LINK_MIC_STATE_ON:
                //申请连麦
                if (AgoraClient.getInstance().chatRoomManager() != null) {
                    AgoraClient.getInstance().chatRoomManager().requestLinkMic("1");
                    curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_APPLYING;
                    curLinkMicStateChanged();
                    ToastUtil.getToast().show(mContext, "申请连麦中，请等待老师同意");
                }
                break;
            case LIVE_LINK_MIC_STATE_APPLYING:
                ToastUtil.getToast().show(getApplicationContext(), "请勿重复举手");
                break;
            case LIVE_LINK_MIC_STATE_OK:
            case LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO:
            case LIVE_LINK_MIC_STATE_OK_MUTE:
            case LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE:
                //断开连麦
                if (AgoraClient.getInstance().chatRoomManager() != null) {
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(1.0f);
                    }
                    // Type 0 joins RTC only while on the mic, so hanging up destroys the engine.
                    // linkMicPickUser creates it again on the next pick.
                    if (classType == 0) {
                        leaveRtcRoom();
                    }
                    AgoraClient.getInstance().chatRoomManager().stopLinkMic();
                    stopLocalAudioOrVideo();
                    curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_ON;
                    curLinkMicStateChanged();
                    refreshOnlineUserView();//把自己从在线列表中移除
                    ToastUtil.getToast().show(getApplicationContext(), "断开连麦");
                }
                break;
        }
    }

    /**
     * 保存水印信息
     */
    @Override
    public void showWatermark(WatermarkEntity data) {
        // Only code 0 stores the watermark. loadWatermarkComplete then reads the stored list
        // instead of this response.
        if (data.getCode() == 0) {
            //保存水印
            WaterDto waterInfo = data.getData();
            WaterUtil.get().saveWater(waterInfo);
            log("存储水印" + waterInfo.getWatermarkUrl());
        }
    }

    @Override
    public void loadWatermarkComplete() {
        // Uses the last stored entry, so an older stored watermark is still shown when the latest
        // request returned a non-zero code. Nothing is shown if the store is empty.
        List<WaterDto> waterList = WaterDao.getInstance().findAll();
        final WaterDto water;
        if (waterList != null && waterList.size() > 0) {
            water = waterList.get(waterList.size() - 1);
        } else {
            water = null;
        }

        if (water != null) {
            showWater(water);
        }
    }

    private void showWater(WaterDto water) {
        // An updated watermark skips both Glide caches so the new image is fetched, while an
        // unchanged one may load from cache. Both loads are skipped if the activity is finishing
        // or destroyed.
        if (water.isUpdate()) {
            LogUtils.d("显示新水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this)
                        .load(water.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(watermark);
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this)
                        .load(water.getWatermarkUrl())
                        .into(watermark);
            }
        }
        if (water.getOpacity() != null) {
            int opacity = water.getOpacity();
            // Opacity is on a 0 to 255 scale; for example 128 gives alpha 128 / 255, about 0.50.
            watermark.setAlpha(opacity / 255f);
        }
        // Missing opacity or interval values are passed as 0.
        initWater(water.getIs_fix_watermark(),
                water.getOpacity() == null ? 0 : water.getOpacity(),
                water.getInterval() == null ? 0 : water.getInterval());
        watermark.start();
    }

    /**
     * 按水印类型初始化水印
     */
    private void initWater(int r, int opacity, int interval) {
        // Matches the fixed-watermark code against each WaterType. A code that matches none leaves
        // the view without an init call before start().
        if (WaterType.FLOAT_TYPE.getWaterType() == r) {
            watermark.init(WaterType.FLOAT_TYPE, opacity, interval);
        } else if (WaterType.FIXED_TYPE.getWaterType() == r) {
            watermark.init(WaterType.FIXED_TYPE, opacity, interval);
        } else if (WaterType.MARQUEE.getWaterType() == r) {
            watermark.init(WaterType.MARQUEE, opacity, interval);
        } else if (WaterType.NONE.getWaterType() == r) {
            watermark.init(WaterType.NONE, opacity, interval);
        } else if (WaterType.EVERY_WHERE.getWaterType() == r) {
            watermark.init(WaterType.EVERY_WHERE, opacity, interval);
        }
    }

    /**
     * Holds at most one pending auto-hide. startTopControlHideTimer always cancels the previous
     * one before scheduling.
     */
    private Timer timerTopControlHideTask = null;

    private void initTopControlLayout() {
        top_control_layout.setVisibility(View.VISIBLE);
        //设置隐藏定时器
        startTopControlHideTimer();
    }

    /**
     * Cancels any pending hide, flips the bar's visibility, and re-arms the timer only when the
     * bar has just become visible.
     */
    private void showOrHideTopControlLayout() {
        stopTopControlHideTimer();
        top_control_layout.setVisibility(top_control_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (top_control_layout.getVisibility() == View.VISIBLE) {
            startTopControlHideTimer();
        }
    }

    /**
     * 显示顶部布局
     */
    private void showTopTopControlLayout() {
        // Used when a landscape chat message arrives, so the top bar is revealed only in full
        // screen.
        if (isFullScreen) {
            startTopControlHideTimer();
            top_control_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Timer thread fires after 5 * 1000 = 5000 ms and hops to the UI thread to hide the bar.
     * It then cancels and nulls itself so the next start creates a fresh Timer.
     */
    private void startTopControlHideTimer() {
        stopTopControlHideTimer();
        if (timerTopControlHideTask == null) {
            timerTopControlHideTask = new Timer();
            timerTopControlHideTask.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The callback can run after the activity has gone, which is why the
                            // bound view is checked for null.
                            if (top_control_layout != null) {
                                top_control_layout.setVisibility(View.GONE);
                            }

                            stopTopControlHideTimer();
                        }
                    });
                }
            }, 5 * 1000);
        }
    }

    private void stopTopControlHideTimer() {
        if (timerTopControlHideTask != null) {
            timerTopControlHideTask.cancel();
            timerTopControlHideTask = null;
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back returns to portrait instead of leaving the activity.
        if (isFullScreen) {
            toPortrait();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the settings dialog for the user's own tile, with the mute flags taken as the inverse
     * of the local audio and video checks. The audio toggle flips between connected and muted
     * states: OK to OK_MUTE and ONLY_AUDIO to ONLY_AUDIO_MUTE, and back. The camera and screen
     * callbacks only close the dialog.
     */
    private void showSelfSettingsDialog(Student student) {
        HelpDialog helpDialog = new HelpDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("muteAudio", !canLocalAudio_Impl());//当前是静音状态
        bundle.putBoolean("muteVideo", !canShowLocalVideo_Impl());
        bundle.putString("uid", student.uid);
        bundle.putString("nickName", student.nickName);
        bundle.putBoolean("isSelf", true);
        helpDialog.setArguments(bundle);
        helpDialog.show(getSupportFragmentManager(), TAG);
        helpDialog.setOnCloseAudioListener(new HelpDialog.OnCloseAudioClickListener() {
            @Override
            public void onCloseAudioClick(boolean audioOn) {
                if (!audioOn) {//关闭音频
                    if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK ||
                            curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO) {
                        //变成静音状态
                        if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK) {
                            curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE;
                            muteLocalAudio(false);
                        } else {
                            curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE;
                            muteLocalAudio(true);
                        }
                        //更新界面
                        refreshOnlineUserView();
                        curLinkMicStateChanged();
                    }
                } else {//打开音频
                    if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE ||
                            curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE) {
                        //变成连麦状态
                        if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE) {
                            curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK;
                            // During mute-all the state still returns to OK but the stream stays
                            // muted. deMuteAllUser unmutes it later because it checks the OK
                            // states.
                            if (!isMuteAll) {
                                unmuteLocalAudio(false);
                            }
                        } else {
                            curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO;
                            if (!isMuteAll) {
                                unmuteLocalAudio(true);
                            }
                        }
                        //更新界面
                        refreshOnlineUserView();
                        curLinkMicStateChanged();
                    }
                }
                helpDialog.dismiss();
            }
        });
        helpDialog.setOnCloseCaremaListener(new HelpDialog.OnCloseCameraClickListener() {
            @Override
            public void onCloseVideoClick(boolean muteVideo) {
                helpDialog.dismiss();
            }
        });
        helpDialog.setOnSwitchCameraClickListener(new HelpDialog.OnSwitchCameraClickListener() {
            @Override
            public void onSwitchCameraClick() {
                //切换摄像头
                mRtcEngine.switchCamera();
                helpDialog.dismiss();
            }
        });
        helpDialog.setOnSwitchScreenClickListener(new HelpDialog.OnSwitchScreenClickListener() {
            @Override
            public void onSwitchScreenClick() {
                helpDialog.dismiss();
            }
        });
    }

    /**
     * Local video is shown only for a video link, OK or OK_MUTE, because a mute affects audio
     * only. Audio-only states never show it.
     */
    public boolean canShowLocalVideo_Impl() {
        return curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK ||
                curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE;
    }

    /**
     * Mute-all wins over the link state. Otherwise only the two unmuted connected states, OK and
     * ONLY_AUDIO, report audio as on.
     */
    public boolean canLocalAudio_Impl() {
        if (isMuteAll) {//全体禁麦了，自己不能打开
            return false;
        }
        return curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO ||
                curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK;
    }

    /**
     * Builds the horizontal strip of users on the mic. Types 0 and 2 start in audio mode and
     * others in video mode. linkMicPickUser later switches the mode from the call type.
     */
    private void initContent_OnlineUserView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        student_recycler_view.setLayoutManager(layoutManager);
        onlineUserAdapter = new OnlineUserAdapter(null);
        if (classType == 2) {
            onlineUserAdapter.isVideoMode = false;
        } else if (classType == 0) {
            onlineUserAdapter.isVideoMode = false;
        } else {
            onlineUserAdapter.isVideoMode = true;//默认视频
        }
        student_recycler_view.setAdapter(onlineUserAdapter);
        onlineUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position after the data list changed underneath the
                // click.
                if (position >= 0 && position < adapter.getData().size()) {
                    Student student = (Student) adapter.getData().get(position);
                    if (AgoraClient.getInstance().isCurrentUser(student.uid)) {
                        // The self-settings dialog opens only for the user's own tile and only for
                        // types other than 0 and 2.
                        if (classType != 2) {
                            if (classType != 0) {
                                showSelfSettingsDialog(student);
                            }
                        }
                    }
                }
            }
        });
        onlineUserAdapter.setOnlineUserListener(new OnlineUserAdapter.OnlineUserListener() {//OnlineUserAdapter与activity的一个通信
            @Override
            public void setupRemoteVideo(SurfaceView surfaceView, String studentId) {
                if (mRtcEngine != null && !TextUtils.isEmpty(studentId)) {
                    if (AgoraClient.getInstance().isTeacher(studentId)) {
                        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 1));
                        log("setupRemoteVideo:1");
                    } else if (AgoraClient.getInstance().isZjTeacher(studentId)) {
                        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 2));
                        log("setupRemoteVideo:2");
                    } else {
                        if (studentId.startsWith("s")) {
                            studentId = studentId.replace("s", "");
                        }
                        int uid = 0;
                        try {
                            uid = Integer.parseInt(studentId);
                        } catch (Exception e) {
                        }
                        log("setupRemoteVideo:" + uid);
                        if (uid > 0) {
                            mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                        }
                    }
                }
            }

            @Override
            public void setupLocalVideo(SurfaceView surfaceView, String studentId) {
                // Strips the prefixes "s", then "nt", then "zj" before parsing; for example "nt57"
                // gives 57. A value that does not parse stays 0 and skips setup.
                if (mRtcEngine != null && !TextUtils.isEmpty(studentId)) {
                    if (studentId.startsWith("s")) {
                        studentId = studentId.replace("s", "");
                    }
                    if (studentId.startsWith("nt")) {
                        studentId = studentId.replace("nt", "");
                    }
                    if (studentId.startsWith("zj")) {
                        studentId = studentId.replace("zj", "");
                    }
                    int uid = 0;
                    try {
                        uid = Integer.parseInt(studentId);
                    } catch (Exception e) {
                    }
                    log("setupLocalVideo:" + uid);
                    if (uid > 0) {
                        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                    }
                }
            }


            @Override
            public boolean canShowLocalVideo() {
                return canShowLocalVideo_Impl();
            }

            @Override
            public boolean canLocalAudio() {
                return canLocalAudio_Impl();
            }

            @Override
            public void requestUserDetailInfo(String userId) {
                AgoraClient.getInstance().queryUserDetailInfo(userId);
            }

            @Override
            public boolean isSelf(String userId) {
                return AgoraClient.getInstance().isCurrentUser(userId);
            }
        });
    }

    /**
     * Keeps only users whose audio or video is live, and puts the current user first when
     * connected. The headcount title counts the current student list plus one; for example 5
     * students gives 6. An open user-list dialog is refreshed too.
     */
    private void refreshOnlineUserView(List<Student> mList) {
        List<Student> list = new ArrayList<>();
        for (Student student : mList) {
            if (student.isOnlineVideoOrAudio()) {
                list.add(student);
            }
        }
        if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK
                || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO
                || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE
                || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE) {
            list.add(0, AgoraClient.getInstance().getCurrentStudent());
        }
        onlineUserAdapter.setNewData(list);
        setStudentListViewVisible(list.size() > 0, isFullScreen);
        if (liveUserListDialog != null && liveUserListDialog.isVisible()) {
            liveUserListDialog.refreshUserList();
        }
        int onlineTotal = AgoraClient.getInstance().getCurrentStudentList().size() + 1;
        refreshMsgTabTitle(onlineTotal);
    }

    /**
     * Edits the adapter's own list in place to keep one rule: the current user sits at index 0
     * exactly while in a connected link state. It is added only if index 0 is someone else and
     * removed only if index 0 is the user.
     */
    private void refreshOnlineUserView() {
        //检测自己是否在线上
        if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK
                || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO
                || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE
                || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE) {
            List<Student> students = onlineUserAdapter.getData();
            if (students.size() <= 0 || !AgoraClient.getInstance().isCurrentUser(students.get(0).uid)) {
                students.add(0, AgoraClient.getInstance().getCurrentStudent());
            }
        } else {
            List<Student> students = onlineUserAdapter.getData();
            if (students.size() > 0 && AgoraClient.getInstance().isCurrentUser(students.get(0).uid)) {
                students.remove(0);
            }
        }
        onlineUserAdapter.notifyDataSetChanged();
        setStudentListViewVisible(onlineUserAdapter.getData().size() > 0, isFullScreen);
    }

    private void initTabLayout() {
        FragmentPagerAdapter pagerAdapter = null;
        // Type 2 also fills the PPT pager, and both pagers keep every page alive. That keeps the
        // chat fragments attached, so getLiveChatFragment can find them through the fragment
        // manager.
        if (classType == 2) {
            pagerAdapter = new MultiFunctionLivePagerAdapter(getSupportFragmentManager(), this, false);
            //ppt layout
            FragmentPagerAdapter pptPagerAdapter = new PptPagerAdapter(getSupportFragmentManager(), this);
            ppt_layout.setAdapter(pptPagerAdapter);
            ppt_layout.setOffscreenPageLimit(pptPagerAdapter.getCount());
        } else if (classType == 0) {
            pagerAdapter = new MultiFunctionLivePagerAdapter(getSupportFragmentManager(), this, false);
        } else {
            pagerAdapter = new SmallClassPagerAdapter(getSupportFragmentManager(), this);
        }
        common_view_pager.setAdapter(pagerAdapter);
        bottom_common_tab_layout.setupWithViewPager(common_view_pager);
        common_view_pager.setOffscreenPageLimit(pagerAdapter.getCount());

        //设置TabLayout相应位置的标题
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (pagerAdapter instanceof MultiFunctionLivePagerAdapter) {
                TabLayout.Tab tabAt = bottom_common_tab_layout.getTabAt(i);
                // Each tab gets its name from the adapter's item list. roomMsgTab ends up as the
                // last index for which isRoomTab is true.
                tabAt.setText(((MultiFunctionLivePagerAdapter.MultiFunctionTabItem) ((MultiFunctionLivePagerAdapter) pagerAdapter).getTabItems().get(i)).getTabName());
                if (((MultiFunctionLivePagerAdapter) pagerAdapter).isRoomTab(i)) {
                    roomMsgTab = bottom_common_tab_layout.getTabAt(i);
                }
            }
            if (pagerAdapter instanceof SmallClassPagerAdapter) {
                TabLayout.Tab tabAt = bottom_common_tab_layout.getTabAt(i);
                tabAt.setText(((SmallClassPagerAdapter.MultiFunctionTabItem) ((SmallClassPagerAdapter) pagerAdapter).getTabItems().get(i)).getTabName());
                if (((SmallClassPagerAdapter) pagerAdapter).isRoomTab(i)) {
                    roomMsgTab = bottom_common_tab_layout.getTabAt(i);
                }
            }
        }
        bottom_common_tab_layout.addOnTabSelectedListener(tabChangeListener);
        //横屏点击键盘的发送按钮回调
        edt_message_for_ld.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Decides whether the text goes to the room. Types 0 and 2 treat only tab 0 as
                    // room chat, while other types treat tabs 0 and 1 as room chat; for example
                    // type 1 with tab 1 selected sends to the room.
                    boolean isRoomChat = classType == 2 ?
                            bottom_common_tab_layout.getSelectedTabPosition() == 0 :
                            classType == 0 ?
                                    bottom_common_tab_layout.getSelectedTabPosition() == 0 :
                                    bottom_common_tab_layout.getSelectedTabPosition() == 0 ||
                                            bottom_common_tab_layout.getSelectedTabPosition() == 1;
                    // The field is cleared even when sendMessage rejected the text.
                    sendMessage(edt_message_for_ld.getText().toString(), isRoomChat);
                    edt_message_for_ld.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    //刷新消息界面
    private void refreshMsgTabTitle(int studentSize) {
        // Example: a count of 6 sets the title to "聊天(6人)".
        if (roomMsgTab != null) {
            roomMsgTab.setText("聊天(" + studentSize + "人)");
        }
    }

    /**
     * 开始发送消息
     *
     * @param msg
     * @param isRoomMsg
     */
    public boolean sendMessage(String msg, boolean isRoomMsg) {
        if (isTallOff) {
            ToastUtil.getToast().show(getApplicationContext(), "您已被禁言");
            return false;
        }
        //此处做一个消息发送的时间控制
        if (System.currentTimeMillis() - sendTime < 5 * 1000) {
            ToastUtil.getToast().show(getApplicationContext(), "您发送信息速度过快，请稍后再试");
            return false;
        }
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.getToast().show(getApplicationContext(), "发送的信息不能为空");
            return false;
        }
        if (isRoomMsg) {
            // The message joins the local list and the views only through the completion callback,
            // so a send that never completes leaves no entry.
            AgoraClient.getInstance().chatManager().sendMessage(this, msg, new ChatManager.OnMessageSendListener() {
                @Override
                public void sendCompete(XTMessage message) {
                    emRoomMessages.add(message);
                    distributeMessage(message);
                }
            });
        } else {
            AgoraClient.getInstance().chatManager().sendMessageToTeacher(this, msg, new ChatManager.OnTeacherMessageSendListener() {
                @Override
                public void sendCompete(XTMessage message) {
                    emMessages.add(message);
                    distributeMessage(message);
                }

                @Override
                public void error(XTMessage message, String errMsg) {//发送失败提示
                    ToastUtil.getToast().show(getApplicationContext(), errMsg);
                }
            });
        }
        sendTime = System.currentTimeMillis();//记录上一次消息的发送时间
        return true;
    }

    /**
     * Routing depends only on the message type. Any type other than MESSAGE_TYPE_TEXT goes to the
     * chat fragment of type 0 and the room branch of the landscape overlay. MESSAGE_TYPE_TEXT goes
     * to chat type 1 and the personal branch.
     */
    private void distributeMessage(XTMessage message) {
        if (!EMessageType.MESSAGE_TYPE_TEXT.getValue().equals(message.getMessageType())) {
            LiveChatFragment roomChatFragment = getLiveChatFragment(0);//得到聊天布局
            if (roomChatFragment != null) {
                roomChatFragment.showChatMessage(message);//更新聊天消息
            }
            LogUtils.d("群聊消息：" + message.getMessage());
            //横屏做的一些处理
            if (isFullScreen) {
                showChatMessage(true);
            }
        } else {//与老师单独聊天的
            LiveChatFragment personChatFragment = getLiveChatFragment(1);
            if (personChatFragment != null) {
                personChatFragment.showChatMessage(message);
            }
            LogUtils.d("私聊消息" + message.getMessage());//分发到不同的聊天界面
            if (isFullScreen) {
                showChatMessage(false);
            }
        }
    }

    /**
     * 横屏的消息过来的时候
     *
     * @param isRoomMsg 是否为房间的消息
     */
    public void showChatMessage(boolean isRoomMsg) {
        // Uses the same rule as the landscape send action, so it matches the list the overlay
        // adapter was bound to when the tab has not changed since.
        boolean isRoomChat = classType == 2 ?
                bottom_common_tab_layout.getSelectedTabPosition() == 0 :
                classType == 0 ?
                        bottom_common_tab_layout.getSelectedTabPosition() == 0 :
                        bottom_common_tab_layout.getSelectedTabPosition() == 0 ||
                                bottom_common_tab_layout.getSelectedTabPosition() == 1;
        // The landscape adapter was bound in toLandscape to the list for the tab selected then.
        // A message added to that list is reported as its last item, inserted.
        if (isRoomMsg == isRoomChat) {
            land_chatMessageAdapter.notifyItemInserted((isRoomChat ? emRoomMessages : emMessages).size() - 1);
        }
        // Always scrolls to the end of the list for the selected tab, even when the new message
        // went to the other list.
        recycler_message_for_ld.scrollToPosition((isRoomChat ? emRoomMessages : emMessages).size() - 1);
        // Together these two checks reveal the top bar only when the message belongs to the list
        // shown in the overlay.
        if (isRoomMsg && isRoomChat) {
            showTopTopControlLayout();
        }
        if (!isRoomMsg && !isRoomChat) {
            showTopTopControlLayout();
        }
    }

    /**
     * 获取房间聊天Fragment
     *
     * @param type
     * @return
     */
    private LiveChatFragment getLiveChatFragment(int type) {
        // Returns the first attached LiveChatFragment whose chat type matches, or null when no
        // page of that type has been created.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LiveChatFragment) {
                LiveChatFragment fragment1 = (LiveChatFragment) fragment;
                if (fragment1.getChatType() == type) {
                    return fragment1;
                }
            }
        }
        return null;
    }

    /**
     * 初始化 观看逻辑
     */
    private void initAgoraRtmAndLogin() {
        //增加相应的监听
        addTeacherJoinRoomListener(); //老师加入房间的监听(老师在不在在线)
        // All listeners are registered before loginRtm so they are already in place when the login
        // and its callbacks run.
        addLiveListener(); //直播状态和连麦状态的监听
        addOnlineUserChangeListener();//在线用户的改变的监听
        addMessageListener();//消息的监听
        addMuteListener();//禁麦的监听
        addTallListener();//禁言的监听
        addWhiteInfoListener();//白板信息的监听
        addPaintStateListener();//画笔状态的监听
        addPPTListener();//PPT翻页的监听
        addQAListener();//问答的监听
        addSignInListener();//签到的监听
        addPrizeDrawListener();//抽奖的监听
        addShareScreenListener();//分享屏幕的监听
        addNoticeListener();//公告的监听
        //ok 开始登陆操作
        loginRtm();//登陆RTM (声网的操作)
    }

    /**
     * 登陆RTM
     */
    private void loginRtm() {
        // livePullInfo and its chat object must be non-null. That holds because this runs only
        // after initLiveData kept curState at INIT. The token timestamp is in whole seconds.
        int roomId = livePullInfo.getLiveId();
        String chatId = livePullInfo.getChat().getChat_nkn();
        String userface = UserManager.getInstance().getLoginUser().getUserface();
        int uid = UserManager.getInstance().getLoginUser().getUid();
        XTToken token = new XTToken("YOUR_TOKEN_SECRET", System.currentTimeMillis() / 1000, roomId);
        AgoraClient.getInstance().setUserInfo(chatId, userface);
        AgoraClient.getInstance().login(this, token, uid, true, rtm_linkListener, agencyId, classId);
    }

    /**
     * 退出RTM
     */
    private void logoutRtm() {
        // Sends a stop-link request if connected and a room exit for type 0. Either one delays the
        // disconnect by 200 ms on a worker thread and then posts it to the main thread, so the
        // requests are issued before the connection is closed. Without either, it disconnects at
        // once.
        boolean hasLinkMic = false;
        //如果还在连麦，先停止连麦
        if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO
                || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK
                || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE
                || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE) {
            AgoraClient.getInstance().chatRoomManager().stopLinkMic();
            hasLinkMic = true;
        }
        //如果还在房间，先退出房间
        if (classType == 0) {
            AgoraClient.getInstance().chatRoomManager().exitRoom();//退出房间
            hasLinkMic = true;
        }
        if (hasLinkMic) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(200);
                        MainHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                AgoraClient.getInstance().disconnect();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } else {
            AgoraClient.getInstance().disconnect(); //断开连接
        }
    }

    private void addTeacherJoinRoomListener() {
        AgoraClient.getInstance().setTeacherJoinRoomChangeListener(new TeacherJoinRoomChangeListener() {
            @Override
            public void state(boolean state) {
                log("TeacherJoinRoom - state:" + state);
                // Only an absent teacher changes the screen. A later liveStatus(true) moves it
                // back to JOINED because the state is then not JOINED.
                if (!state) {
                    curState = LIVE_STATE.LIVE_STATE_NO_TEACHER;
                    curLiveStateChanged();
                }
            }
        });
    }

    private void addLiveListener() {
        AgoraClient.getInstance().setLiveListener(new LiveListener() {
            @Override
            public void liveStatus(boolean isStart) {
                log("liveStatus:" + isStart);
                // Acts only on the first start, so repeated start events do not set up the media
                // again. Type 2 configures audio, type 0 starts the player, and other types
                // configure RTC and bind the teacher's video.
                if (isStart) {//直播中...
                    if (curState != LIVE_STATE.LIVE_STATE_JOINED) {
                        curState = LIVE_STATE.LIVE_STATE_JOINED;
                        curLiveStateChanged();
                        if (classType == 2) {
                            setupRtcVideoProfile();
                        } else if (classType == 0) {
                            startPullVideo();
                        } else {
                            setupRtcVideoProfile();
                            setTeacherRemoteVideo();
                        }
                    }
                } else {//直播结束
                    // The end of the live stops local capture if connected, forces the link state
                    // to OFF and releases the player. The state is set even when already OFF so
                    // the button hides.
                    curState = LIVE_STATE.LIVE_STATE_CLOSE;
                    curLiveStateChanged();
                    //如果老师下播了，判断是否连麦
                    if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK
                            || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO
                            || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE
                            || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE) {
                        stopLocalAudioOrVideo();
                    }
                    curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OFF;
                    curLinkMicStateChanged();
                    if (exoPlayer != null) {
                        destroyExoPlayer();
                    }
                }
            }

            @Override
            public void linkMicStatus(boolean isStart, int callType) {
                // isStart maps to ON and anything else to OFF, replacing any current state
                // including APPLYING or connected. Cleanup (volume back to full, type 0 engine
                // teardown, capture stop, list update) runs only on an actual change to OFF.
                log("linkMicStatus: on=" + isStart + ", type=" + callType);
                //连麦状态变为关闭时，停止本地音视频
                LIVE_LINK_MIC_STATE preState = curLinkMicState;
                curLinkMicState = isStart ? LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_ON : LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OFF;
                if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OFF && preState != curLinkMicState) {
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(1.0f);
                    }
                    if (classType == 0) {
                        leaveRtcRoom();
                    }
                    stopLocalAudioOrVideo();
                    refreshOnlineUserView();
                }
                curLinkMicStateChanged();
            }

            @Override
            public void linkMicStop(boolean isYou) {
                // Handles only the user's own removal while connected. The state returns to ON so
                // the hand can be raised again, with the same cleanup as a hang-up in voice_click.
                log("linkMicStop:" + isYou);
                if (isYou) {
                    if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK
                            || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO
                            || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE
                            || curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE) {
                        if (exoPlayer != null) {
                            exoPlayer.setVolume(1.0f);
                        }
                        if (classType == 0) {
                            leaveRtcRoom();
                        }
                        stopLocalAudioOrVideo();
                        curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_ON;
                        curLinkMicStateChanged();
                        refreshOnlineUserView();
                        ToastUtil.getToast().show(getApplicationContext(), "断开连麦");
                    }
                }
            }

            @Override
            public void linkMicPickUser(boolean isYou, Integer callType) {
                log("linkMicPickUser: you=" + isYou + ", callType=" + callType);
                //设置切换在线列表
                if (onlineUserAdapter.isVideoMode != (callType == 2)) {
                    onlineUserAdapter.isVideoMode = (callType == 2);
                    refreshOnlineUserView();
                    log("linkMicPickUser-Change mode:" + (callType == 2 ? "视频" : "音频"));
                }

                // When picked, the pulled stream is silenced and type 0 creates, joins and
                // configures RTC before local capture starts. The state becomes OK for call type 2
                // and ONLY_AUDIO otherwise, which also adds the user to the head of the list.
                if (isYou) {//被老师选中连麦
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(0.0f);
                    }
                    if (classType == 0) {
                        initAgoraRtcAndJoin();
                        setupRtcVideoProfile();
                    }
                    startLocalAudioOrVideo(callType);
                    curLinkMicState = callType == 2 ? LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK : LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO;
                    refreshOnlineUserView();//把自己加入在线列表
                    ToastUtil.getToast().show(getApplicationContext(), "已连麦");
                    curLinkMicStateChanged();
                }
            }
        });
    }

    private void addOnlineUserChangeListener() {
        AgoraClient.getInstance().setOnlineUserChangeListener(new OnlineUserChangeListener() {
            @Override
            public void onLineUser(List<Student> userList) {
                // Updates can arrive after the activity is destroyed, when the bound views must
                // not be touched.
                if (isDestroyed()) {
                    return;
                }
                log("onLineUser:" + userList.toString());
                //分离出老师
                for (Student student : userList) {
                    if (AgoraClient.getInstance().isTeacher(student.uid)) {
                        userList.remove(student);
                        //更新老师状态
                        top_content_info_flat_text.setText("讲师");
                        top_content_info_title.setText(student.getNickName());
                        if (student.isNeedQueryDetailInfo()) {
                            AgoraClient.getInstance().queryUserDetailInfo(student.uid);
                        }
                        break;
                    }
                }
                refreshOnlineUserView(userList);
                refreshTopContentView();
            }

            @Override
            public void onStudentChanged() {
                //更新聊天Fragment，房间聊天的title
                int studentSize = AgoraClient.getInstance().getCurrentStudentList().size();
                // Adds one for the teacher, matching the count used by refreshOnlineUserView.
                refreshMsgTabTitle(studentSize + 1);//+1是加入老师
            }
        });
    }

    /**
     * Emoji初始化
     */
    private void initEmoji() {
        // Builds the emoji list only once; later landscape switches reuse it.
        if (emojis.size() <= 0) {
            for (int i = 0; i < paths.length; i++) {
                EmojiDto emojiDto = new EmojiDto(paths[i], emojiKeys[i]);
                emojis.add(emojiDto);
            }
        }
    }

    private void addMessageListener() {
        AgoraClient.getInstance().setMessageListener(new MessageListener() {//注册相关消息的监听listener
            @Override
            public void receiveMessage(XTMessage message) { //接收的是公共的群聊消息
                super.receiveMessage(message);
                log("receiveMessage:" + (message == null ? "" : message.toString()));
                // Appended before distributeMessage so that showChatMessage can report the new
                // item as the last index of this list.
                emRoomMessages.add(message);
                distributeMessage(message);
            }

            @Override
            public void receivePersonalMessage(XTMessage message) {//接收老师发送来的消息...
                super.receivePersonalMessage(message);
                log("receivePersonalMessage:" + (message == null ? "" : message.toString()));
                emMessages.add(message);
                distributeMessage(message);
            }

            @Override
            public void sendMessageError(String errMsg) {
                super.sendMessageError(errMsg);
                log("sendMessageError:" + errMsg);
                ToastUtil.getToast().show(getApplicationContext(), errMsg);
            }

        });
    }

    private void addMuteListener() {
        AgoraClient.getInstance().setMuteListener(new MuteListener() {
            @Override
            public void muteUser(String userid, long duration) {
                super.muteUser(userid, duration);
                log("muteUser: userId=" + userid + ", time=" + duration);
                //关闭音频
                if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK ||
                        curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO) {
                    //变成禁麦状态
                    if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK) {
                        curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE;
                        muteLocalAudio(false);
                    } else {
                        curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE;
                        muteLocalAudio(true);
                    }
                    //更新界面
                    refreshOnlineUserView();
                    ToastUtil.getToast().show(getApplicationContext(), "您被禁麦");
                    curLinkMicStateChanged();
                }

            }

            @Override
            public void deMuteUser(String userid, long duration) {
                // Reverses muteUser. The stream stays muted while mute-all is still active,
                // although the state returns to connected.
                super.deMuteUser(userid, duration);
                log("deMuteUser: userId=" + userid + ", time=" + duration);
                //打开音频
                if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE ||
                        curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE) {
                    //变成连麦状态
                    if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_MUTE) {
                        curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK;
                        if (!isMuteAll) {
                            unmuteLocalAudio(false);
                        }
                    } else {
                        curLinkMicState = LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO;
                        if (!isMuteAll) {
                            unmuteLocalAudio(true);
                        }
                    }
                    //更新界面
                    refreshOnlineUserView();
                    curLinkMicStateChanged();
                }
            }

            @Override
            public void muteAllUser() {
                super.muteAllUser();
                log("muteAllUser");
                if (!isMuteAll) {
                    isMuteAll = true;
                    if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK ||
                            curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO) {
                        muteLocalAudio(curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO);
                    }
                    refreshOnlineUserView();
                    ToastUtil.getToast().show(getApplicationContext(), "全体禁麦");
                    curLinkMicStateChanged();
                }

            }

            @Override
            public void deMuteAllUser() {
                super.deMuteAllUser();
                log("deMuteAllUser");
                if (isMuteAll) {
                    isMuteAll = false;
                    if (curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK ||
                            curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO) {
                        unmuteLocalAudio(curLinkMicState == LIVE_LINK_MIC_STATE.LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO);
                    }
                    refreshOnlineUserView();
                    curLinkMicStateChanged();
                }

            }
        });
    }

    private void addTallListener() {
        AgoraClient.getInstance().setTallListener(new TallListener() {
            @Override
            public void enableTall(boolean isEnable) {
                super.enableTall(isEnable);
                // Stores the opposite of the enable flag.
                isTallOff = !isEnable;//禁言取反
            }
        });
    }

    private void addWhiteInfoListener() {
        AgoraClient.getInstance().setWhiteInfoListener(new WhiteInfoListener() {
            @Override
            public void setWhiteInfo(String roomUid, String roomToken) {
                log("setWhiteInfo: roomUid=" + roomUid + ", roomToken=" + roomToken);
                // The whiteboard room and token are only passed on through EventBus, to
                // subscribers outside this activity.
                EventBus.getDefault().post(new WhiteBroadInfoEvent(roomToken, roomUid));//白板的房间信息
            }
        });
    }

    private void addPaintStateListener() {
        AgoraClient.getInstance().setPaintStateListener(new PaintStateListener() {
            @Override
            public void paintStateListener(String id) {
                log("paintStateListener:" + id);
                try {
                    // "0" posts true and any other number posts false. A non-numeric id is caught
                    // and only logged.
                    int state = Integer.parseInt(id);
                    PaintStateEvent paintStateEvent = new PaintStateEvent(state == 0 ? true : false);
                    EventBus.getDefault().post(paintStateEvent);//通知是否可以进行画笔动作
                } catch (Exception e) {
                    log("paintStateListener:" + e.toString());
                }
            }
        });
    }

    private void addPPTListener() {
        AgoraClient.getInstance().setPptInfoListener(new PPTInfoListener() {
            @Override
            public void pptInfoListener(int current, int count, String picUrl) {
                log("pptInfoListener: currentPage=" + current + ", totalPage=" + count + ", path=" + picUrl);
                // PPT page changes are forwarded unchanged through EventBus.
                PPTInfoEvent pptInfoEvent = new PPTInfoEvent(picUrl, count, current);
                EventBus.getDefault().post(pptInfoEvent);//通知多课时PPT翻页
            }
        });
    }

    private void addQAListener() {
        AgoraClient.getInstance().setQaStateChangeListener(new QAStateChangeListener() {
            @Override
            public void QAStart(XTQAMessage message) {
                log("QAStart: " + (message == null ? "" : message.toString()));
                // A new question always replaces qaDto and opens the dialog in answer mode.
                qaDto = new QADto(message.getQuestion_type(), message.getQuestion(), message.getAnswer(), message.getOption());
                showQADialog(qaDto, true);
            }

            @Override
            public void QAStop() {
                log("QAStop");
                if (qaDialog != null && qaDialog.getShowsDialog()) {
                    if (qaDialog.getDialog() != null && qaDialog.getDialog().isShowing())
                        qaDialog.dismiss();
                }
                // Type 0 questions are dropped at stop, so a later QAShowResult calls showQADialog
                // with null and shows nothing. Other types keep qaDto for the result view.
                if (qaDto != null && qaDto.getQuestion_type() == 0) {
                    qaDto = null;
                }
            }

            @Override
            public void QAShowResult() {
                log("QAShowResult");
                showQADialog(qaDto, false);
                qaDto = null;
            }
        });

    }

    /**
     * Reuses one dialog. A start on an already created dialog resets it instead of showing it
     * again, while every other case shows it. Listeners are re-attached on each call and read the
     * qaDto argument passed in.
     */
    private void showQADialog(QADto qaDto, boolean isQAStart) {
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
        if (qaDialog.getDialog() != null && isQAStart) {
            qaDialog.resetQA();
        } else {
            qaDialog.show(getSupportFragmentManager(), "qaDialog");
        }
        qaDialog.setOnClickSendListener(new QuestionDialog.OnClickSendListener() {
            @Override
            public void sendComplete(ArrayList<Integer> selectList) {
                AgoraClient.getInstance().functionManager().sendAnswer(selectList);
                ToastUtil.getToast().sendComplete(getApplicationContext());
                // Marks the answer as sent so the result view keeps the user's selection instead
                // of clearing it.
                qaDto.setSend(true);
                qaDialog.dismiss();
            }
        });
        qaDialog.setOnDialogViewCreatedListener(new QuestionDialog.OnDialogViewCreatedListener() {
            @Override
            public void created() {
                // In result mode an unsent answer has its selection cleared before the result
                // shows, and in start mode the dialog is reset for a fresh answer.
                if (!isQAStart) {
                    if (!qaDto.isSend()) {
                        qaDialog.clearSelected();
                    }
                    qaDialog.showResult();
                } else {
                    qaDialog.resetQA();
                }
                //设置可以关闭
                if (qaDialog.getDialog() != null) {
                    qaDialog.setCancelable(true);
                    qaDialog.getDialog().setCancelable(true);
                    qaDialog.getDialog().setCanceledOnTouchOutside(false);
                    log("设置关闭打开");
                }
            }
        });
    }

    private void addSignInListener() {
        AgoraClient.getInstance().setSignInListener(new SignInListener() {
            @Override
            public void signInStart(XTSignInMessage signInMessage) { //弹出签到倒计时
                log("signInStart:" + (signInMessage == null ? "" : signInMessage.toString()));
                // A missing duration falls back to 60.
                showSignInDialog(signInMessage.getSec() == null ? 60 : signInMessage.getSec());
            }

            @Override
            public void signInStop() {
                log("signInStop");
                if (signInDialog != null && signInDialog.getShowsDialog()) {
                    signInDialog.dismiss();
                }
            }
        });
    }

    //显示签到倒计时
    private void showSignInDialog(int signInTimeCount) {
        if (signInDialog == null) {
            signInDialog = new SignInDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", signInTimeCount);
        signInDialog.setArguments(bundle);
        // Shows the dialog only when not yet added. A second start updates the arguments on the
        // existing instance.
        if (!signInDialog.isAdded()) {
            signInDialog.show(getSupportFragmentManager(), "signInDialog");
        }
        signInDialog.setOnClickListener(new SignInDialog.OnClickListener() {
            @Override
            public void onClick() {
                //开始签到
                AgoraClient.getInstance().functionManager().signIn();
            }
        });
    }

    private void addPrizeDrawListener() {
        AgoraClient.getInstance().setPrizeDrawListener(new PrizeDrawListener() {
            @Override
            public void prizeDrawStart() {//开始抽奖
                log("prizeDrawStart");
                showPrizeDrawDialog();
            }

            @Override
            public void prizeDrawStop(boolean isYou, String nkname) {//停止抽奖
                log("prizeDrawStop: you=" + isYou + ", prizeName=" + nkname);
                if (prizeDrawDialog != null && prizeDrawDialog.getShowsDialog()) {
                    // Winner state is 1 when the user won and 2 otherwise, and only reaches a
                    // dialog that is still marked as showing.
                    prizeDrawDialog.setPrizeDrawState(isYou ? 1 : 2, nkname);
                }
            }
        });
    }

    private void showPrizeDrawDialog() {
        if (prizeDrawDialog == null) {
            prizeDrawDialog = new PrizeDrawDialog();
        }
        // A new draw on an already visible dialog resets it to state 0 rather than showing it a
        // second time.
        if (prizeDrawDialog != null && prizeDrawDialog.getDialog() != null && prizeDrawDialog.getDialog().isShowing()) {
            prizeDrawDialog.setPrizeDrawState(0, null);
        } else {
            prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
        }
    }

    //公告监听
    private void addNoticeListener() {
        AgoraClient.getInstance().setNoticeInfoListener(new NoticeInfoListener() {
            @Override
            public void noticeInfo(String content, String url) {
                log("noticeInfo: content=" + content + ", url=" + url);
                // Re-shows the bubble even if it was closed earlier, and keeps the text and link
                // in static fields for other screens.
                notice_content_layout.setVisibility(View.VISIBLE);
                CSDConstant.mLiveNoticeString = content;
                CSDConstant.mLiveNoticeUrl = url;//保存公告信息
                //公告
                notice_view.startWithText(content);
            }
        });
    }

    private void addShareScreenListener() {
        AgoraClient.getInstance().setShareScreenListener(new ShareScreenListener() {
            @Override
            public void shareScreen(boolean isShare) {
                log("shareScreen:" + isShare);
                // Applies only to types other than 0 and 2. Starting a share joins the share
                // channel, then moves the teacher video to it. Ending leaves first, so
                // setTeacherRemoteVideo falls back to the main channel.
                if (classType != 2 && classType != 0) {
                    //开启共享
                    if (isShare) {
                        if (mShareRtcChannel == null) {
                            joinShareRtcRoom();
                            setTeacherRemoteVideo();
                        }
                    } else {
                        if (mShareRtcChannel != null) {
                            leaveShareRtcRoom();
                            setTeacherRemoteVideo();
                        }
                    }
                }
            }
        });
    }

    private void initAgoraRtcAndJoin() {
        // Creates and joins only once while the engine is null. leaveRtcRoom nulls it, which lets
        // type 0 repeat this on each mic pick.
        if (mRtcEngine == null) {
            initializeAgoraEngine();
            joinRtcRoom();
        }
    }

    private void initializeAgoraEngine() {
        try {
            // The engine starts as an audience member with audio and video off until
            // setupRtcVideoProfile enables what the class type needs. A creation failure is
            // rethrown as a RuntimeException, which ends the activity.
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.enableWebSdkInteroperability(true);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            mRtcEngine.disableAudio();
            mRtcEngine.disableVideo();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void joinRtcRoom() {
        if (mRtcEngine != null) {
            // Type 0 joins only for the mic, so it must not replace the player-driven state with
            // CONNECTING.
            if (classType != 0) {
                curState = LIVE_STATE.LIVE_STATE_CONNETING;
                curLiveStateChanged();
            }
            int uId = UserManager.getInstance().getLoginUser().getUid();//用户的id
            // Example: agencyId 3 and classId 12 give channel "3_12", joined with a null token
            // under the user's uid.
            String agoraChanelId = agencyId + "_" + classId;
            log("开始加入房间: agoraChanelId=" + agoraChanelId + ", uId=" + uId);
            mRtcEngine.joinChannel(null, agoraChanelId, null, uId);
        }
    }

    private void setupRtcVideoProfile() {
        if (mRtcEngine != null) {
            // Types 0 and 2 receive audio only, with the local mic off and video off. Other types
            // also receive video but keep local capture off until startLocalAudioOrVideo. The
            // 320x240, 15 fps portrait encoder applies only once local video is published.
            if (classType == 2) {
                mRtcEngine.enableAudio();
                mRtcEngine.enableLocalAudio(false);
                mRtcEngine.disableVideo();
            } else if (classType == 0) {
                mRtcEngine.enableAudio();
                mRtcEngine.enableLocalAudio(false);
                mRtcEngine.disableVideo();
            } else {
                mRtcEngine.enableVideo();
                mRtcEngine.enableLocalVideo(false);
                mRtcEngine.enableAudio();
                mRtcEngine.enableLocalAudio(false);
                if (CSDConstant.mIsOpenBeauty) {//美颜的设置
                    mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions());
                }
            }
            mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x240,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        }
    }

    private void leaveRtcRoom() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            // Destroys the engine instance, and the field is nulled so every later null check
            // skips RTC calls.
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    private void setTeacherRemoteVideo() {
        // While a share is active, the teacher is rendered from the share channel instead.
        if (mShareRtcChannel != null) {
            setShareTeacherRemoteVideo();
            return;
        }
        if (mRtcEngine != null) {
            if (online_video_layout.getChildCount() > 0)
                online_video_layout.removeAllViews();
            // Replaces any existing child with a fresh renderer bound to uid 1, the same uid the
            // adapter uses for the teacher.
            SurfaceView teacherView = RtcEngine.CreateRendererView(getApplicationContext());
            online_video_layout.addView(teacherView);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(teacherView, VideoCanvas.RENDER_MODE_HIDDEN, 1));
        }
    }

    private void startLocalAudioOrVideo(int callType) {
        if (mRtcEngine != null) {
            // Becomes a broadcaster with the mic on. Call type 2 also publishes the camera, and
            // any other value keeps the camera off.
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            //音频
            mRtcEngine.enableLocalAudio(true);
            mRtcEngine.muteLocalAudioStream(false);
            //视频连麦时打开本地视频
            if (callType == 2) {
                mRtcEngine.enableLocalVideo(true);
                mRtcEngine.muteLocalVideoStream(false);
            } else {
                mRtcEngine.enableLocalVideo(false);
                mRtcEngine.muteLocalVideoStream(true);
            }
        }
    }

    private void stopLocalAudioOrVideo() {
        if (mRtcEngine != null) {
            // Returns to audience and turns off and mutes both local audio and video, whatever the
            // previous call type was.
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            //音频
            mRtcEngine.enableLocalAudio(false);
            mRtcEngine.muteLocalAudioStream(true);
            //视频
            mRtcEngine.enableLocalVideo(false);
            mRtcEngine.muteLocalVideoStream(true);
        }
    }

    private void unmuteLocalAudio(boolean isAudioOnly) {
        if (mRtcEngine != null) {
            // Only toggles publishing of the audio stream. The role and capture set by
            // startLocalAudioOrVideo stay as they are.
            mRtcEngine.muteLocalAudioStream(false);
        }
    }

    private void muteLocalAudio(boolean isAudioOnly) {
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(true);
        }
    }

    private void joinShareRtcRoom() {
        if (mShareRtcChannel == null && mRtcEngine != null) {
            int uId = UserManager.getInstance().getLoginUser().getUid();//用户的id
            // The share channel is the main channel name with "_0" appended; for example "3_12"
            // becomes "3_12_0". It joins with audio and video subscribed automatically.
            String agoraChanelId = agencyId + "_" + classId + "_0";
            log("开始加入分享频道: " + agoraChanelId);//加入分享频道
            mShareRtcChannel = mRtcEngine.createRtcChannel(agoraChanelId);
            ChannelMediaOptions mChannelMediaOptions = new ChannelMediaOptions();
            mChannelMediaOptions.autoSubscribeAudio = true;
            mChannelMediaOptions.autoSubscribeVideo = true;
            mShareRtcChannel.joinChannel(null, agoraChanelId, uId, mChannelMediaOptions);
        }
    }

    private void leaveShareRtcRoom() {
        if (mShareRtcChannel != null) {
            // Leaves and destroys the channel, then nulls the field so the share checks elsewhere
            // see that no share is active.
            mShareRtcChannel.leaveChannel();
            mShareRtcChannel.destroy();
            mShareRtcChannel = null;
        }
    }

    private void setShareTeacherRemoteVideo() {
        if (mShareRtcChannel != null) {
            if (mRtcEngine != null) {
                if (online_video_layout.getChildCount() > 0)
                    online_video_layout.removeAllViews();
                SurfaceView teacherView = RtcEngine.CreateRendererView(getApplicationContext());
                online_video_layout.addView(teacherView);
                String agoraChanelId = agencyId + "_" + classId + "_0";
                // Binds uid 1 within the share channel id, so the teacher's shared screen replaces
                // the camera view.
                mRtcEngine.setupRemoteVideo(new VideoCanvas(teacherView, VideoCanvas.RENDER_MODE_HIDDEN, agoraChanelId, 1));
            }
        }
    }

    private void startPullVideo() {
        // Uses the URL from the intent when present. Otherwise it requests one, and
        // showLivePullUrl starts the player.
        if (TextUtils.isEmpty(liveUrl)) {
            //加载直播地址
            livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(this));
        } else {
            startExoPlayer(liveUrl);
        }
    }

    private void startExoPlayer(String url) {
        // Any earlier player is released and the surface replaced, so a restart never leaves two
        // players drawing into the layout.
        if (exoPlayer != null) {
            //先释放
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (online_video_layout.getChildCount() > 0)
            online_video_layout.removeAllViews();
        SurfaceView mSurfaceView = new SurfaceView(this);
        online_video_layout.addView(mSurfaceView);

        exoPlayer = new SimpleExoPlayer.Builder(this).build();
        exoPlayer.setVideoSurfaceView(mSurfaceView);
        // A secure surface keeps the video out of screenshots and out of non-secure displays.
        mSurfaceView.setSecure(true);
        String userAgent = HeaderUtil.getUserAgent();
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(this, userAgent);

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory)
                .createMediaSource(Uri.parse(url));

        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setVolume(1.0f);
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Only the first change from not playing to playing is recorded. Once
                // isPullPlaying is true, pauses or buffering no longer change it or the overlay.
                if (isPullPlaying || isPlaying == isPullPlaying) {
                    return;
                }
                isPullPlaying = isPlaying;
                curLiveStateChanged();
            }
        });

        exoPlayer.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                VideoListener.super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
                LogUtils.d("video size chagned = ", width, height);

                fitSurfaceView(width, height);
            }
        });
    }

    private void fitSurfaceView(int width, int height) {
    }

    private void destroyExoPlayer() {
        // Stops with a reset and releases the player. The field is nulled so the volume changes
        // elsewhere skip it.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.stop(true);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    //加载URL
    @Override
    public void loadLivePullUrlComplete() {

    }

    @Override
    public void showLivePullUrl(LivePullUrlEntity data) {
        // A code other than 0 is ignored without a message. On success the URL is stored in
        // liveUrl in the same call, so a later startPullVideo skips the request.
        if (data.getCode() == 0) {
            livePullInfo = data.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                startExoPlayer(liveUrl = livePullInfo.getPullUrl());
            } else {
                ToastUtil.getToast().show(getApplicationContext(), "加载直播失败，请重试");
            }
        }
    }

    /**
     * Screen states rendered by curLiveStateChanged. Only INIT lets initViews continue with setup,
     * and only JOINED shows the content.
     */
    private enum LIVE_STATE {
        LIVE_STATE_INIT,
        LIVE_STATE_CONNETING,
        LIVE_STATE_JOINED,
        LIVE_STATE_FAILED,
        LIVE_STATE_CLOSE,
        LIVE_STATE_NO_TEACHER,
        LIVE_STATE_PARAM_ERROR,
    }

    /**
     * Mic link states. ON means the hand can be raised and APPLYING means a request is waiting. OK
     * is a video link and ONLY_AUDIO an audio link, each with a _MUTE variant when the mic is
     * muted. Connected states go back to ON on hang-up or removal.
     */
    private enum LIVE_LINK_MIC_STATE {
        LIVE_LINK_MIC_STATE_INIT,
        LIVE_LINK_MIC_STATE_ON,
        LIVE_LINK_MIC_STATE_OFF,
        LIVE_LINK_MIC_STATE_APPLYING,
        LIVE_LINK_MIC_STATE_OK,
        LIVE_LINK_MIC_STATE_OK_MUTE,
        LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO,
        LIVE_LINK_MIC_STATE_OK_ONLY_AUDIO_MUTE
    }

    @OnCheckedChanged(R.id.btn_barrage_for_ld)
    public void onCheckedChanged(boolean check) {
        // Checked hides the landscape message overlay and unchecked shows it again.
        if (check) {
            //关闭弹幕
            recycler_message_for_ld.setVisibility(View.GONE);
            return;
        }
        recycler_message_for_ld.setVisibility(View.VISIBLE);
    }

    private void log(String msg) {
    }

    private void hideSystemNavigationBar() {
        // Immersive sticky full screen: the status and navigation bars hide, and a swipe shows
        // them only briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    //显示系统导航栏
    private void showSystemNavigationBar() {
        // Keeps the layout drawn behind the bars but shows them again, with dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }

    //横屏
    private void toLandscape() {
        // Forces sensor landscape and marks full screen, then moves the mic button, notice and
        // student list into their landscape parents. The overlay adapter is rebuilt around the
        // list for the tab selected now, and it keeps the list reference so later appends show
        // through notifyItemInserted.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        isFullScreen = true;
        btn_barrage_for_ld.setChecked(true);
        topContainer_toLandscape();
        showOrHidePtView(true);
        voiceViewToLandscape();
        notice_toLandscape();
        studentListViewToLandscape();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemNavigationBar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_message_for_ld.setLayoutManager(layoutManager);

        //判断是否是房间聊天
        boolean isRoomChat = classType == 2 ?
                bottom_common_tab_layout.getSelectedTabPosition() == 0 :
                classType == 0 ?
                        bottom_common_tab_layout.getSelectedTabPosition() == 0 :
                        bottom_common_tab_layout.getSelectedTabPosition() == 0 ||
                                bottom_common_tab_layout.getSelectedTabPosition() == 1;
        initEmoji();//初始化聊天的表情
        if (isRoomChat) {
            land_chatMessageAdapter = new LandChatMessageAdapter(emojis, emRoomMessages);
        } else {
            land_chatMessageAdapter = new LandChatMessageAdapter(emojis, emMessages);
        }
        recycler_message_for_ld.setAdapter(land_chatMessageAdapter);
    }

    private void topContainer_toLandscape() {
        // Lets the video container fill the screen and removes the top padding set for portrait.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) top_container.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        top_container.setPadding(0, 0, 0, 0);
    }

    private void topContainer_toPortrait() {
        // Restores the portrait size: 265 dp high with 30 dp of top padding, both converted to
        // pixels.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) top_container.getLayoutParams();
        layoutParams.height = toDp(265);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        top_container.setPadding(0, toDp(30), 0, 0);
    }

    /**
     * 切换竖屏
     */
    private void toPortrait() {
        isFullScreen = false;
        // Tablets are not forced back to portrait, so on a tablet the screen stays wherever the
        // sensor puts it.
        if (!isPad(mContext)) {//判断是不是平板
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        topContainer_toPortrait();
        showOrHidePtView(false);
        voiceViewToPortrait();
        notice_toPortrait();
        studentListViewToPortrait();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showSystemNavigationBar();
    }

    /**
     * A device counts as a tablet if its screen-size bucket is LARGE or above, or its diagonal is
     * at least 7 inches. Example: 1080x1920 at 400 dpi gives 2.7 and 4.8 inches, so sqrt(7.29 +
     * 23.04) ≈ 5.5, which does not count unless the bucket is large.
     */
    public static boolean isPad(Context context) {

        boolean isBigScreen = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        double screenInches = Math.sqrt(x + y);

        return (isBigScreen || screenInches >= 7.0d);
    }

    private void showOrHidePtView(boolean isLand) {
        // Landscape hides the tab pager and shows the message overlay and the landscape control
        // strip. Type 0 always hides the more button.
        bottom_common_tab_layout.setVisibility(isLand ? View.GONE : View.VISIBLE);
        common_view_pager.setVisibility(isLand ? View.GONE : View.VISIBLE);
        if (classType == 2) {
            more_btn.setVisibility(isLand ? View.GONE : View.VISIBLE);
        } else if (classType == 0) {
            more_btn.setVisibility(View.GONE);
        } else {
            more_btn.setVisibility(isLand ? View.GONE : View.VISIBLE);
        }
        recycler_message_for_ld.setVisibility(isLand ? View.VISIBLE : View.GONE);
        top_control_sub_layout_for_ld.setVisibility(isLand ? View.VISIBLE : View.GONE);
    }

    private void notice_toPortrait() {
        // Detaches the bubble from its current parent first, because a view can have only one
        // parent. It then adds it full width and 40 dp high.
        if (notice_content_layout.getParent() != null) {
            ((ViewGroup) notice_content_layout.getParent()).removeView(notice_content_layout);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toDp(40));
        notice_layout.addView(notice_content_layout, layoutParams);
    }

    private void notice_toLandscape() {

        if (notice_content_layout.getParent() != null) {
            ((ViewGroup) notice_content_layout.getParent()).removeView(notice_content_layout);
        }

        // In landscape the bubble is 266 x 30 dp and sits 80 dp above the bottom of its parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(toDp(266), toDp(30));
        layoutParams.bottomMargin = toDp(80);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        notice_layout_for_ld.addView(notice_content_layout, layoutParams);
    }

    private void voiceViewToPortrait() {
        // Carries the visibility from the landscape button over to the portrait one, so rotating
        // never changes whether the mic button is shown.
        setVoiceVisible(voice_btn_for_ld.getVisibility() == View.VISIBLE, false);
    }

    private void voiceViewToLandscape() {
        setVoiceVisible(voice_btn.getVisibility() == View.VISIBLE, true);
    }

    private void setVoiceVisible(boolean isVisible, boolean isLandscape) {
        if (isLandscape) {
            voice_btn.setVisibility(View.GONE);
            voice_btn_for_ld.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            voice_btn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            voice_btn_for_ld.setVisibility(View.GONE);
        }
    }

    private void studentListViewToPortrait() {
        // Moves the same RecyclerView and adapter into the portrait strip with a new horizontal
        // layout manager. notifyDataSetChanged then rebinds the tiles for their new parent.
        setStudentListViewVisible(onlineUserAdapter.getData().size() > 0, false);

        if (student_recycler_view.getParent() != null)
            ((ViewGroup) student_recycler_view.getParent()).removeView(student_recycler_view);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        student_layout.addView(student_recycler_view, layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        student_recycler_view.setLayoutManager(layoutManager);
        //notify
        onlineUserAdapter.notifyDataSetChanged();
    }

    private void studentListViewToLandscape() {
        // Same move as in portrait, into the left column with a vertical layout manager.
        setStudentListViewVisible(onlineUserAdapter.getData().size() > 0, true);

        if (student_recycler_view.getParent() != null)
            ((ViewGroup) student_recycler_view.getParent()).removeView(student_recycler_view);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        left_student_layout.addView(student_recycler_view, layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        student_recycler_view.setLayoutManager(layoutManager);
        //notify
        onlineUserAdapter.notifyDataSetChanged();
    }

    /**
     * Shows only the container that belongs to the given orientation, so the list never appears in
     * both at once.
     */
    private void setStudentListViewVisible(boolean isVisible, boolean isLandscape) {
        if (isLandscape) {
            student_layout.setVisibility(View.GONE);
            left_student_layout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            student_layout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            left_student_layout.setVisibility(View.GONE);
        }
    }

    /**
     * dp转化为px
     */
    private int toDp(int dp) {
        // Returns pixels for a dp value; for example 40 dp at density 3 gives 120 px.
        return DensityUtils.dp2px(dp);
    }
}

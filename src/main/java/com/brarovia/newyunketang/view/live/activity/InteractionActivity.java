/*
 * Runs a student's seat in a live class. It reads lesson and pull info from the intent, joins an
 * Agora voice channel named agencyId_classId with the microphone muted, and logs into the chat
 * client. Listener callbacks then drive the whiteboard room, PPT conversion, the chat lists, mute
 * state, hand-raise and link-mic, notices, and the quiz, sign-in and prize-draw dialogs. initViews
 * fixes the order: intent data, views, engine, listeners, then login. audioUserList backs the
 * voice-icon adapter that setCallData rebuilds, and the two message lists back the landscape chat
 * adapter. onDestroy releases the chat client and the engine.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.CSDConstant;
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
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.KeyBoardUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NavigationBarUtil;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.live.adapter.LandChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.LiveVoiceIconAdapter;
import com.brarovia.newyunketang.view.live.adapter.MultiFunctionLivePagerAdapter;
import com.brarovia.newyunketang.view.live.dto.Assistant;
import com.brarovia.newyunketang.view.live.dto.EmojiDto;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.Teacher;
import com.brarovia.newyunketang.view.live.dto.User;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.widget.DragView;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.LiveMoreDialog;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.newyunketang.widget.dialog.VoiceDialog;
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
import com.brarovia.xtchat.listener.PrizeDrawListener;
import com.brarovia.xtchat.listener.QAStateChangeListener;
import com.brarovia.xtchat.listener.ShareScreenListener;
import com.brarovia.xtchat.listener.SignInListener;
import com.brarovia.xtchat.listener.StudentStateChangeListener;
import com.brarovia.xtchat.listener.TeacherJoinRoomChangeListener;
import com.brarovia.xtchat.listener.WhiteInfoListener;
import com.brarovia.xtchat.manager.agora.ChatManager;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.tabs.TabLayout;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Converter;
import com.herewhite.sdk.ConverterCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.ConversionInfo;
import com.herewhite.sdk.domain.ConvertException;
import com.herewhite.sdk.domain.ConvertedFiles;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.sunfusheng.marqueeview.MarqueeView;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@Deprecated
public class InteractionActivity extends BaseActivity implements WatermarkContract.View, LivePullUrlContract.View {

    /**
     * Used as the log tag and as the fragment tag under which the voice dialog is shown.
     */
    private final static String TAG = "LargeClassLiveActivity";
    /**
     * Intent extra keys read in initLiveInfo. The class and agency ids are read as int extras and
     * stored in long fields, with -1 when the extra is absent.
     */
    public static final String EXTRA_CLASS_ID = "EXTRA_CLASS_ID";
    public static final String EXTRA_AGENCY_ID = "EXTRA_AGENCY_ID";
    public static final String EXTRA_LIVE_PULL_INFO = "EXTRA_LIVE_PULL_INFO";
    public static final String EXTRA_LESSON_INFO = "EXTRA_LESSON_INFO";
    public static final String EXTRA_LESSON_DETAIL_INFO = "EXTRA_LESSON_DETAIL_INFO";
    public static final String EXTRA_START_TIME = "EXTRA_START_TIME";
    public static final String REQUEST_CALL = "1";
    /**
     * isForbidden blocks sendMessage. Only the mute listener sets and clears it.
     */
    private boolean isForbidden = false;//是否禁言
    /**
     * onViewClicked branches on these two flags. If both are set, a click hangs up. If only a
     * request is pending, it warns against raising the hand twice. Otherwise it sends a new
     * request. linkMicStatus clears the request flag, and linkMicPickUser sets isLinkMic.
     */
    private boolean isRequestLinkMic = false;//是否举手
    private boolean isLinkMic = false;//是否连麦
    /**
     * classId and agencyId are joined as agencyId_classId to name the RTC channel. They stay 0
     * when initLiveInfo returns before reading them.
     */
    private long classId;//课程id
    private String liveUrl;//流链接
    private long agencyId;//机构id
    private int live_type; // 直播流类型
    /**
     * Message code handled by the main-thread handler to hide the top control panel.
     */
    private final int WHAT_HIDE_CONTROL_PANEL = 10;
    /**
     * 表情集合
     */
    private final ArrayList<EmojiDto> emojis = new ArrayList<>();
    /**
     * initEmoji pairs paths[i] with emojiKeys[i] for every index of paths, so emoji_key must have
     * at least as many entries as emoji_path.
     */
    @BindArray(R.array.emoji_key)
    String[] emojiKeys;
    @BindArray(R.array.emoji_path)
    String[] paths;
    /**
     * 用户个人消息
     */
    private ArrayList<XTMessage> emMessages = new ArrayList<>();
    /**
     * 群聊消息
     */
    private ArrayList<XTMessage> emRoomMessages = new ArrayList<>();
    /**
     * 语音列表
     */
    private List<User> audioUserList = new ArrayList<>();

    //--------------------------------------------引用
    @BindView(R.id.iv_close_camera)
    ImageView ivCloseCamera;
    @BindView(R.id.iv_switch_screen)
    ImageButton ivSwitchScreen;
    @BindView(R.id.top_container)
    FrameLayout topContainer;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.count_down_view)
    TextView countDownView;
    @BindView(R.id.count_down_text)
    TextView countDownText;
    @BindView(R.id.dragView)
    DragView dragView;
    @BindView(R.id.watermark)
    WaterView watermark;
    @BindView(R.id.ibt_ppt_prev)
    ImageButton ibtPptPrev;
    @BindView(R.id.ibt_ppt_next)
    ImageButton ibtPptNext;
    @BindView(R.id.tv_ppt_count)
    TextView tvPptCount;
    @BindView(R.id.linear_ppt_count)
    LinearLayout linearPptCount;
    @BindView(R.id.white_broadView)
    WhiteboardView whiteBroadView;
    /**
     * The lesson cover is loaded here by initLiveInfo and shown again when the teacher ends the
     * live.
     */
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    /**
     * waiteContainer and waiteTeacherContainer are the waiting panels; startLive and the live
     * listener toggle them.
     */
    @BindView(R.id.waite_container)
    View waiteContainer;
    @BindView(R.id.waite_teacher_container)
    ConstraintLayout waiteTeacherContainer;
    @BindView(R.id.waite_teacher_linear)
    LinearLayout waiteTeacherLinear;
    @BindView(R.id.waiter_count_down_container)
    Group waiterCountDownContainer;
    @BindView(R.id.loading)
    TextView loading;
    @BindView(R.id.recycler_icon)
    RecyclerView recyclerIcon;
    @BindView(R.id.recycler_land_icon)
    RecyclerView recyclerLandIcon;
    @BindView(R.id.ibt_apply_voice)
    ImageButton ibtApplyVoice;
    @BindView(R.id.tv_teacherName)
    TextView tvTeacherName;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.edt_message)
    EditText edtMessage;
    @BindView(R.id.bt_barrage)
    CheckBox btBarrage;
    @BindView(R.id.bottom_linear2)
    LinearLayout bottomLinear2;
    @BindView(R.id.marqueeView2)
    MarqueeView marqueeView2;
    @BindView(R.id.iv_close_notice)
    ImageView ivCloseNotice;
    @BindView(R.id.constraint_video)
    ConstraintLayout constraintVideo;
    @BindView(R.id.relative_white)
    RelativeLayout relativeWhite;
    /**
     * This id comes from the R class of the com.brarovia.newyunketang.xiaoxiaoribenyu package
     * rather than the module's own R.
     */
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * setBlackViewVisible toggles both black bars together; setCallData also hides or shows the
     * bottom bar depending on whether any voice users are listed.
     */
    @BindView(R.id.view_black_top)
    View viewBlackTop;
    @BindView(R.id.view_black_bottom)
    View viewBlackBottom;
    @BindView(R.id.ibt_ppt_prev_p)
    ImageButton ibtPptPrevP;
    @BindView(R.id.ibt_ppt_next_p)
    ImageButton ibtPptNextP;
    @BindView(R.id.tv_ppt_count_p)
    TextView tvPptCountP;
    @BindView(R.id.edt_message2)
    EditText edtMessage2;
    @BindView(R.id.bt_barrage2)
    CheckBox btBarrage2;
    @BindView(R.id.iv_switch_screen2)
    ImageButton ivSwitchScreen2;

    @BindView(R.id.linear_notice)
    LinearLayout linearNotice;
    @BindView(R.id.linear_notice2)
    LinearLayout linearNotice2;
    @BindView(R.id.ibt_more)
    ImageButton ibtMore;
    @BindView(R.id.ibt_apply_voice2)
    ImageButton ibtApplyVoice2;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_back2)
    ImageButton ivBack2;
    @BindView(R.id.ibtn_voice)
    ImageButton ibtnVoice;
    @BindView(R.id.ll_student_state)
    LinearLayout llStudentState;
    @BindView(R.id.ll_land_student_state)
    LinearLayout llLandStudentState;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Hidden 3 seconds after start by the handler message, and also hidden when empty_control is
     * tapped.
     */
    @BindView(R.id.top_control_view)
    ConstraintLayout topControlView;
    @BindView(R.id.empty_control)
    ConstraintLayout emptyControl;
    @BindView(R.id.iv_close_notice2)
    ImageView ivCloseNotice2;
    //-----------------------------
    private Room room;//白板房间
    /**
     * Set to the last stored watermark in loadWatermarkComplete.
     */
    private MutableLiveData<WaterDto> waterInfoData = new MutableLiveData<>();//水印唯一信息
    private MutableLiveData<SVG> drawSVGInfo = new MutableLiveData<>();//最新的svg图
    private MutableLiveData<String> pptUrl = new MutableLiveData<>();
    /**
     * Created in initWhriteView; a room is joined through it only when the white info listener
     * delivers a room uid and token.
     */
    private WhiteSdk whiteSdk;//白板sdk
    /**
     * These dialogs are created lazily on first use and then reused for every later event of the
     * same kind.
     */
    private VoiceDialog voiceDialog;//语音
    private PrizeDrawDialog prizeDrawDialog;//抽奖
    private QuestionDialog qaDialog;//问答
    private SignInDialog signInDialog;//签到
    private String nickName;
    private String userFace;
    /**
     * Null before initializeAgoraEngine and again after doDestroy; most callers check for null so
     * that late callbacks do nothing.
     */
    private RtcEngine mRtcEngine;
    private LiveVoiceIconAdapter userAudioAdapter;
    private Handler handler;
    /**
     * Both presenters are filled by initInjector, with this activity acting as their view.
     */
    @Inject
    LivePullUrlPresenter livePullUrlPresenter;
    @Inject
    WatermarkPresenter watermarkPresenter;
    private SimpleExoPlayer player;
    /**
     * When this is null, initLiveInfo and loginXTChatRoom return early, so no chat login takes
     * place.
     */
    private LivePullUrlEntity.LivePullInfo livePullInfo;
    /**
     * Time of the last accepted send, in epoch milliseconds. sendMessage rejects any send made
     * less than 5000 ms after it.
     */
    private long sendTime = 0; //用户发消息时间，用于发送频率控制
    /**
     * Set in loginXTChatRoom. The hand-raise and voice dialog handlers read its uid to build the
     * local Student they publish.
     */
    private UserInfo userInfo;//登录用户信息
    /**
     * Applied as the bottom margin of the root layout in portrait and reset to 0 in landscape.
     */
    int navigationBarHeight;//虚拟按键高度
    /**
     * Token from the white info callback; addPPTListener passes it to the Converter, so PPT
     * conversion needs the whiteboard info to have arrived first.
     */
    private String mRoomToken;//白板返回的token
    /**
     * While null, both orientation configs keep the notice bars hidden.
     */
    private String noticeContent;//通知内容
    /**
     * Remembered so that a whiteboard room joined after a paint-state event starts with the same
     * writable setting.
     */
    private boolean paintWritable;//画笔状态是否允许书写

    /**
     * Agora 引擎事件回调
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

        // The engine reports numeric uids, while student uids may carry an "s". Every "s" is
        // stripped before comparing, so "s1234" matches 1234. Removing through the iterator avoids
        // a ConcurrentModificationException while looping.
        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            LogUtils.d("有人退出房间  uid=" + uid);
            Iterator<Student> iterator = onlineStudent.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().uid.replace("s", "").equals("" + uid)) {
                    iterator.remove();
                }
            }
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
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            LogUtils.d("本地录音开启", elapsed);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            LogUtils.d("远端uid：", uid, "远端音频状态：", state, "状态改变原因：", reason);
            // 远端静音、取消静音或离线时刷新远端用户信息
            if (reason == 5 || reason == 6 || reason == 7) {
                // Remote audio changes arrive on the engine's callback thread, so the refresh is
                // posted to the UI thread. The null check skips it once doDestroy has released the
                // engine.
                runOnUiThread(() -> {
                    if (mRtcEngine == null) {
                        return;
                    }
                    refreshRemoteView();
                });
            }
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_large_class_live;
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component with this activity as the view of both modules.
        // watermarkPresenter is used at the end of initViews, so injection must already have run
        // by then.
        DaggerLivePPTComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .watermarkModule(new WatermarkModule(this))
                .livePullUrlModule(new LivePullUrlModule(this))
                .build().inject(this);
    }

    private View decorView;
    private View constraint_layout_large_class_activity;
    FrameLayout.LayoutParams layoutParams;

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);

        // The global layout listener pads the content view by the height covered at the bottom of
        // the screen, for example by a soft keyboard.
        decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));

        constraint_layout_large_class_activity = findViewById(R.id.constraint_layout_large_class_activity);
        // In portrait the root layout keeps a bottom margin equal to the navigation bar height;
        // landscapeConfig later sets it to zero.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //总布局到虚拟键盘的间距 = 虚拟按键高度
        navigationBarHeight = NavigationBarUtil.getNavigationBarHeightIfRoom(this);
        LogUtils.d(TAG, "虚拟按键高度：" + navigationBarHeight);
        layoutParams.setMargins(0, 0, 0, navigationBarHeight);
        constraint_layout_large_class_activity.setLayoutParams(layoutParams);

        setBlackViewVisible(true);

        // The order matters. initLiveInfo fills livePullInfo and the ids that joinAgoraChanel and
        // loginXTChatRoom read. initRecycle creates the adapter that setCallData notifies. The
        // engine must exist before listener callbacks call switchUserAudience and before the
        // channel join.
        initLiveInfo();
        initTabLayout();
        initWhriteView();
        initEmoji();
        initHandler();
        initRecycle();
        initializeAgoraEngine();
        initChatRoom();

        addStudentMemberCountUpdatedListener();

        //初始化UI
        ConstraintLayout.LayoutParams topLayoutParams = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
        topLayoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
        topLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        topContainer.setLayoutParams(topLayoutParams);
        ivSwitchScreen.setVisibility(View.GONE);
        ivSwitchScreen2.setVisibility(View.GONE);

        // For agency 12 and class 345 the channel name is "12_345"; if the pull info was missing,
        // both ids are still 0 and it is "0_0".
        joinAgoraChanel(agencyId + "_" + classId);

        // The watermark is requested only for a logged-in user; the results come back through
        // showWatermark and loadWatermarkComplete.
        UserManager manager = UserManager.getInstance();
        if (manager.isLogin()) {
            UserInfo loginUser = manager.getLoginUser();
            watermarkPresenter.loadWatermark(loginUser.getAboutSchoolId(), loginUser.getUid());
        }
        // A single instance is created here and reused by every showMoreDialog call.
        liveMoreDialog = new LiveMoreDialog();
    }

    /**
     * Only the online head count is used: it is written to the shared CSDConstant.onLineNum, and
     * student-change events are ignored.
     */
    private void addStudentMemberCountUpdatedListener() {

        //监听在线人数
        AgoraClient.getInstance().setOnlineUserChangeListener(new OnlineUserChangeListener() {
            @Override
            public void onLineUser(List<Student> namelist) {
                LogUtils.d("在线人数：" + namelist.size());
                CSDConstant.onLineNum = namelist.size();
            }

            @Override
            public void onStudentChanged() {
            }
        });

    }

    /**
     * 初始化白板视图
     */
    private void initWhriteView() {
        // The whiteboard SDK is bound to the view here; a Room exists only after the white info
        // listener has joined one.
        whiteSdk = new WhiteSdk(whiteBroadView,
                this,
                new WhiteSdkConfiguration("AppIdentifier", true));
    }

    /**
     * 初始化表情
     */
    private void initEmoji() {
        //加载表情路径
        if (emojis.size() > 0)
            emojis.clear();
        // Any earlier entries are cleared first, so calling this again does not duplicate them.
        // Each emoji pairs a path with the key at the same index.
        for (int i = 0; i < paths.length; i++) {
            EmojiDto dto = new EmojiDto(paths[i], emojiKeys[i]);
            emojis.add(dto);
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycle() {
        //用户语音列表
        recyclerIcon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The portrait strip scrolls horizontally and the landscape strip vertically. Both share
        // one adapter over audioUserList, so a single notify refreshes both.
        recyclerLandIcon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //消息列表
        recyclerMessage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //用户语音
        userAudioAdapter = new LiveVoiceIconAdapter(audioUserList);
        recyclerIcon.setAdapter(userAudioAdapter);
        recyclerLandIcon.setAdapter(userAudioAdapter);

        userAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setCallData places the local user at index 0 when their uid is in the link list,
                // so a tap on the first icon opens the close-audio dialog.
                if (position == 0) {
                    showCloseAudioDialog();
                }
            }
        });

        // The IME send action goes to the room chat when tab 0 is selected and to the teacher
        // otherwise. The field is cleared even when sendMessage rejects the text.
        edtMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(edtMessage.getText().toString(), (tabLayout.getSelectedTabPosition() == 0));
                edtMessage.setText("");
                KeyBoardUtil.hideSoftKeyboard(InteractionActivity.this);
                return true;
            }
            return false;
        });

        //监听画笔清除按钮
        dragView.setPaintClearListener(() -> {
            // The room is joined asynchronously, so tool changes made before the join are dropped.
            if (room == null) return;
            MemberState memberState = new MemberState();
            // Only the appliance is set, so the eraser keeps the stroke color and width already in
            // the room.
            memberState.setCurrentApplianceName("eraser");
            room.setMemberState(memberState);
        });
        //画笔颜色变化
        dragView.setPaintColorListener((int[] rgb) -> {
            if (room == null) return;
            MemberState memberState = new MemberState();
            memberState.setCurrentApplianceName("pencil");
            memberState.setStrokeColor(rgb);
            room.setMemberState(memberState);
        });

        //画笔粗细变化
        dragView.setPaintSizeListener(size -> {
            if (room == null) return;
            MemberState memberState = new MemberState();
            memberState.setCurrentApplianceName("pencil");
            memberState.setStrokeWidth(size);
            room.setMemberState(memberState);
        });
        headerView = View.inflate(mContext, R.layout.item_live_voice_icon, null);
        headerIcon = headerView.findViewById(R.id.user_icon);
        headerName = headerView.findViewById(R.id.user_name);
        headerState = headerView.findViewById(R.id.iv_voice);

    }

    private View headerView;
    private TextView headerName;
    private ImageView headerIcon;
    private ImageView headerState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        // Created once on the main looper, so handleMessage can touch views directly.
        if (handler == null)
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    // The hide is skipped if the panel is already gone, for example after the user
                    // tapped empty_control.
                    if (msg.what == WHAT_HIDE_CONTROL_PANEL && topControlView.getVisibility() == View.VISIBLE)
                        topControlView.setVisibility(View.GONE);

                }
            };

        // Each call schedules one more hide after 3000 ms; only initViews calls this.
        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3_000);
    }

    /**
     * 根据窗口可见区域为内容视图设置底部内边距，避免被虚拟按键或软键盘遮挡
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        // The covered height is the screen height minus the bottom of the visible frame. For
        // example, 2340 minus 1440 with the keyboard up gives 900 px of padding; when the frame
        // reaches the bottom, the padding returns to 0. Padding is changed only when it differs,
        // because setPadding triggers a new layout pass that calls this listener again.
        return () -> {
            // 获取视图在窗口中可见的显示坐标
            Rect r = new Rect();
            //获取当前窗口的可见区域
            decorView.getWindowVisibleDisplayFrame(r);

            int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
            // 计算出屏幕底部被遮住的高度
            int heightNew = screenHeight - r.bottom;
            if (heightNew != 0) {
                if (contentView.getPaddingBottom() != heightNew) {
                    // 设置padding
                    contentView.setPadding(0, 0, 0, heightNew);
                }
            } else if (contentView.getPaddingBottom() != 0) {
                // 设置padding
                contentView.setPadding(0, 0, 0, 0);
            }
        };
    }

    /**
     * 隐藏等待布局
     */
    private void hideWait() {
        if (waiteContainer.getVisibility() == View.VISIBLE)
            waiteContainer.setVisibility(View.GONE);
        if (waiteTeacherContainer.getVisibility() == View.VISIBLE)
            waiteTeacherContainer.setVisibility(View.GONE);
    }

    /**
     * 初始化Agora
     */
    private void initializeAgoraEngine() {
        // Creates the engine with the app id string and the event handler, and uses the
        // communication profile. A failure is rethrown as a RuntimeException, so the activity
        // never runs without an engine.
        try {
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void joinAgoraChanel(String roomName) {
        // Returns without joining when the engine is missing or nobody is logged in.
        if (mRtcEngine == null || !UserManager.getInstance().isLogin())
            return;
        // The login uid is narrowed to int because the engine takes an int uid.
        int uId = UserManager.getInstance().getLoginUser().getUid().intValue();
        LogUtils.d("开始加入房间:" + roomName, "uId：" + uId);
        // Joins with a null token and null extra info.
        mRtcEngine.joinChannel(null, roomName, null, uId);
        // Right after joining, the microphone is muted and disabled, so the student only listens
        // until linkMicPickUser unmutes them.
        switchUserAudience();
    }

//---------------------------------------------------------------------------------------------------------

    /**
     * 初始化选项卡
     */
    private void initTabLayout() {
        // The pager adapter supplies the tab items used for the titles below.
        MultiFunctionLivePagerAdapter adapter = new MultiFunctionLivePagerAdapter(getSupportFragmentManager(), this, false);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // 设置预加载的页面个数
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // 设置标题
        for (int i = 0; i < adapter.getCount(); i++) {
            // setupWithViewPager creates one tab per page, so getTabAt returns a tab for every
            // index below getCount.
            tabLayout.getTabAt(i).setText(
                    ((MultiFunctionLivePagerAdapter.MultiFunctionTabItem) adapter.getTabItems().get(i)).getTabName());
        }
        tabLayout.addOnTabSelectedListener(tabChangeListener);
    }

    //TabLayout选项卡改变监听
    private TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Switching tabs hides the soft keyboard.
            KeyBoardUtil.hideSoftKeyboard(InteractionActivity.this);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void initLiveInfo() {
        // Without pull info, the method returns before any id is read, and the later login step is
        // skipped as well.
        livePullInfo = getIntent().getParcelableExtra(EXTRA_LIVE_PULL_INFO);
        if (livePullInfo == null)
            return;
        // Both ids are read as int extras; a missing id gives -1.
        agencyId = getIntent().getIntExtra(EXTRA_AGENCY_ID, -1);
        LessonDetailIntroEntity.LessonDetailIntroInfo info = getIntent()
                .getParcelableExtra(EXTRA_LESSON_DETAIL_INFO);
        BaseLessonInfo baseLessonInfo = getIntent()
                .getParcelableExtra(EXTRA_LESSON_INFO);
        live_type = info.getLive_type();
        classId = getIntent().getIntExtra(EXTRA_CLASS_ID, -1);
        liveUrl = livePullInfo.getPullUrl();
        // Without base lesson info, the cover load and the switch to whiteboard mode are skipped.
        if (baseLessonInfo == null) {
            return;
        }
        // Whiteboard mode: the video surface and video container are hidden, and the whiteboard
        // area is shown.
        GlideApp.with(this).load(baseLessonInfo.getCover()).into(cover);
        LogUtils.d("livePullInfo:" + livePullInfo);
        surfaceView.setVisibility(View.GONE);
        relativeWhite.setVisibility(View.VISIBLE);
        constraintVideo.setVisibility(View.GONE);
        whiteBroadView.setVisibility(View.VISIBLE);

        LogUtils.d("liveUrl:" + liveUrl);
    }

    private void initChatRoom() {
        // Every listener is registered before the chat login, so callbacks that arrive during or
        // right after login already have a handler. startLive sets the waiting panels from the
        // teacher-present flag before login.
        addMessageListener();
        addMuteListener();
        addLiveListener();
        addWhiteInfoListener();
        addPaintStateListener();
        addPPTListener();
        addQAListener();
        addSignInListener();
        addPrizeDrawListener();
        addShareScreenListener();
        addTeacherJoinRoomListener();
        addOnlinePersonUidListener();
        addStudentStateChangeListener();
        addOnlineMenberInfoListener();
        addNoticeListener();
        startLive();

        loginXTChatRoom();
    }

    @OnCheckedChanged(R.id.bt_barrage)
    public void onCheckedChanged(boolean isChecked) {
        // A checked barrage box hides the landscape message list.
        recyclerMessage.setVisibility(isChecked ? View.GONE : View.VISIBLE);

    }

    @OnClick({R.id.iv_switch_screen,
            R.id.ibt_more, R.id.ibt_apply_voice,
            R.id.iv_back, R.id.iv_close_notice,
            R.id.iv_back2, R.id.iv_switch_screen2,
            R.id.iv_close_notice2, R.id.empty_control,
            R.id.ibtn_voice
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_screen:
            case R.id.iv_switch_screen2:
                // Toggles orientation. Returning to portrait uses portraitConfig, and going to
                // landscape shows the video area (isShowVideo true).
                if (ScreenUtils.isLandscape()) {
                    portraitConfig();
                } else {
                    landscapeConfig(true);
                }
                break;
            case R.id.ibtn_voice:
            case R.id.ibt_apply_voice:
                // With a request pending and the link active, this hangs up. With a request
                // pending but no link, it only warns. With no request, it sends one.
                if (isRequestLinkMic) {
                    if (isLinkMic) {
                        // Hang-up path: stop the link, remove the local entry from the voice list,
                        // restore the raise-hand icon and publish the local attributes again.
                        AgoraClient.getInstance().chatRoomManager().stopLinkMic();
                        isLinkMic = false;
                        //断开连麦，移除联麦用户
                        updateCallData();
                        ibtnVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                        ibtApplyVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                        // The portrait strip stays visible only if others remain in the list. The
                        // landscape strip depends on callUidList, the uids the server reports as
                        // linked.
                        llStudentState.setVisibility((audioUserList.size() > 0 && !ScreenUtils.isLandscape()) ? View.VISIBLE : View.GONE);
                        llLandStudentState.setVisibility((ScreenUtils.isLandscape() && callUidList.size() >= 1) ? View.VISIBLE : View.GONE);
                        isRequestLinkMic = false;
                        ToastUtil.getToast().show(getApplicationContext(), "断开连麦");
                        // Publishes the same 1, 1 pair that loginXTChatRoom gives localAttr when
                        // it is first created.
                        AgoraClient.getInstance().updateLocalAttribute(new Student(String.valueOf(userInfo.getUid().intValue()), nickName, userFace, 1, 1));
                        if (null != mRtcEngine) {
                            switchUserAudience();
                        }
                    } else {
                        ToastUtil.getToast().show(getApplicationContext(), "请勿重复举手");
                    }
                } else {
                    isRequestLinkMic = true;
                    // Sends "1", the same value held in REQUEST_CALL, and shows the waiting icon
                    // on both hand-raise buttons.
                    AgoraClient.getInstance().chatRoomManager().requestLinkMic("1");
                    ibtnVoice.setBackground(getDrawable(R.drawable.ibtn_voice_wait_select));
                    ibtApplyVoice.setBackground(getDrawable(R.drawable.ibtn_voice_wait_select));
                    ToastUtil.getToast().show(mContext, "申请连麦中，请等待老师同意");
                }

                break;
            case R.id.ibt_more:
                showMoreDialog();
                break;
            case R.id.iv_back:
            case R.id.iv_back2:
                onBackPressed();
                break;
            case R.id.iv_close_notice:
            case R.id.iv_close_notice2:
                // The closed state persists across orientation changes. A new notice event still
                // shows the bar, because noticeInfo does not check this flag.
                isCloseNotice = true;
                linearNotice.setVisibility(View.GONE);
                linearNotice2.setVisibility(View.GONE);
                break;
            case R.id.empty_control:
                // Tapping the empty area hides the control panel and the keyboard.
                if (topControlView.getVisibility() == View.VISIBLE) {
                    topControlView.setVisibility(View.GONE);
                }
                KeyBoardUtil.hideSoftKeyboard(this);
                break;
        }
    }

    /**
     * Removes every voice-list entry whose uid string equals localAttr's uid, then refreshes both
     * strips.
     */
    private void updateCallData() {
        for (Iterator<User> iterator = audioUserList.iterator(); iterator.hasNext(); ) {
            User call = iterator.next();
            if (call.uid.equals(localAttr.uid)) {
                iterator.remove();
            }
        }
        LogUtils.d("audioUserList:", audioUserList);
        userAudioAdapter.notifyDataSetChanged();
    }


    private LiveMoreDialog liveMoreDialog;
    private LandChatMessageAdapter chatMessageAdapter;
    private boolean isCloseNotice;
    private boolean isCloseAudio;

    /**
     * Landscape layout. It removes the bottom margin, locks to sensor landscape, and hides the
     * tabs and the more button. The pager or the top area is shown depending on isShowVideo, and
     * the notice, voice buttons and chat overlay are set up for landscape.
     */
    public void landscapeConfig(boolean isShowVideo) {
        //改变全屏高度
        setBlackViewVisible(false);
        LogUtils.d("横屏显示");
        layoutParams.setMargins(0, 0, 0, 0);
        constraint_layout_large_class_activity.setLayoutParams(layoutParams);
        // Sensor landscape lets the screen follow either landscape direction.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        tabLayout.setVisibility(View.GONE);
        ibtMore.setVisibility(View.GONE);
        viewPager.setVisibility(isShowVideo ? View.GONE : View.VISIBLE);
        topContainer.setVisibility(isShowVideo ? View.VISIBLE : View.GONE);
        topContainer.setPadding(0, 0, 0, 0);
        // The raise-hand button appears only while AgoraClient reports that linking the microphone
        // is enabled.
        ibtApplyVoice.setVisibility(AgoraClient.getInstance().isLinkMicEnable() ? View.VISIBLE : View.GONE);
        ibtnVoice.setVisibility(View.GONE);
        bottomLinear.setVisibility(View.VISIBLE);
        recyclerMessage.setVisibility(View.VISIBLE);
        llLandStudentState.setVisibility(audioUserList.size() > 0 ? View.VISIBLE : View.GONE);
        llStudentState.setVisibility(View.GONE);
        linearNotice2.setVisibility(View.GONE);
        // The landscape notice shows only when a notice exists and the user has not closed it; the
        // marquee is restarted with that text.
        linearNotice.setVisibility((isCloseNotice || noticeContent == null) ? View.GONE : View.VISIBLE);
        if (linearNotice.getVisibility() == View.VISIBLE && noticeContent != null)
            marqueeView.startWithText(noticeContent);

        if (isShowVideo) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The adapter is given the selected tab's list itself, not a copy. This is why
        // showChatMessage can compare the list's last element with the message just added.
        if (tabLayout.getSelectedTabPosition() == 0)
            chatMessageAdapter = new LandChatMessageAdapter(emojis, emRoomMessages);
        else
            chatMessageAdapter = new LandChatMessageAdapter(emojis, emMessages);
        recyclerMessage.setAdapter(chatMessageAdapter);
        setTopLayoutParams();
        //这个是ui都隐藏的配置
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemNavigationBar();
    }

    private void setBlackViewVisible(boolean is) {
        if (is) {
            viewBlackTop.setVisibility(View.VISIBLE);
            viewBlackBottom.setVisibility(View.VISIBLE);
        } else {
            viewBlackTop.setVisibility(View.GONE);
            viewBlackBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 恢复竖屏时视频高度等
     */
    public void portraitConfig() {
        //改变全屏高度
        setBlackViewVisible(true);
        // Portrait layout restores the navigation-bar margin, the tabs, the pager, the more button
        // and the 30 dp top padding. The voice strip is shown only when someone is in the voice
        // list.
        layoutParams.setMargins(0, 0, 0, navigationBarHeight);
        constraint_layout_large_class_activity.setLayoutParams(layoutParams);
        LogUtils.d("竖屏显示");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //改变视频高度
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();


        // This 210 dp height is followed by setTopLayoutParams, which sets height and width again
        // from the orientation ScreenUtils reports.
        params.height = DensityUtils.dp2px(210);
        topContainer.setVisibility(View.VISIBLE);
        ibtMore.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        bottomLinear.setVisibility(View.GONE);
        linearNotice.setVisibility(View.GONE);
        recyclerMessage.setVisibility(View.GONE);
        llStudentState.setVisibility(audioUserList.size() > 0 ? View.VISIBLE : View.GONE);
        llLandStudentState.setVisibility(View.GONE);
        topContainer.setPadding(0, DensityUtils.dp2px(30), 0, 0);

        // In portrait the voice button is ibtnVoice instead of ibtApplyVoice, shown only when
        // linking is enabled.
        ibtnVoice.setVisibility(AgoraClient.getInstance().isLinkMicEnable() ? View.VISIBLE : View.GONE);
        ibtApplyVoice.setVisibility(View.GONE);

        linearNotice.setVisibility(View.GONE);
        // The portrait notice bar follows the same rule as in landscape: it shows only when a
        // notice exists and has not been closed.
        linearNotice2.setVisibility((isCloseNotice || noticeContent == null) ? View.GONE : View.VISIBLE);
        if (linearNotice2.getVisibility() == View.VISIBLE && noticeContent != null)
            marqueeView2.startWithText(noticeContent);


        setTopLayoutParams();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showSystemNavigationBar();
    }

    /**
     * In portrait the top area fills the height. In landscape it takes a third of the display
     * height, for example 360 px of 1080. In portrait with voice users it is narrowed by 107 dp,
     * for example 1080 - 321 = 759 px at density 3.
     */
    private void setTopLayoutParams() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
        if (!ScreenUtils.isLandscape()) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = getResources().getDisplayMetrics().heightPixels / 3;
        }

        params.width = audioUserList.size() > 0 && !ScreenUtils.isLandscape() ? ScreenUtils.getScreenWidth() - DensityUtils.dp2px(107) : ViewGroup.LayoutParams.MATCH_PARENT;

        topContainer.setLayoutParams(params);
    }

    /**
     * Only asks AgoraClient for user id info; nothing is returned here.
     */
    private void refreshRemoteView() {
        AgoraClient.getInstance().getUserIdInfo();
    }

    /**
     * Immersive sticky mode lets the bars reappear briefly on a swipe and then hide again.
     */
    private void hideSystemNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The light status bar flag gives dark status icons in portrait. The layout flags keep content
     * laid out behind the bars.
     */
    private void showSystemNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    public void onBackPressed() {
        LogUtils.d("onBackPressed:" + ScreenUtils.isLandscape());
        if (ScreenUtils.isLandscape()) {
            portraitConfig();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {
        // A non-zero code is ignored; otherwise the watermark is stored through WaterUtil, and
        // loadWatermarkComplete reads the stored list later.
        if (watermarkEntity.getCode() != 0) return;
        WaterDto waterDto = watermarkEntity.getData();
        WaterUtil.get().saveWater(waterDto);
        LogUtils.d("存储水印" + waterDto.getWatermarkUrl());
    }

    @Override
    public void loadWatermarkComplete() {
        // The last stored watermark is treated as current; when none is stored, nothing is shown.
        List<WaterDto> waterDtos = WaterDao.getInstance().findAll();
        WaterDto lastWaterDto = null;
        if (waterDtos != null && waterDtos.size() > 0) {
            lastWaterDto = waterDtos.get(waterDtos.size() - 1);
        }

        if (lastWaterDto != null) {
            waterInfoData.setValue(lastWaterDto);
            showWater(lastWaterDto);
        }
    }

    private void showWater(WaterDto water) {
        //水印是否有更新
        if (water.isUpdate()) {
            LogUtils.d("显示新水印");
            // Glide refuses to start a load for a destroyed activity, so loads are skipped once
            // the activity is finishing or destroyed.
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
        // Opacity is on a 0 to 255 scale and becomes a view alpha; for example 128 gives about
        // 0.502.
        if (water.getOpacity() != null) {
            int intOpacity = water.getOpacity();
            float opacity = (float) intOpacity / 255;
            watermark.setAlpha(opacity);
        }
        //无论是否更新，都要重新设置水印类型
        int opacity = water.getOpacity() == null ? 0 : water.getOpacity();
        int interval = water.getInterval() == null ? 0 : water.getInterval();
        initWater(water.getIs_fix_watermark(), opacity, interval);
        watermark.start();
    }

    /**
     * 按水印类型初始化水印视图
     */
    private void initWater(int age, int opacity, int interval) {
        // The type code is matched against each WaterType; a value matching none of them leads to
        // no init call before start.
        if (WaterType.FLOAT_TYPE.getWaterType() == age) {
            watermark.init(WaterType.FLOAT_TYPE, opacity, interval);
        } else if (WaterType.FIXED_TYPE.getWaterType() == age) {
            watermark.init(WaterType.FIXED_TYPE, opacity, interval);
        } else if (WaterType.MARQUEE.getWaterType() == age) {
            watermark.init(WaterType.MARQUEE, opacity, interval);
        } else if (WaterType.NONE.getWaterType() == age) {
            watermark.init(WaterType.NONE, opacity, interval);
        } else if(WaterType.EVERY_WHERE.getWaterType() == age){
            watermark.init(WaterType.EVERY_WHERE, opacity, interval);
        }
    }

    public MutableLiveData<SVG> getDrawSVGInfo() {
        return drawSVGInfo;
    }

    public MutableLiveData<String> getPPTUrl() {
        return pptUrl;
    }

    /**
     * Hides the general waiting panel. The teacher-waiting panel stays visible until AgoraClient
     * reports that the teacher has joined. The teacher-join listener calls this again on every
     * change.
     */
    private void startLive() {
        LogUtils.d("TeacherJoinRoom:" + AgoraClient.getInstance().isTeacherJoinRoom());
        if (waiteContainer.getVisibility() == View.VISIBLE)
            waiteContainer.setVisibility(View.GONE);
        if (AgoraClient.getInstance().isTeacherJoinRoom())
            waiteTeacherContainer.setVisibility(View.GONE);
        else
            waiteTeacherContainer.setVisibility(View.VISIBLE);

    }

    private void addMessageListener() {
        // Room and personal messages are appended to their own lists before distributeMessage,
        // which relies on the new message already being last.
        AgoraClient.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void receiveMessage(XTMessage message) {
                super.receiveMessage(message);
                emRoomMessages.add(message);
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
                ToastUtil.getToast().show(getApplicationContext(), error);
            }
        });
    }

    private void distributeMessage(XTMessage message) {
        // Messages whose type is not the text type go to the chat-type 0 fragment and text
        // messages to the chat-type 1 fragment. In landscape both also reach the overlay list.
        if (!EMessageType.MESSAGE_TYPE_TEXT.getValue().equals(message.getMessageType())) {
            LiveChatFragment fragment = getLiveChatFragment(0);
            if (fragment != null)
                fragment.showChatMessage(message);
            LogUtils.d("群聊消息：" + message.getMessage());
            if (ScreenUtils.isLandscape())
                showChatMessage(message);
        } else {
            LiveChatFragment fragment = getLiveChatFragment(1);
            if (fragment != null)
                fragment.showChatMessage(message);
            LogUtils.d("私聊消息" + message.getMessage());
            if (ScreenUtils.isLandscape())
                showChatMessage(message);
        }
    }

    public void showChatMessage(XTMessage message) {
        // The landscape adapter shares its list with the selected tab (0 = room messages, else
        // personal), so the last index of that list is the item inserted and scrolled to, when
        // the message went to that list.
        List<XTMessage> shown = tabLayout.getSelectedTabPosition() == 0 ? emRoomMessages : emMessages;
        if (shown.isEmpty() || shown.get(shown.size() - 1) != message) {
            return;
        }
        chatMessageAdapter.notifyItemInserted(shown.size() - 1);
        recyclerMessage.scrollToPosition(shown.size() - 1);
    }

    /**
     * 发送消息
     *
     * @param msg        消息内容
     * @param isChatRoom 是否发送到群聊
     */
    public boolean sendMessage(String msg, boolean isChatRoom) {
        // Checks run in order: muted, then the 5 second throttle, then empty text. For example,
        // after an accepted send at 10,000 ms, a send at 13,000 ms is rejected because 3,000 is
        // under 5,000. sendTime is updated only after an accepted send, so rejected attempts do
        // not extend the wait. A true result means the message was handed to the chat manager, not
        // that it was delivered.
        LogUtils.d("message:", msg, "isChatRoom:", isChatRoom);
        if (isForbidden) {
            ToastUtil.getToast().show(getApplicationContext(), "您已被禁言");
            return false;
        }

        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - sendTime < 5000) {
            ToastUtil.getToast().show(getApplicationContext(), "您发送信息速度过快，请稍后再试");
            return false;
        }

        if (TextUtils.isEmpty(msg)) {
            ToastUtil.getToast().show(getApplicationContext(), "发送的信息不能为空");
            return false;
        }

        if (isChatRoom)
            AgoraClient.getInstance().chatManager().sendMessage(this, msg, new ChatManager.OnMessageSendListener() {
                @Override
                public void sendCompete(XTMessage message) {
                    // Sent room messages are added locally through the same path as received ones,
                    // so they appear in the sender's own list.
                    emRoomMessages.add(message);
                    distributeMessage(message);
                }
            });
        else
            AgoraClient.getInstance().chatManager().sendMessageToTeacher(this, msg, new ChatManager.OnTeacherMessageSendListener() {
                @Override
                public void sendCompete(XTMessage message) {
                    // Teacher messages go to the personal list; a send error is only shown as a
                    // toast.
                    emMessages.add(message);
                    distributeMessage(message);
                }

                @Override
                public void error(XTMessage message, String error) {
                    ToastUtil.getToast().show(getApplicationContext(), error);
                }
            });
        sendTime = System.currentTimeMillis();

        return true;
    }

    /**
     * 根据消息类型获得相应的Fragment
     *
     * @param char_type 0：群聊；1：答疑
     */
    private LiveChatFragment getLiveChatFragment(int char_type) {
        // Scans the attached fragments for a LiveChatFragment with the wanted chat type; null when
        // none is attached yet.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LiveChatFragment) {
                LiveChatFragment liveChatFragment = (LiveChatFragment) fragment;
                if (liveChatFragment.getChatType() == char_type)
                    return liveChatFragment;
            }
        }
        return null;
    }

    /**
     * localAttr is the local user's published attributes; studentAttrs holds the latest attributes
     * per student; callUidList holds the linked uids with every "s" removed.
     */
    private Student local;
    private Student localAttr;
    private List<Student> studentAttrs = new ArrayList<>();
    private Set<String> callUidList = new HashSet<>();

    private void addStudentStateChangeListener() {
        AgoraClient.getInstance().setStudentStateChangeListener(new StudentStateChangeListener() {
            @Override
            public void changeListener(Student studentAttr, Student localAttr, Teacher teacher) {

                // The callback replaces localAttr with its own copy each time.
                InteractionActivity.this.localAttr = localAttr;
                // Drops any earlier entry for the same student, comparing uids with and without
                // "s" in both directions; for example, a stored "s42" matches an incoming "42".
                // The new entry is then added, so each student keeps one current record.
                for (Iterator<Student> iterator = studentAttrs.iterator(); iterator.hasNext(); ) {
                    Student attr = iterator.next();
                    if (attr != null && attr.uid != null && studentAttr != null
                            && (attr.uid.equals(studentAttr.uid)
                            || attr.uid.replace("s", "").equals(studentAttr.uid)
                            || attr.uid.equals(studentAttr.uid.replace("s", "")))) {
                        iterator.remove();
                    }
                }
                if (studentAttr != null) {
                    studentAttrs.add(studentAttr);
                    onlineStudent.add(studentAttr);
                }
                LogUtils.d("回调频道学生信息：", studentAttr, "本地用户信息：", localAttr);
                setCallData();
            }
        });
    }

    /**
     * Rebuilds the voice list from scratch. The local user goes first when their uid is linked,
     * whatever their mute value. Other linked students are added only when their muteAudio is 0.
     */
    private void setCallData() {
        audioUserList.clear();
        if (callUidList.contains(localAttr.uid.replace("s", ""))) {
            audioUserList.add(0, localAttr);
            LogUtils.d("连麦 添加到列表：" + localAttr);
        }
        for (Student attr : studentAttrs) {
            if (attr == null || TextUtils.isEmpty(attr.uid))
                continue;
            String studentUid = attr.uid.replace("s", "");
            if (callUidList.contains(studentUid)) {
                if (attr.muteAudio == 0) {
                    audioUserList.add(attr);
                    LogUtils.d("连麦,添加studentList：", attr);
                }
            }
        }

        LogUtils.d("连麦studentList：", audioUserList);
        // With voice users, the top area is 240 dp high in portrait. In landscape it fills the
        // height and is 107 dp narrower than the screen to leave room for the icon strip. Without
        // voice users, both strips are hidden.
        if (audioUserList.size() > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
            params.height = ScreenUtils.isLandscape() ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtils.dp2px(240);

            params.width = ScreenUtils.isLandscape() ? ScreenUtils.getScreenWidth() - DensityUtils.dp2px(107) : ViewGroup.LayoutParams.MATCH_PARENT;

            topContainer.setLayoutParams(params);

            llStudentState.setVisibility(ScreenUtils.isLandscape() ? View.GONE : View.VISIBLE);
            llLandStudentState.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
            userAudioAdapter.notifyDataSetChanged();
            viewBlackBottom.setVisibility(View.GONE);
        } else {
            llStudentState.setVisibility(View.GONE);
            llLandStudentState.setVisibility(View.GONE);
            userAudioAdapter.notifyDataSetChanged();
            viewBlackBottom.setVisibility(View.VISIBLE);
        }
    }

    Set<Student> onlineStudent = new HashSet<>();
    Teacher onlineTeacher;
    Assistant onlineAssistant;

    private void addOnlinePersonUidListener() {
        AgoraClient.getInstance().setOnLinePersonListener(uidList -> {
            // Removing the set from itself empties it before the new list is loaded.
            callUidList.removeAll(callUidList);
            //去除s
            List<String> uidList1 = new ArrayList<>();
            for (int i = 0; i < uidList.size(); i++) {
                String student = uidList.get(i);
                try {
                    // Every "s" is removed, so "s17" becomes "17"; uids without an "s" are
                    // unchanged.
                    student = student.replace("s", "");
                } catch (Exception e) {
                    LogUtils.d("replace error ,not have -> s");
                }
                uidList1.add(student);
            }

            callUidList.addAll(uidList1);
            LogUtils.d("连麦uidList：", uidList);
            // The voice list is rebuilt from the new linked uids.
            setCallData();
        });
    }

    /**
     * 公告信息
     */
    private void addNoticeListener() {
        // Each new notice is stored and shown in the bar for the current orientation, even after
        // the user closed an earlier one.
        AgoraClient.getInstance().setNoticeInfoListener(new NoticeInfoListener() {
            @Override
            public void noticeInfo(String noticeContent, String url) {
                LogUtils.d("noticeContent:", noticeContent);
                InteractionActivity.this.noticeContent = noticeContent;
                linearNotice.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
                linearNotice2.setVisibility(ScreenUtils.isLandscape() ? View.GONE : View.VISIBLE);
                if (ScreenUtils.isLandscape())
                    marqueeView.startWithText(noticeContent);
                else
                    marqueeView2.startWithText(noticeContent);
            }
        });
    }

    private void addOnlineMenberInfoListener() {
        AgoraClient.getInstance().setChannelOnLineMenberListener((onLineStudents, onlineTeacher, onlineAssistant) -> {
            // The online sets are replaced as a whole under the activity's monitor; showMoreDialog
            // later copies them into the dialog arguments.
            synchronized (InteractionActivity.this) {
                LogUtils.d("在线学生：", onLineStudents, "老师：", onlineTeacher, "助教：", onlineAssistant);
                onlineStudent.clear();
                onlineStudent.addAll(onLineStudents);
                InteractionActivity.this.onlineTeacher = onlineTeacher;
                InteractionActivity.this.onlineAssistant = onlineAssistant;
            }
        });
    }

    /**
     * 禁言监听
     */
    private void addMuteListener() {
        // Per-user and whole-room muting share one flag, so any unmute event clears it. For
        // example, a user muted individually becomes able to send again after an all-user unmute.
        AgoraClient.getInstance().setMuteListener(new MuteListener() {
            @Override
            public void muteUser(String uid, long endTime) {
                super.muteUser(uid, endTime);
                isForbidden = true;
                LogUtils.d("禁言：" + uid);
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
            public void deMuteUser(String uid, long endTime) {
                super.deMuteUser(uid, endTime);
                isForbidden = false;
                LogUtils.d("解除禁言：" + uid);
                changeUserMuteState(isForbidden, "");
            }
        });
    }

    /**
     * 更改用户禁言状态
     *
     * @param isForbidden 是否禁言
     * @param error       提示信息
     */
    private void changeUserMuteState(boolean isForbidden, String error) {
        // Both chat fragments get the new state, each only if it is attached.
        LiveChatFragment fragment = getLiveChatFragment(0);
        if (fragment != null)
            fragment.changeUserMuteState(isForbidden, error);

        LiveChatFragment fragment1 = getLiveChatFragment(1);
        if (fragment1 != null)
            fragment1.changeUserMuteState(isForbidden, error);
    }

    /**
     * 登录聊天室
     */
    private void loginXTChatRoom() {
        // Needs the pull info for the live id and chat nickname; without it, no login happens and
        // localAttr stays unset.
        if (livePullInfo == null)
            return;
        //登录聊天室
        int liveId = livePullInfo.getLiveId();
        nickName = livePullInfo.getChat().getChat_nkn();
        userFace = UserManager.getInstance().getLoginUser().getUserface();
        userInfo = UserManager.getInstance().getLoginUser();
        // The initial local attributes use the uid as a decimal string, for example 1001 becomes
        // "1001", with the values 1, 1.
        localAttr = new Student(String.valueOf(userInfo.getUid().intValue()), nickName, userFace, 1, 1);
        // The token is built with the current Unix time in seconds and the live id.
        XTToken token = new XTToken("XT_TOKEN_SECRET_PLACEHOLDER", System.currentTimeMillis() / 1000, liveId);
        AgoraClient.getInstance().setUserInfo(nickName,userFace);
        // Login passes the int uid, linkListener for connection events, and the agency and class
        // ids.
        AgoraClient.getInstance().login(this, token, userInfo.getUid().intValue(), true, linkListener, agencyId, classId);
    }

    /**
     * The connection callbacks only log or call super; no UI reacts to them here.
     */
    private LinkListener linkListener = new LinkListener() {

        @Override
        public void linkSuccess() {
            super.linkSuccess();
            LogUtils.d("连接成功");
        }

        @Override
        public void linkError(String error) {
            super.linkError(error);
            LogUtils.d("断开连接");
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

    /**
     * 画笔状态
     */
    private void addPaintStateListener() {
        // Paint state "0" means writable. The value is stored for rooms joined later, applied to
        // the current room, and shows the pen toolbar only while writing is allowed.
        AgoraClient.getInstance().setPaintStateListener(paintState -> {
            paintWritable = Integer.parseInt(paintState) == 0;
            if (room != null)
                room.setWritable(paintWritable, new Promise<Boolean>() {
                @Override
                public void then(Boolean aBoolean) {
                }

                @Override
                public void catchEx(SDKError error) {

                }
            });
            dragView.setVisibility(Integer.parseInt(paintState) == 0 ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * 获取白板房间
     */
    private void addWhiteInfoListener() {
        // The room token is kept for PPT conversion before the asynchronous join starts; room is
        // set only when the join promise resolves.
        AgoraClient.getInstance().setWhiteInfoListener(new WhiteInfoListener() {
            @Override
            public void setWhiteInfo(String roomUid, String roomToken) {
                mRoomToken = roomToken;
                whiteSdk.joinRoom(new RoomParams(roomUid, roomToken), new AbstractRoomCallbacks() {

                    @Override
                    public void onPhaseChanged(RoomPhase phase) {
                        super.onPhaseChanged(phase);
                    }

                    @Override
                    public void onRoomStateChanged(RoomState state) {
                        super.onRoomStateChanged(state);
                    }
                }, new Promise<Room>() {
                    @Override
                    public void then(Room room) {
                        InteractionActivity.this.room = room;
                        // Students join read-only unless a paint state has already allowed
                        // writing. The pencil starts with the RGB color 255, 91,
                        // 91 so drawing works once the teacher allows writing.
                        InteractionActivity.this.room.setWritable(paintWritable, new Promise<Boolean>() {
                            @Override
                            public void then(Boolean aBoolean) {

                            }

                            @Override
                            public void catchEx(SDKError error) {

                            }
                        });
                        MemberState memberState = new MemberState();
                        memberState.setCurrentApplianceName("pencil");
                        memberState.setStrokeColor(new int[]{255, 91, 91});
                        InteractionActivity.this.room.setMemberState(memberState);
                    }

                    @Override
                    public void catchEx(SDKError error) {

                    }
                });
            }
        });
    }


    private void addLiveListener() {
        AgoraClient.getInstance().setLiveListener(new LiveListener() {

            @Override
            public void liveStatus(boolean is) {
                LogUtils.d("LIVE_START: " + is);
                // Live start hides the waiting panel and shows the whiteboard. Live end shows a
                // toast, the teacher-waiting panel and the cover, hides the whiteboard and mutes
                // the microphone.
                if (is) {
                    if (waiteContainer.getVisibility() == View.VISIBLE)
                        waiteContainer.setVisibility(View.GONE);
                    relativeWhite.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    if (waiteContainer.getVisibility() == View.VISIBLE)
                        waiteContainer.setVisibility(View.GONE);
                    if (waiteTeacherContainer.getVisibility() != View.VISIBLE)
                        waiteTeacherContainer.setVisibility(View.VISIBLE);
                    relativeWhite.setVisibility(View.GONE);

                    LogUtils.d("老师下播，停止拉流");
                    cover.setVisibility(View.VISIBLE);
                    relativeWhite.setVisibility(View.GONE);
                    switchUserAudience();
                }
            }

            @Override
            public void linkMicStatus(boolean status, int position) {
                // Any answer to a link request clears the pending flag. A positive status shows
                // the button for the current orientation with the raise-hand icon. A negative one
                // hides both buttons and mutes.
                isRequestLinkMic = false;
                if (status) {
                    ibtApplyVoice.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
                    ibtnVoice.setVisibility(ScreenUtils.isLandscape() ? View.GONE : View.VISIBLE);
                    ibtApplyVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                    ibtnVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                } else {
                    ibtnVoice.setVisibility(View.GONE);
                    ibtApplyVoice.setVisibility(View.GONE);
                    switchUserAudience();
                }
            }

            @Override
            public void linkMicStop(boolean status) {
                // When linking is stopped with status true, the buttons return to the raise-hand
                // icon, both voice strips are hidden and the microphone is muted.
                if (status) {
                    ibtApplyVoice.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
                    ibtnVoice.setVisibility(ScreenUtils.isLandscape() ? View.GONE : View.VISIBLE);
                    ibtApplyVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                    ibtnVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                    llStudentState.setVisibility(View.GONE);
                    llLandStudentState.setVisibility(View.GONE);
                    switchUserAudience();
                }
            }

            @Override
            public void linkMicPickUser(boolean result, Integer uid) {
                if (result) {
                    isLinkMic = true;
                    ibtApplyVoice.setBackground(getDrawable(R.drawable.ibt_hung_up_select));
                    ibtnVoice.setBackground(getDrawable(R.drawable.ibt_hung_up_select));
                    AgoraClient.getInstance().updateLocalAttribute(new Student(String.valueOf(userInfo.getUid().intValue()), nickName, userFace, 0, 1));
                    AgoraClient.getInstance().getUserIdInfo();
                    switchUserBroadcaster(uid);
                }
            }
        });
    }

    /**
     * Audio capture is enabled before the local stream is unmuted; switchUserAudience undoes the
     * two steps in reverse order.
     */
    private void switchUserBroadcaster(int uId) {
        if (mRtcEngine == null)
            return;
        mRtcEngine.enableLocalAudio(true);
        mRtcEngine.muteLocalAudioStream(false);
    }

    private void switchUserAudience() {
        if (null == mRtcEngine)
            return;
        mRtcEngine.muteLocalAudioStream(true);
        mRtcEngine.enableLocalAudio(false);
    }

    /**
     * Stops any active link before disconnecting the chat client, so the stop is sent while still
     * connected. The engine leaves the channel before being destroyed, and is then set to null so
     * later callbacks skip engine work.
     */
    private void doDestroy() {
        audioUserList.clear();
        if (isLinkMic)
            AgoraClient.getInstance().chatRoomManager().stopLinkMic();
        AgoraClient.getInstance().disconnect();
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop(true);
            player.release();
            player = null;
        }

        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }

    }

    @Override
    protected void onDestroy() {
        // doDestroy runs after super.onDestroy and releases the chat connection, player and
        // engine.
        super.onDestroy();
        doDestroy();
    }


    private void addPPTListener() {
        // Each PPT event starts a dynamic conversion with the stored room token. On finish, the
        // scenes are put under "dynamic" at index 0 and the room switches to "dynamic/1". Nothing
        // happens if the room has not been joined.
        AgoraClient.getInstance().setPptInfoListener((taskId, type, url) -> {
            Converter converter = new Converter(mRoomToken);
            converter.startConvertTask(url, Converter.ConvertType.Dynamic, new ConverterCallbacks() {
                @Override
                public void onFinish(final ConvertedFiles ppt, ConversionInfo conversionInfo) {
                    if (ppt.getScenes() != null && room != null) {
                        room.putScenes("dynamic", ppt.getScenes(), 0);
                        room.setScenePath("dynamic/1");
                    }
                }

                @Override
                public void onProgress(Double progress, ConversionInfo conversionInfo) {

                }

                @Override
                public void onFailure(ConvertException e) {

                }
            });
        });
    }

    /**
     * Holds the current question between the start, stop and show-result events.
     */
    private QADto qaDto = null;

    /**
     * 问答监听
     */
    private void addQAListener() {
        AgoraClient.getInstance().setQaStateChangeListener(new QAStateChangeListener() {
            @Override
            public void QAStart(XTQAMessage message) {
                // A new question replaces any earlier one and opens the dialog in answering mode.
                qaDto = new QADto(message.getQuestion_type(), message.getQuestion(), message.getAnswer(), message.getOption());
                showQADialog(qaDto, true);
            }

            @Override
            public void QAStop() {
                // The dialog is dismissed only if it is actually showing.
                if (qaDialog != null && qaDialog.getShowsDialog() && qaDialog.getDialog() != null
                        && qaDialog.getDialog().isShowing()) {
                    qaDialog.dismiss();
                }
                // Only type 0 questions are cleared on stop, so a later show-result event does
                // nothing for them; other types keep the question for the result.
                if (qaDto != null && qaDto.getQuestion_type() == 0) {
                    qaDto = null;
                }
            }

            @Override
            public void QAShowResult() {
                // Shows the result for the held question, then clears it; with no held question,
                // showQADialog returns at once.
                showQADialog(qaDto, false);
                qaDto = null;
            }
        });
    }

    /**
     * 签到监听
     */
    private void addSignInListener() {
        AgoraClient.getInstance().setSignInListener(new SignInListener() {
            @Override
            public void signInStart(XTSignInMessage message) {
                // The sign-in countdown defaults to 60 seconds when the message carries no time.
                showSignInDialog(message.getSec() == null ? 60 : message.getSec());
            }

            @Override
            public void signInStop() {
                if (signInDialog != null && signInDialog.getShowsDialog())
                    signInDialog.dismiss();
            }
        });
    }

    /**
     * 抽奖监听
     */
    private void addPrizeDrawListener() {
        AgoraClient.getInstance().setPrizeDrawListener(new PrizeDrawListener() {
            @Override
            public void prizeDrawStart() {
                showPrizeDrawDialog();
            }

            @Override
            public void prizeDrawStop(boolean is, String name) {
                // State 1 means drawn and 2 means not drawn; showPrizeDrawDialog uses 0 to restart
                // the draw.
                if (prizeDrawDialog != null && prizeDrawDialog.getShowsDialog())
                    prizeDrawDialog.setPrizeDrawState(is ? 1 : 2, name);
            }
        });
    }

    /**
     * 屏幕分享
     */
    private void addShareScreenListener() {
        AgoraClient.getInstance().setShareScreenListener(new ShareScreenListener() {
            @Override
            public void shareScreen(boolean isShare) {
                LogUtils.d("shareScreen:" + isShare);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        });
    }

    private void addTeacherJoinRoomListener() {
        AgoraClient.getInstance().setTeacherJoinRoomChangeListener(new TeacherJoinRoomChangeListener() {
            @Override
            public void state(boolean joinSuccess) {
                // The joinSuccess value is not used; startLive reads the teacher flag from
                // AgoraClient itself.
                startLive();
            }
        });
    }


    /**
     * 显示问答对话框
     *
     * @param qaDto   问答实体
     * @param isStart 是否开始问答
     */
    private void showQADialog(QADto qaDto, boolean isStart) {
        // The one dialog instance gets fresh arguments on each call. An already created dialog is
        // reset for a new question; otherwise it is shown.
        if (qaDto == null) return;
        if (qaDialog == null)
            qaDialog = new QuestionDialog();
        //问答实体
        Bundle bundle = new Bundle();
        bundle.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaDto);
        qaDialog.setArguments(bundle);
        if (qaDialog.getDialog() != null && isStart) {
            qaDialog.resetQA();
        } else {
            qaDialog.show(getSupportFragmentManager(), "qaDialog");
        }

        // The listeners are set again on each call and capture this call's qaDto, so sending marks
        // the question being shown as answered.
        qaDialog.setOnClickSendListener(answers -> {
            AgoraClient.getInstance().functionManager().sendAnswer(answers);
            ToastUtil.getToast().sendComplete(getApplicationContext());
            qaDto.setSend(true);
            qaDialog.dismiss();
        });

        // In result mode, an unanswered question has its selection cleared before the correct
        // answer is shown; in start mode the form is reset.
        qaDialog.setOnDialogViewCreatedListener(() -> {
            if (!isStart) {
                //显示正确答案
                if (!qaDto.isSend()) {
                    qaDialog.clearSelected();
                }
                qaDialog.showResult();
            } else {
                qaDialog.resetQA();
            }

            // The dialog can be closed with back but not by touching outside it.
            if (qaDialog.getDialog() != null) {
                qaDialog.setCancelable(true);
                qaDialog.getDialog().setCancelable(true);
                qaDialog.getDialog().setCanceledOnTouchOutside(false);
                LogUtils.d("设置关闭打开");
            }
        });
    }

    private void showMoreDialog() {
        // The online students are copied into a list for the bundle; teacher and assistant are
        // added only when known.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("members", new ArrayList(onlineStudent));
        if (onlineTeacher != null)
            bundle.putSerializable("teacher", onlineTeacher);
        if (onlineAssistant != null)
            bundle.putSerializable("assistant", onlineAssistant);

        liveMoreDialog.setArguments(bundle);
        liveMoreDialog.show(getSupportFragmentManager(), "livemoredialog");
    }

    private void showCloseAudioDialog() {
        if (voiceDialog == null)
            voiceDialog = new VoiceDialog();

        Bundle bundle = new Bundle();
        // The dialog's "muteAudio" argument is true when localAttr.muteAudio is 0.
        bundle.putBoolean("muteAudio", localAttr.muteAudio == 0 ? true : false);
        voiceDialog.setArguments(bundle);
        voiceDialog.show(getSupportFragmentManager(), TAG);
        // The user's choice is kept in isCloseAudio, which keeps its value between dialogs and
        // starts as false.
        voiceDialog.setOnCloseAudioListener(isCloseAudio -> InteractionActivity.this.isCloseAudio = isCloseAudio);

        voiceDialog.setOnDismissListener(() -> {
            // Acts only when the choice equals the argument's value. For example, with
            // localAttr.muteAudio 0 the argument is true; choosing to close audio (true) proceeds,
            // mutes the microphone and publishes 1, while choosing false returns without changes.
            if (isCloseAudio != (localAttr.muteAudio == 0 ? true : false)) {
                return;
            }

            local = new Student(String.valueOf(userInfo.getUid().intValue()), nickName, userFace, isCloseAudio ? 1 : 0, 1);

            if (isCloseAudio) {
                mRtcEngine.enableLocalAudio(false);
                mRtcEngine.muteLocalAudioStream(true);
            } else {
                mRtcEngine.enableLocalAudio(true);
                mRtcEngine.muteLocalAudioStream(false);
            }

            AgoraClient.getInstance().updateLocalAttribute(local);
            AgoraClient.getInstance().getUserIdInfo();
            LogUtils.d("local学生:", local);
        });
    }

    /**
     * 显示抽奖对话框
     */
    private void showPrizeDrawDialog() {
        if (prizeDrawDialog == null)
            prizeDrawDialog = new PrizeDrawDialog();
        // A draw that is already showing is restarted in state 0 instead of opening a second
        // dialog.
        if (prizeDrawDialog.getDialog() != null && prizeDrawDialog.getDialog().isShowing()) {
            prizeDrawDialog.setPrizeDrawState(0, null);
        } else {
            prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
        }
    }

    /**
     * 显示签到对话框
     */
    private void showSignInDialog(int signInTime) {
        // The countdown argument is replaced on each call, but the dialog is shown only if it is
        // not already added; its button sends the sign-in.
        if (signInDialog == null)
            signInDialog = new SignInDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", signInTime);
        signInDialog.setArguments(bundle);
        if (!signInDialog.isAdded())
            signInDialog.show(getSupportFragmentManager(), "signInDialog");
        signInDialog.setOnClickListener(() -> {
            AgoraClient.getInstance().functionManager().signIn();
        });
    }

    @Override
    public void showLivePullUrl(LivePullUrlEntity livePullUrlEntity) {

    }

    @Override
    public void loadLivePullUrlComplete() {

    }
}

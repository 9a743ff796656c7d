/*
 * Shows one lesson's detail page and plays its videos, choosing between two players by URL:
 * ExoPlayer for addresses that HttpUrlUtil.isM3U8AndMP4 accepts, and LibVLC for the rest, which
 * first need a key and an authorization. A local broadcast carrying a play URL starts each video.
 * On the VLC path it then runs through handler messages (key resolution on a worker thread, then
 * an auth request) before the presenter callback builds the media and attaches the TextureView.
 * Almost every playback branch tests the shared url field, so url must name the player that is
 * currently alive. The main-looper handler drives progress ticks, control-panel auto-hide, delayed
 * size measurement and next or replay requests. Pause and play go through the play/pause checkbox
 * so both players share one code path, and progress is saved to OnlineVideoPlayStateDao on pause,
 * on switching videos and when VLC reaches the end.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.CSDConstant;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerLessonDetailComponent;
import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.injector.modules.PayFreeOrderModule;
import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.presenter.CollectLessonContract;
import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.LessonDetailIntroContract;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenter;
import com.brarovia.newyunketang.presenter.PayFreeOrderContract;
import com.brarovia.newyunketang.presenter.PayFreeOrderPresenter;
import com.brarovia.newyunketang.presenter.QuestionContract;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.presenter.WatermarkContract;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.service.SyncDataService;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.NetUtil;
import com.brarovia.newyunketang.utils.ScreenshotUtil;
import com.brarovia.newyunketang.utils.StudyRecordUtil;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.VLCUtils;
import com.brarovia.newyunketang.view.home.adapter.LessonDetailPagerAdapter;
import com.brarovia.newyunketang.view.home.adapter.SpeedAdapter;
import com.brarovia.newyunketang.view.home.dto.SpeedInfo;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailInfoFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.BottomDialog;
import com.brarovia.newyunketang.widget.dialog.DownloadDialog2;
import com.brarovia.newyunketang.widget.dialog.LessonListDialog;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.Config;
import com.brarovia.video.I;
import com.brarovia.video.dao.OnlineVideoPlayStateDao;
import com.brarovia.video.dao.VideoKeyDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoConfig;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.enums.WaterType;
import com.brarovia.video.utils.GetKeyFromUrl;
import com.brarovia.video.utils.HttpUrlUtil;
import com.brarovia.video.utils.LessonUtil;
import com.brarovia.video.utils.WaterUtil;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VideoType;

/**
 * Acts as the view for the intro, collect, question, watermark, video and free-order presenters,
 * and as VLC's event listener. Each presenter reports back through the show… and …Complete
 * callbacks further down; VLC events arrive in onEvent.
 */
public class LessonDetailActivity extends BaseActivity implements
        LessonDetailIntroContract.View, CollectLessonContract.View,
        MediaPlayer.EventListener, QuestionContract.View, WatermarkContract.View, VideoContract.View, PayFreeOrderContract.View {

    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.share)
    ImageView shareIV;
    @BindView(R.id.collect)
    TextView collectTV;
    @BindView(R.id.texture_view_lesson_detail)
    TextureView textureView;
    @BindView(R.id.pay_lean)
    TextView payLeanTV;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.download)
    TextView downloadTV;
    @BindView(R.id.hide)
    TextView hideTV;
    /**
     * Checking this box opens the speed popup. While it stays checked the auto-hide countdown
     * leaves the control panel alone, and the popup's dismiss listener unchecks it again.
     */
    @BindView(R.id.speed)
    CheckBox speedCB;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
    /**
     * When checked, the control panel is hidden and onScroll ignores swipes, so the volume,
     * brightness and seeking gestures stop working until it is unchecked.
     */
    @BindView(R.id.locker)
    CheckBox lockerCB;
    @BindView(R.id.video_control_panel)
    View videoControlPanel;
    @BindView(R.id.full_screen)
    CheckBox fullScreenCB;
    @BindView(R.id.current_time)
    TextView currentTimeTV;
    @BindView(R.id.total_time)
    TextView totalTimeTV;
    @BindView(R.id.menu_view)
    View menuView;
    @BindView(R.id.video_title)
    TextView videoTitleTV;
    @BindView(R.id.title_container)
    View titleContainer;
    @BindView(R.id.go_right_control_panel)
    ImageView goRightControlPanelIV;
    @BindView(R.id.seek_time)
    TextView seekTimeTV;
    /**
     * Choices offered by changeRoute; the picked index, not the text, is what gets stored.
     */
    @BindArray(R.array.get_route_type)
    String[] routeType;
    /**
     * A TextView despite the IV suffix. setVideoInfo writes the resumable video's name here, and
     * it is hidden once playback starts or goOnPlay runs.
     */
    @BindView(R.id.go_on_play)
    TextView goOnPlayIV;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.screenshot)
    ImageView screenshotIV;
    @BindView(R.id.watermark)
    WaterView watermarkIV;
    /**
     * Cover image shown before playback and between videos. While it is visible, the surface touch
     * listener passes touches on instead of feeding the gesture detector.
     */
    @BindView(R.id.cover)
    ImageView coverIV;
    @BindView(R.id.top)
    View surfaceContainer;
    /**
     * Checked means paused. play() and pause() only flip this box, and onCheckChange reacts by
     * driving whichever player the current url selects, together with the play-time counter.
     */
    @BindView(R.id.play_pause)
    CheckBox playPauseCB;
    /**
     * Completion overlay holding the replay and play-next buttons handled in
     * onVideoPlayCompleteClick. It is shown when ExoPlayer ends or VLC stops, and hidden again
     * when playback resumes.
     */
    @BindView(R.id.play_compete_container)
    ConstraintLayout playCompeteContainer;
    @BindArray(R.array.speed_list)
    String[] speeds;

    @Inject
    LessonDetailIntroPresenter lessonDetailIntroPresenter;
    @Inject
    CollectLessonPresenter collectLessonPresenter;
    @Inject
    QuestionPresenter questionPresenter;
    @Inject
    WatermarkPresenter watermarkPresenter;
    @Inject
    VideoPresenter videoPresenter;
    @Inject
    PayFreeOrderPresenter payFreeOrderPresenter;

    /**
     * Local broadcast action the receiver field listens for. The EXTRA_PLAY_URL, EXTRA_VIDEO_ID
     * and EXTRA_VIDEO_TITLE extras travel with it to pick the next video.
     */
    public static final String ACTION_PLAY_URL = "LessonDetailActivity_ACTION_PLAY_URL";
    public static final String EXTRA_LESSON_TYPE = "LessonDetailActivity_EXTRA_LESSON_TYPE";
    public static final String EXTRA_LESSON_INFO = "LessonDetailActivity_EXTRA_LESSON_INFO";
    public static final String EXTRA_PLAY_URL = "LessonDetailActivity_EXTRA_PLAY_URL";
    public static final String EXTRA_VIDEO_ID = "LessonDetailActivity_EXTRA_VIDEO_ID";
    public static final String EXTRA_VIDEO_TITLE = "LessonDetailActivity_EXTRA_VIDEO_TITLE";

    /**
     * Player position right after the last user seek. checkQANeedShow holds question popups back
     * until playback has moved STABLE_PLAY_TIME beyond it, so dragging onto a question's time does
     * not trigger that question.
     */
    private long dragSeek;
    /**
     * Last known position in milliseconds, fed by the progress ticks, VLC time events and seeks.
     * savePlayTime stores it and setSeekBar steps from it.
     */
    private long currentVideoSeek;
    private LibVLC libVLC;
    private MediaPlayer mediaPlayer;
    private IVLCVout vlcVout;
    /**
     * This is only a default: attachLayoutRes and initInfo both overwrite it from the intent, and
     * a missing extra leaves it null.
     */
    private String lessonType = LessonType.LESSON_TYPE_RECORD.getLessonType();
    /**
     * Key VLC plays with, derived from the auth code in showLoadLocalVideoAuthInfo. It is also
     * stored as the key of the saved play state.
     */
    private String videoPlayKey;
    private LoadingDialog loadingDialog;
    /**
     * Duration in milliseconds, set by initTotalTime once playback starts. It stays 0 until then,
     * which makes onEvent skip progress updates.
     */
    private long videoLength;
    private SpeedAdapter speedAdapter;
    /**
     * Brightness on a 0 to 255 scale, seeded from the system setting in initGesture and moved by
     * vertical swipes on the left half.
     */
    private int light;
    private BaseLessonInfo lessonInfo;
    private LessonDetailIntroEntity.LessonDetailIntroInfo introInfo;
    private LessonDetailPagerAdapter lessonDetailPagerAdapter;
    private final Fragment[] fragments = new Fragment[3];
    private ListPopupWindow speedPop;
    /**
     * Message codes for handler. The 1xx codes cover key loading, auth, control-panel hiding and
     * delayed measuring; the 2xx codes cover progress ticks, next video and replay.
     * WHAT_LOAD_VIDEO_KEY leads to WHAT_LOAD_AUTH_CODE once the key resolves.
     */
    private final int WHAT_LOAD_VIDEO_KEY = 100;
    private final int WHAT_LOAD_AUTH_CODE = 101;
    private final int WHAT_COUNT_DOWN_START = 102;
    private final int WHAT_MEASURE_VIDEO_SIZE = 103;
    private final int WHAT_UPDATE_TIME = 201;
    private final int WHAT_PLAY_NEXT_VIDEO = 202;
    private final int WHAT_RE_PLAY_CURRENT_VIDEO = 203;
    /**
     * Milliseconds the control panel, seek text and locker stay visible before
     * WHAT_COUNT_DOWN_START hides them.
     */
    private final int DELAY = 3000;
    private VideoConfig videoConfig;
    private final GetKeyFromUrl getKeyFromUrl = new GetKeyFromUrl();
    /**
     * Preferences file holding the mobile-data download opt-in checked in onClickWithCheck and the
     * route index written by changeRoute.
     */
    private SharedPreferences sp;
    private boolean isFullScreen = false;
    /**
     * True when initLastPlayInfo found saved progress for this lesson. It switches the text of the
     * bought-lesson button to the continue-learning wording.
     */
    private boolean isGoOnPlay;
    /**
     * Questions for the current video key. showLoadQuestionComplete refills the list from
     * VideoKeyDao, and every progress update scans it.
     */
    private ArrayList<QADto> qaInfos = new ArrayList<>();
    /**
     * Width in milliseconds of the window after a question's show time in which it can pop up. At
     * normal speed, ticks every 800 ms mean at least one tick lands inside it.
     */
    private final int QA_OFFSET_TIME = 1000;
    /**
     * Milliseconds playback must run past dragSeek before questions may appear.
     */
    private final int STABLE_PLAY_TIME = 10 * 1000;
    /**
     * Set for each new video, so the first ExoPlayer playing event or full VLC buffering seeks
     * once to the saved position. setLastPlayTime clears it.
     */
    private boolean isNeedSetLastPlayTime = true;
    /**
     * Request code for the web purchase page, matched in onActivityResult.
     */
    private final int REQUEST_CODE_PAY = 0x65;

    /**
     * Video whose resolution string measureLiveSize uses on the ExoPlayer path. setVideoInfo or
     * goOnPlay sets it.
     */
    RecordLessonVideoEntity.VideoInfo mVideoInfo;

    /**
     * Id of the playing video, taken from the play broadcast and sent with study records. It is -1
     * before the first broadcast or when the extra is absent.
     */
    private int videoId = -1;

    private String videoTitleName = "";
    /**
     * Height of bottomView captured after its first layout. The page listener scales it while
     * swiping and leaves the bar alone while it is still 0.
     */
    private float bottomViewHeight = 0;
    /**
     * Created on the thread that constructs the activity; it drives the one-second play-time
     * counter.
     */
    private Handler timeHandler = new Handler();
    /**
     * Seconds counted by timeRunnable while the play/pause box is unchecked.
     */
    private long realTime = 0;
    /**
     * Holds the value of realTime at the last savePlayTime, so each study record carries only the
     * seconds since the previous save.
     */
    private long tempTime; //用于学习记录的时间累加

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    // 每秒累加一次实际播放时长
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            realTime += 1;
            // Reposting itself keeps the count going once a second until the play/pause handling
            // or onDestroy removes it.
            timeHandler.postDelayed(timeRunnable, 1000);
            LogUtils.d("realTime：" + realTime);
        }
    };

    /**
     * ExoPlayer instance for URLs that HttpUrlUtil.isM3U8AndMP4 accepts; initEXOPlayer rebuilds it
     * for each such video.
     */
    private SimpleExoPlayer player;
    /**
     * URL of the current video, null until the first play broadcast. Nearly every playback branch
     * tests it to choose between player and mediaPlayer, so it has to match the player that is
     * alive.
     */
    private String url;
    /**
     * Set when a new video arrives so VLC's first full buffering remeasures the surface;
     * measureLiveSize clears it.
     */
    private boolean isNeedMeasureSize = false;
    /** 第一次测量 */
    private boolean isFirstMeasureSize = true;

    /**
     * Runs before initViews, so it reads the lesson type from the intent itself. Class lessons use
     * their own layout; other types use the shared one.
     */
    @Override
    protected int attachLayoutRes() {
        Intent intent = getIntent();
        lessonType = intent.getStringExtra(LessonDetailActivity.EXTRA_LESSON_TYPE);
        if (LessonType.parseLessonType(lessonType) == LessonType.LESSON_TYPE_CLASS) {
            return R.layout.activity_lesson_detail_class;
        }
        return R.layout.activity_lesson_detail;
    }

    @Override
    protected void initInjector() {
        // Each module receives this activity as its view, so results from the injected presenters
        // come back through the callbacks of this class. NetComponentHelper supplies the shared
        // network dependencies.
        DaggerLessonDetailComponent.builder()
                .lessonDetailIntroModule(new LessonDetailIntroModule(this))
                .collectLessonModule(new CollectLessonModule(this))
                .questionModule(new QuestionModule(this))
                .watermarkModule(new WatermarkModule(this))
                .videoModule(new VideoModule(this))
                .payFreeOrderModule(new PayFreeOrderModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // Order matters here. initInfo fills lessonInfo and lessonType, which the tab, surface,
        // intro and last-play steps read. initSpeedPop must come before initSurfaceView because
        // setSpeed does nothing while speedAdapter is null.
        ImmerseModeUtils.openStatusBarDarkMode(this);
        initInfo();
        initTabLayout();
        initSpeedPop();
        initSurfaceView();
        initSeekBar();
        initGesture();
        registerReceiver();
        loadLessonDetailIntro();
        initLastPlayInfo();
    }

    @OnClick({R.id.back, R.id.back_white, R.id.share})
    public void onClick(View view) {
        // The white back arrow first leaves full screen by unchecking the box, which runs
        // portraitConfig. Only in portrait does it close the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                showShareDialog();
                break;
            case R.id.back_white:
                if (isFullScreen) {
                    fullScreenCB.setChecked(false);
                } else {
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.pay_lean, R.id.collect, R.id.download, R.id.go_right_control_panel, R.id.screenshot,R.id.go_on_play})
    public void onClickWithCheck(View view) {

        // Every button below needs the intro from showLoadLessonDetailIntro, so taps before it
        // arrives only show a wait message.
        if (null == introInfo) {
            ToastUtil.getToast().show(getApplicationContext(), "初始化课程信息中...");
            return;
        }
        switch (view.getId()) {
            case R.id.download:
                // On mobile data without the stored opt-in, the dialog only records the opt-in
                // when OK is pressed. The user has to tap download again to reach the checks
                // below.
                if (NetUtil.isNetworkAvailable(getApplicationContext())
                        && !NetUtil.isWifiConnected(getApplicationContext())
                        && !sp.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", false)) {
                    showTipsDialog(getResources().getString(android.R.string.dialog_alert_title), "检测到您当前使用的是非wifi网络，是否开启在非wifi网络下的在线观看功能？", new MultiChoiceDialog.OnDialogClickListener() {
                        @Override
                        public void clickOk() {
                            sp.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", true).commit();
                        }

                        @Override
                        public void clickCancel() {

                        }
                    });
                } else if (introInfo == null) {
                    ToastUtil.getToast().showError(getApplicationContext(), "课程初始化中，请稍后");
                } else if (1 != introInfo.getAuth()) {
                    ToastUtil.getToast().showError(getApplicationContext(), "没有权限，请先购买课程");
                } else if (1 != introInfo.getDownload()) {
                    ToastUtil.getToast().showError(getApplicationContext(), "该课程暂未开通下载功能");
                } else if (introInfo.getOverproof() != 0) {
                    ToastUtil.getToast().show(getApplicationContext(), "该网校流量已经超标");
                } else {
                    showDownloadDialog();
                }
                break;
            case R.id.collect:
                toggleCollect();
                break;

            case R.id.go_on_play:
                goOnPlay();
                break;
            case R.id.go_right_control_panel:
                showRightControlPanelDialog();
                break;
            case R.id.pay_lean:
                // Lesson not bought. With buyAuth 0 it cannot be bought here and the contact text
                // is shown. Otherwise paid lessons open the web purchase page and free ones place
                // a free order, and needShowPayState makes the next intro result toast the
                // outcome.
                if (introInfo.getAuth() == 0) {
                    if (0 == introInfo.getBuyAuth()) {
                        showTipsDialog(introInfo.getInfotext());
                    } else {
                        needShowPayState = true;
                        if (lessonInfo.getV_price() > 0.0f) {
                            H5ConfigEntity.H5ConfigInfo h5ConfigInfo = UserManager.getH5Config(UserManager.getAgencytoken());
                            if (h5ConfigInfo != null && h5ConfigInfo.buy_course != null && !TextUtils.isEmpty(h5ConfigInfo.buy_course.url)) {
                                UserInfo userInfo = UserManager.getInstance().getLoginUser();
                                // For a record lesson with id 42 the query starts
                                // ptype=video&pvideoId=42, followed by the login tokens and the
                                // agency token. Live lessons map to live and any other type to
                                // class. The result returns to onActivityResult with
                                // REQUEST_CODE_PAY.
                                BaseWebActivity.startForResult(
                                        this,
                                        "",
                                        String.format(Locale.CHINA,
                                                "%s?ptype=%s&pvideoId=%d&oauth_token=%s&oauth_token_secret=%s&agencytoken=%s",
                                                h5ConfigInfo.buy_course.url,
                                                lessonType.equals(LessonType.LESSON_TYPE_LIVE.getLessonType()) ? "live" : lessonType.equals(LessonType.LESSON_TYPE_RECORD.getLessonType()) ? "video" : "class",
                                                lessonInfo.getId(),
                                                userInfo.getOauth_token(),
                                                userInfo.getOauth_token_secret(),
                                                UserManager.getAgencytoken()),
                                        h5ConfigInfo.buy_course.show_nav == 1,
                                        REQUEST_CODE_PAY);
                            } else {
                                ToastUtil.getToast().show(
                                        YKTApplication.getInstance(),
                                        "课程购买配置获取失败");
                            }
                        } else {
                            // Free lessons skip the web page; showPayFreeOrder reloads the intro
                            // when the order succeeds.
                            payFreeOrderPresenter.payFreeOrder((int) lessonInfo.getId(), LessonType.parseLessonType(lessonType), AndroidUtil.getDeviceId(this));
                        }
                    }
                } else {
                    // Already bought: switch to the second tab and, for record lessons, start the
                    // saved or first video.
                    tabLayout.getTabAt(1).select();
                    if (LessonType.parseLessonType(lessonType) == LessonType.LESSON_TYPE_RECORD) {
                        goOnPlay();
                    }
                }
                break;
            case R.id.screenshot:
                if (textureView != null) {
                    // Reads the frame currently drawn on the TextureView. The gallery insert only
                    // runs when saveBitmap returns a non-empty path.
                    Bitmap bitmap = textureView.getBitmap();
                    String savePath = ScreenshotUtil.Companion.get().saveBitmap(bitmap);
                    if (!TextUtils.isEmpty(savePath)) {
                        //这里用到了插入图库，是为了在系统相册里也可以找到
                        try {
                            // The gallery title is the part of the path from the last slash
                            // onward, slash included.
                            MediaStore.Images.Media.insertImage(getContentResolver(), savePath, savePath.substring(savePath.lastIndexOf("/"), savePath.length()), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    ToastUtil.getToast().show(getApplicationContext(), "屏幕捕获成功");
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.speed, R.id.locker, R.id.full_screen, R.id.play_pause})
    public void onCheckChange(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.speed:
                if (isChecked) {
                    showSpeedPop();
                }
                break;
            case R.id.play_pause:
                // A checked box pauses and an unchecked one plays. Both branches also stop or
                // restart timeRunnable, so realTime only grows while the video plays. Exceptions
                // from the VLC calls are swallowed.
                if (HttpUrlUtil.isM3U8AndMP4(url)) {
                    if (player != null) {
                        if (isChecked) {
                            LogUtils.d("exo 暂停");
                            player.setPlayWhenReady(false);
                            timeHandler.removeCallbacks(timeRunnable);
                        } else {
                            LogUtils.d("exo 播放");
                            player.setPlayWhenReady(true);
                            timeHandler.post(timeRunnable);
                        }
                        player.getPlaybackState();
                    }
                } else {
                    try {
                        if (mediaPlayer != null) {
                            if (isChecked) {
                                LogUtils.d("暂停");
                                mediaPlayer.pause();
                                timeHandler.removeCallbacks(timeRunnable);
                            } else {
                                LogUtils.d("播放");
                                mediaPlayer.play();
                                timeHandler.post(timeRunnable);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.locker:
                // Locking hides the control panel; unlocking shows it again without scheduling the
                // auto-hide.
                videoControlPanel.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                break;
            case R.id.full_screen:
                // isFullScreen is set before the layout switch because onBackPressed, onPause and
                // measureLiveSize read it.
                if (isChecked) {
                    isFullScreen = true;
                    LogUtils.d("切换横屏");
                    landscapeConfig();
                } else {
                    isFullScreen = false;
                    LogUtils.d("切换竖屏");
                    portraitConfig();
                }
                break;
        }
    }

    /**
     * isMove records that the current touch scrolled, so the following tap-up restarts the hide
     * countdown instead of toggling the panel.
     */
    private boolean isMove;
    /**
     * Distances accumulated since onDown: scrollY grows as the finger moves up and scrollX as it
     * moves right. They choose the gesture's axis and apply its 20 px dead zone.
     */
    private float scrollY;
    private float scrollX;
    private GestureDetector gestureDetector;

    /**
     * 处理UI响应
     */
    private class CSDEventListener implements Player.EventListener {

        /**
         * ExoPlayer callbacks, attached in initEXOPlayer; errors are only logged.
         */
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            LogUtils.d(error);
        }

        /**
         * When playback starts, this reads the duration, resumes the saved position once,
         * remeasures, clears the overlays and starts the 800 ms progress tick. A stop sends a tick
         * with arg1 -1, which the handler ignores, so ticking ends when the next pending tick
         * finds the player not playing.
         */
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            LogUtils.d("onIsPlayingChanged ==============");
            if (isPlaying) {
                initTotalTime();
                if (isNeedSetLastPlayTime) {
                    setLastPlayTime();
                }
                isFirstMeasureSize = true;
                measureLiveSize();
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                if (goOnPlayIV.getVisibility() == View.VISIBLE) {
                    goOnPlayIV.setVisibility(View.GONE);
                }
                if (playCompeteContainer.getVisibility() == View.VISIBLE) {
                    playCompeteContainer.setVisibility(View.GONE);
                }
                handler.sendEmptyMessageDelayed(WHAT_UPDATE_TIME, 800);
            } else {
                Message message = new Message();
                message.what = WHAT_UPDATE_TIME;
                message.arg1 = -1;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LogUtils.d("onPlayerStateChanged ==============");
            // STATE_ENDED shows the replay and play-next overlay; other states are only logged.
            if (playbackState == com.google.android.exoplayer2.Player.STATE_ENDED) {
                if (playCompeteContainer.getVisibility() != View.VISIBLE) {
                    playCompeteContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Resizes bottomView while swiping between pages. With bottomViewHeight 120 px and
     * positionOffset 0.25, a drag whose left page is the list gives 90 px, and one whose left page
     * is the comments gives 30 px. At rest the bar is therefore full on the list page and
     * collapsed on the comment page.
     */
    private class OnLessonDetailPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.d("position:" + position, "positionOffset:" + positionOffset);
            ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
            Fragment item = lessonDetailPagerAdapter.getItem(position);
            if (item instanceof LessonDetailListFragment && positionOffset >= 0.0f) {
                layoutParams.height = (int) (bottomViewHeight * (1 - positionOffset));
                bottomView.setLayoutParams(layoutParams);
            } else if (item instanceof LessonDetailCommentFragment && positionOffset >= 0.0f) {
                layoutParams.height = (int) (bottomViewHeight * positionOffset);
                bottomView.setLayoutParams(layoutParams);
            } else {
                // Other pages restore the full height, but only once that height has been
                // measured.
                if (bottomViewHeight > 0) {
                    layoutParams.height = (int) bottomViewHeight;
                    bottomView.setLayoutParams(layoutParams);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Holds a tab item's indicator and name, bound through ButterKnife from the given item view.
     */
    class TabViewHolder {
        @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_indicator)
        ImageView tabIndicatorIV;
        @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_name)
        TextView tabNameTV;

        public TabViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until onStart builds it on the main looper, so nothing may post to it earlier. Each
     * onStart replaces the instance, and messages already queued on an old one still run.
     */
    private Handler handler = null;

    @Override
    protected void onStart() {
        super.onStart();
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The I.Handler error codes share this handler with the activity's own codes.
                    // Each shows a toast and closes the loading dialog opened for key resolution.
                    case I.Handler.ERROR_DEGRADE_APP:
                        Toast.makeText(getApplicationContext(), "请降级您的播放器以支持播放该文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case I.Handler.ERROR_UPGRADE_APP:
                        Toast.makeText(getApplicationContext(), "请升级您的播放器以支持播放该文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case I.Handler.UnEncryptFile:
                        Toast.makeText(getApplicationContext(), "不支持的文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case I.Handler.URL_WRONG:
                        Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case I.Handler.NET_WORK_ERROR:
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case WHAT_MEASURE_VIDEO_SIZE:
                        measureLiveSize();
                        break;
                    case WHAT_COUNT_DOWN_START:
                        // While the seek bar is being dragged, the countdown re-arms every DELAY
                        // instead of hiding anything.
                        if (isTracking) {
                            handler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN_START, DELAY);
                        } else {
                            //3s以后隐藏控制面板、进度提示和锁定按钮
                            LogUtils.d("WHAT_COUNT_DOWN_START", "speedCB4:" + speedCB.isChecked());
                            // While the speed popup is open nothing is hidden; the popup's dismiss
                            // listener unchecks the box and sends the countdown again.
                            if (speedCB.isChecked()) {
                                return;
                            }
                            LogUtils.d("3s以后隐藏控制");
                            if (videoControlPanel.getVisibility() == View.VISIBLE) {
                                videoControlPanel.setVisibility(View.GONE);
                            }
                            if (seekTimeTV.getVisibility() == View.VISIBLE) {
                                seekTimeTV.setVisibility(View.GONE);
                            }
                            if (lockerCB.getVisibility() == View.VISIBLE) {
                                lockerCB.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case WHAT_UPDATE_TIME:

                        // Ticks sent with a negative arg1 only mark a pause and are ignored.
                        if (msg.arg1 >= 0) {

                            if (player == null) {
                                break;
                            }
                            // Near the end, a next-video request is queued. With duration 60000
                            // and position 59000 the gap is 1000 < 1100, so WHAT_PLAY_NEXT_VIDEO
                            // follows after one second. A play broadcast in between clears
                            // isSendPlayNextVideo and drops that request.
                            if (player.getDuration() - player.getCurrentPosition() < 1100) {
                                isSendPlayNextVideo = true;
                                sendEmptyMessageDelayed(WHAT_PLAY_NEXT_VIDEO, 1000);
                            }
                            // Only a playing ExoPlayer updates the bars, the time label and the
                            // question check, and only then is the next tick scheduled, so a pause
                            // ends the chain.
                            if (player.isPlaying()) {
                                seekBar.setProgress((int) player.getCurrentPosition());
                                progress2.setProgress((int) player.getCurrentPosition());
                                currentVideoSeek = player.getCurrentPosition();
                                currentTimeTV.setText(AndroidUtil.getMediaTime(player.getCurrentPosition()));
                                int index = checkQANeedShow();
                                if (index >= 0) {
                                    showQADialog(index);
                                }
                                sendEmptyMessageDelayed(WHAT_UPDATE_TIME, 800);
                            }
                        }
                        break;
                    case WHAT_PLAY_NEXT_VIDEO:
                        playNextVideo(true);
                        break;
                    case WHAT_RE_PLAY_CURRENT_VIDEO:
                        playNextVideo(false);
                        break;
                    case WHAT_LOAD_VIDEO_KEY:
                        String url = msg.getData().getString(EXTRA_PLAY_URL);
                        // getKey runs on a new thread with handler passed in. A usable config is
                        // handed back as WHAT_LOAD_AUTH_CODE; a failure only closes the loading
                        // dialog, leaving the cover in place.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                videoConfig = getKeyFromUrl.getKey(LessonDetailActivity.this, url, true, true, handler, "testVideo", String.valueOf(lessonInfo.getId()), "testVideo");
                                LogUtils.d("解析成功videoConfig=" + String.valueOf(videoConfig));
                                if (videoConfig != null && videoConfig.getConfig() != null) {
                                    Message message = new Message();
                                    message.obj = videoConfig;
                                    message.what = WHAT_LOAD_AUTH_CODE;
                                    handler.sendMessage(message);
                                } else {
                                    LogUtils.d("解析失败" + url);
                                    if (!isFinishing() && !isDestroyed()) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }).start();
                        break;
                    case WHAT_LOAD_AUTH_CODE:
                        // Requests the play authorization with the file signature, the device id
                        // and the encryption seed as text, sending "1" when the seed is 0 (a seed
                        // of 7 is sent as "7"). The answer arrives in showLoadLocalVideoAuthInfo,
                        // and the questions for the video key load alongside.
                        videoPresenter.loadLocalVideoAuthInfo(
                                null,
                                videoConfig.getConfig().getFileSign()
                                , AndroidUtil.getDeviceId(LessonDetailActivity.this),
                                String.valueOf(videoConfig.getConfig().getRandomSeed_Enc() != 0
                                        ? videoConfig.getConfig().getRandomSeed_Enc() : 1));

                        questionPresenter.loadQuestion(videoConfig.getConfig().getVideoKey());
                        break;
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("支付返回:" + resultCode);
        // A successful purchase page marks the lesson as bought at once, then reloads the intro so
        // the buttons and tabs follow the server state. needShowPayState, set before the page was
        // launched, makes that reload toast the result.
        if (requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK) {
            introInfo.setAuth(1);
            loadLessonDetailIntro();
        }
    }

    private void initInfo() {
        startService(new Intent(this, SyncDataService.class));
        sp = getSharedPreferences("com.brarovia.newyunketang.SP_NAME_NO_WIFI", MODE_PRIVATE);
        Intent intent = getIntent();
        // The intent must carry EXTRA_LESSON_INFO and EXTRA_LESSON_TYPE: the lines below
        // dereference both without checks.
        lessonInfo = intent.getParcelableExtra(EXTRA_LESSON_INFO);
        lessonType = intent.getStringExtra(EXTRA_LESSON_TYPE);
        LogUtils.d("lessonType:" + lessonType, "lessonInfo:" + lessonInfo);

        titleContainer.setVisibility(View.INVISIBLE);
        titleTV.setText(lessonInfo.getVideo_title());
        // Download only exists for record lessons. For other types hideTV is INVISIBLE rather than
        // GONE, so it keeps its space in the row.
        downloadTV.setVisibility(lessonType.equals(LessonType.LESSON_TYPE_RECORD.getLessonType()) ?
                View.VISIBLE : View.GONE);
        hideTV.setVisibility(lessonType.equals(LessonType.LESSON_TYPE_RECORD.getLessonType()) ?
                View.GONE : View.INVISIBLE);
        // Class lessons never show the video control panel.
        videoControlPanel.setVisibility(lessonType.equals(LessonType.LESSON_TYPE_CLASS.getLessonType()) ? View.GONE : View.VISIBLE);
        if (!CustomMadeUtil.socialShareEnable()) {
            shareIV.setVisibility(View.GONE);
        }
        goOnPlayIV.setVisibility(LessonType.LESSON_TYPE_RECORD == LessonType.parseLessonType(lessonType) ? View.VISIBLE : View.GONE);
        surfaceContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Before playback the cover is showing and touches fall through to the views
                // beneath. Afterwards the gesture detector takes them all.
                if (coverIV.getVisibility() == View.VISIBLE) {
                    return false;
                }
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        bottomView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself makes this run once, after the first layout, which is when
                // bottomView has a real height.
                bottomView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bottomViewHeight = bottomView.getHeight();
            }
        });
    }

    /**
     * 隐藏系统导航栏和状态栏，沉浸式全屏
     */
    private void hideSystemNavigationBar() {
        // Sticky immersive mode lets the bars reappear briefly on an edge swipe and then hide
        // again by themselves.
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(option);
    }

    /**
     * 露出系统导航栏
     */
    private void showSystemNavigationBar() {
        // Keeps the layout flags so content stays laid out under the bars while they are visible,
        // and asks for dark status bar icons.
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
    }

    /**
     * Set when a purchase or free order starts. The next showLoadLessonDetailIntro reads it to
     * toast the result and clears it at its end.
     */
    private boolean needShowPayState = false;

    /** 测量视频大小 */
    private void measureLiveSize() {
        LogUtils.d("measureLiveSize =========");
        isNeedMeasureSize = false;
        // ExoPlayer videos, or the case where no VLC player exists yet, size from the
        // "width*height" resolution of mVideoInfo. In portrait the height is fixed at 200 dp; in
        // landscape it is the screen height and the width is clamped to the screen. On a 2000x1000
        // landscape screen, "1280*720" gives 1777x1000, while "2560*1000" first gives 2560 wide
        // and is clamped to 2000x781.
        if (mediaPlayer == null || HttpUrlUtil.isM3U8AndMP4(url)) {
            LogUtils.d("视频测量 m3u8");
            if (mVideoInfo == null) {
                return;
            }
            String resolution = mVideoInfo.getResolution();
            LogUtils.d("视频测量 m3u8:" + resolution);
            if (!TextUtils.isEmpty(resolution)) {
                try {
                    String[] temp = resolution.split("\\*");
                    int width = Integer.parseInt(temp[0]);
                    int height = Integer.parseInt(temp[1]);
                    float ratio = width / (height * 1.0f);

                    int height1;
                    if (!isLandscape()) {
                        height1 = DensityUtils.dp2px(200);
                        LogUtils.d("视频测量 m3u8竖屏 height1:" + height1);
                    } else {
                        height1 = getResources().getDisplayMetrics().heightPixels;
                        LogUtils.d("视频测量 m3u8横屏 height1:" + height1);
                    }
                    int width1 = (int) (height1 * ratio);

                    if (isLandscape()) {
                        if (width1 > getResources().getDisplayMetrics().widthPixels) {
                            width1 = getResources().getDisplayMetrics().widthPixels;
                            height1 = (int) (width1 * (height * 1.0f / width));
                        }
                    }
                    LogUtils.d("视频测量 m3u8最终大小=" + width1 + "*" + height1);

                    setVideoSize(width1, height1);
                } catch (Exception e) {
                    LogUtils.e("m3u8视频获取分辨率出错:" + resolution + "&&e=" + e.toString());
                }
            }
            return;
        }
        // VLC path. If the first call finds a zero-sized track, it retries once after 500 ms
        // through WHAT_MEASURE_VIDEO_SIZE instead of sizing to zero.
        Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
        if (videoTrack != null) {
            LogUtils.d("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);
            int width = videoTrack.width;
            int height = videoTrack.height;

            if (isFirstMeasureSize) {
                isFirstMeasureSize = false;
                if (width * height == 0) {
                    //旋屏等情况下宽高可能为0，半秒后再测量一次
                    LogUtils.d("第一次测量视频大小失败，1s后重试");
                    handler.sendEmptyMessageDelayed(WHAT_MEASURE_VIDEO_SIZE, 500);
                    return;
                }
            } else {
                //第二次失败，则采用全屏播放
                LogUtils.d("第二次测量视频大小失败，采用全屏播放");
                if (isLandscape()) {
                    width = getDisplaySize().x;
                    height = getDisplaySize().y;
                } else {
                    width = getDisplaySize().x;
                    height = DensityUtils.dp2px(200);
                }
            }
            LogUtils.d("我觉得是横屏：" + isLandscape());
            // Phones letterbox the video inside the box. In portrait with a 1080 px wide, 600 px
            // tall box, a 1280x720 video has ratio 1.78, below 1080/600 = 1.8, so the height is
            // kept: 1066x600. A wider ratio would keep the full width instead.
            if(!isPad(mContext)){
                // 手机上默认居中显示
                float ratio = videoTrack.width / (float) videoTrack.height;
                if(isLandscape()){
                    if(ratio > getDisplaySize().x / (float)getDisplaySize().y){
                        setVideoSize(getDisplaySize().x, (int) (getDisplaySize().x / ratio));
                    }else {
                        setVideoSize((int) (getDisplaySize().y * ratio), getDisplaySize().y);
                    }
                }else{
                    if(ratio > getDisplaySize().x / (float)DensityUtils.dp2px(200)){
                        setVideoSize(getDisplaySize().x, (int) (getDisplaySize().x / ratio));
                    }else {
                        setVideoSize((int) (DensityUtils.dp2px(200) * ratio), DensityUtils.dp2px(200));
                    }
                }
                return;
            }

            // Tablets fit the track into the area left of menuView when windowed, or into the
            // whole display in full screen. A null or zero-area result falls back to the display
            // size.
            VLCUtils.Size videoSize = new VLCUtils.Size(videoTrack.width, videoTrack.height);
            VLCUtils.Size screenSize = new VLCUtils.Size(getDisplaySize().x, getDisplaySize().y);
            if (!isFullScreen) {
                int width1 = menuView.getWidth();
                int height1 = menuView.getHeight();
                screenSize.setWidth(getDisplaySize().x - width1);
                screenSize.setHeight(height1);
                videoSize = VLCUtils.fitVideoSize(videoSize, screenSize);
            } else {
                videoSize = VLCUtils.fitVideoSize(videoSize, screenSize);
            }

            if (videoSize == null) {
                setVideoSize(getDisplaySize().x, getDisplaySize().y);
            } else {
                width = videoSize.getWidth();
                height = videoSize.getHeight();
                if (width * height > 0) {
                    setVideoSize(width, height);
                } else {
                    setVideoSize(getDisplaySize().x, getDisplaySize().y);
                }
            }
        } else {
            // No track yet, so the video fills the display.
            setVideoSize(getDisplaySize().x, getDisplaySize().y);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d("我觉得屏幕方向改变了" + isLandscape());
        // Rotation changes the box that measureLiveSize fits into, so it measures again, except
        // while finishing or after state has been saved.
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        measureLiveSize();
    }

    private boolean isLandscape() {
        int orientation = getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void setVideoSize(int width, int height) {
        // VLC also needs the aspect ratio and window size, for example "1066:600". ExoPlayer
        // renders into the TextureView and only needs the layout size.
        if (!HttpUrlUtil.isM3U8AndMP4(url)) {
            if (mediaPlayer != null) {
                mediaPlayer.setAspectRatio(width + ":" + height);
            }
            if (vlcVout != null) {
                vlcVout.setWindowSize(width, height);
            }
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        lp.height = height;
        lp.width = width;
        textureView.setLayoutParams(lp);
        LogUtils.d("最终size:" + width + " X " + height);
    }

    private void play() {
        // Unchecking the box starts playback through onCheckChange. If the box is already
        // unchecked, no listener fires and nothing changes.
        playPauseCB.setChecked(false);
    }

    private void pause() {
        // Checking the box pauses through onCheckChange; calling this while the box is already
        // checked does nothing.
        playPauseCB.setChecked(true);
    }

    private void showLoadingDialog() {
        // Showing a dialog fragment after state has been saved throws, so the call is skipped
        // then.
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    private void initGesture() {
        // Brightness starts from the system setting, so the first swipe moves from that value.
        light = getScreenBrightness();
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scrollX = 0;
                scrollY = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Locked: swipes are ignored.
                if (lockerCB.isChecked()) {
                    return false;
                }
                isMove = true;
                // distanceY is the previous y minus the current y, so upward moves add to scrollY;
                // scrollX subtracts distanceX, so rightward moves add to it. The larger total
                // picks the axis, and nothing happens until it passes 20 px.
                scrollY += distanceY;
                scrollX -= distanceX;
                if (Math.abs(scrollY) > Math.abs(scrollX)) {
                    if (Math.abs(scrollY) < 20) {
                        return false;
                    }
                    // The right half of the screen changes volume and the left half changes
                    // brightness. Both scale the per-event distance by the display height.
                    if (e1.getX() > getDisplaySize().x / 2f) {
                        setAudio(distanceY);
                    } else {
                        setLight(distanceY);
                    }
                } else {
                    if (Math.abs(scrollX) < 20) {
                        return false;
                    }
                    LogUtils.d("我要调进度" + scrollX);
                    // Passing -distanceX makes a rightward move positive; setSeekBar only uses the
                    // sign.
                    setSeekBar(-distanceX);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // After a drag the tap only restarts the hide countdown; a plain tap toggles the
                // panel and the locker.
                if (isMove) {
                    if (videoControlPanel.getVisibility() == View.VISIBLE) {
                        handler.removeMessages(WHAT_COUNT_DOWN_START);
                        handler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN_START, DELAY);
                    }
                } else {
                    toggleVideoControlPanel();
                }
                isMove = false;
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles according to the player's real state rather than the
                // checkbox. Before any player exists it returns false.
                if (HttpUrlUtil.isM3U8AndMP4(url)) {
                    if (player != null) {
                        if (player.isPlaying()) {
                            pause();
                        } else {
                            play();
                        }
                        return true;
                    }
                } else {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            pause();
                        } else {
                            play();
                        }
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onContextClick(MotionEvent e) {
                // Context clicks toggle the panel only in portrait.
                if (isLandscape()) {
                    return false;
                }
                toggleVideoControlPanel();
                return true;
            }
        });
    }

    /**
     * 切换视频控制面板显示状态
     */
    private void toggleVideoControlPanel() {
        // The locker is toggled first, and while it is checked the panel stays hidden. A hidden
        // panel is shown and hidden again after DELAY. A visible one gets an immediate countdown
        // message, which hides it unless the seek bar is being dragged or the speed popup is open.
        toggleLocker();
        if (lockerCB.isChecked()) {
            return;
        }
        if (videoControlPanel.getVisibility() != View.VISIBLE) {
            videoControlPanel.setVisibility(View.VISIBLE);
            // 3s后隐藏控制面板
            handler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN_START, DELAY);
        } else {
            handler.sendEmptyMessage(WHAT_COUNT_DOWN_START);
        }
    }

    /**
     * 切换locker状态
     */
    private void toggleLocker() {
        // Showing the locker also schedules the countdown that hides it, 3000 ms later, the same
        // as DELAY.
        if (lockerCB.getVisibility() != View.VISIBLE) {
            lockerCB.setVisibility(View.VISIBLE);
            // 3s后隐藏控制面板
            handler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN_START, 3000);
        } else {
            lockerCB.setVisibility(View.GONE);
        }
    }

    private void setAudio(float direction) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        final int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        LogUtils.d("max=" + max);
        // The change is four times the swipe's share of the display height times the max volume,
        // truncated toward zero. With max 15 and a 2000 px tall display, a 50 px step gives 1.5,
        // so 1; steps of 33 px or less change nothing. The result is clamped to 0..max, and the
        // flags show the system volume UI with a sound.
        int offset = (int) (4.0f * direction / getDisplaySize().y * max);
        int currentVolume = current + offset;
        LogUtils.d("offset=" + offset + " currentVolume=" + currentVolume + "  direction=" + direction);
        currentVolume = currentVolume > max ? max : currentVolume;
        currentVolume = currentVolume < 0 ? 0 : currentVolume;
        int flag = AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, flag);
    }

    public int getScreenBrightness() {
        // Returns 0 when the setting cannot be read.
        int value = 0;
        ContentResolver cr = getContentResolver();
        try {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    private void setLight(float direction) {
        // The swipe's share of the display height is scaled to the 0..255 range and added to the
        // int field, which truncates. From 100, a 20 px step on a 2000 px display adds 2.55 and
        // gives 102. The brightness set here affects only this activity's window.
        float offset = (direction / getDisplaySize().y) * 255;
        light += offset;
        if (light > 255) {
            light = 255;
        }
        if (light < 0) {
            light = 0;
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        lpa.screenBrightness = light / 255f;
        getWindow().setAttributes(lpa);
        LogUtils.d("light=" + light);
    }

    private void setSeekBar(float offset) {
        // Needs the player that matches url; without it nothing moves.
        if (HttpUrlUtil.isM3U8AndMP4(url)) {
            if (player == null) {
                return;
            }
        } else {
            if (mediaPlayer == null) {
                return;
            }
        }

        // Each scroll event steps one second forward or back regardless of its distance, then the
        // position is clamped to 0..videoLength.
        if (offset > 0) {
            currentVideoSeek += 1000;
        } else {
            currentVideoSeek -= 1000;
        }

        currentVideoSeek = currentVideoSeek < 0L ? 0L : currentVideoSeek;
        currentVideoSeek = currentVideoSeek > videoLength ? videoLength : currentVideoSeek;

        // 跳转时临时切回默认速度，跳转后恢复原来的速度
        int speed = speedAdapter.getSelectedPosition();
        // Speed index 2, the one initSurfaceView starts with, is applied around the seek, and the
        // chosen index is restored afterwards. dragSeek records where the seek landed.
        setSpeed(2);
        if (HttpUrlUtil.isM3U8AndMP4(url)) {
            player.seekTo(currentVideoSeek);
            dragSeek = player.getContentPosition();
        } else {
            mediaPlayer.setTime(currentVideoSeek);
            dragSeek = mediaPlayer.getTime();
        }
        setSpeed(speed);
        showSeekBar();
    }

    private void showSeekBar() {
        // Shows "current/total" over the video and schedules the countdown that hides it.
        seekTimeTV.setVisibility(View.VISIBLE);
        seekTimeTV.setText(AndroidUtil.getMediaTime(currentVideoSeek) + "/" + AndroidUtil.getMediaTime(videoLength));
        // 3s后隐藏控制面板
        handler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN_START, DELAY);
    }

    private void landscapeConfig() {
        // Pauses, switches the layout, then plays again after the next layout pass so the player
        // resumes on the resized surface. Tablets keep their current orientation; phones go to
        // sensor landscape.
        pause();
        /** 平板不强制设置屏幕方向 */

        if (!isPad(mContext)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        ViewGroup.LayoutParams lp = textureView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textureView.setLayoutParams(lp);
        // The container and TextureView take the full height, and measureLiveSize below then fits
        // the video into the new box.
        surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomView.setVisibility(View.GONE);
        topView.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);
        titleContainer.setVisibility(View.VISIBLE);

        measureLiveSize();
        // Class lessons get no button for the side lesson list in full screen.
        if (LessonType.LESSON_TYPE_CLASS
                != LessonType.parseLessonType(lessonType)) {
            if (goRightControlPanelIV.getVisibility() != View.VISIBLE) {
                goRightControlPanelIV.setVisibility(View.VISIBLE);
            }
        } else {
            if (goRightControlPanelIV.getVisibility() == View.VISIBLE) {
                goRightControlPanelIV.setVisibility(View.GONE);
            }
        }
        hideSystemNavigationBar();
        // FLAG_FULLSCREEN also hides the status bar, on top of the system UI flags set just
        // before.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        textureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                play();
            }
        });
    }

    private void portraitConfig() {
        // Mirror of landscapeConfig: pause, restore the 200 dp player box on phones (full height
        // on tablets), show the page chrome again, and play after the next layout.
        pause();

        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
        if (!isPad(getApplicationContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutParams.height = DensityUtils.dp2px(200);
            surfaceContainer.getLayoutParams().height = DensityUtils.dp2px(200);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        textureView.setLayoutParams(layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomView.setVisibility(View.VISIBLE);
        topView.setVisibility(View.VISIBLE);
        menuView.setVisibility(View.VISIBLE);
        titleContainer.setVisibility(View.INVISIBLE);

        measureLiveSize();
        if (goRightControlPanelIV.getVisibility() == View.VISIBLE) {
            goRightControlPanelIV.setVisibility(View.GONE);
        }
        showSystemNavigationBar();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        textureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                play();
            }
        });
    }

    /**
     * 判断是否是平板
     * @param context
     * @return
     */
    public static boolean isPad(Context context) {
        // A screen counts as a tablet when its layout is LARGE or bigger, or its physical diagonal
        // is at least 7 inches. For example, 1200x1920 px at 320 dpi on both axes gives sides of
        // 3.75 and 6 inches and a diagonal of about 7.07, so it counts.
        boolean isPad = false;
        int screenSize = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {//屏幕尺寸属性大于等于LARGE
            isPad = true;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);// 屏幕尺寸
        if (isPad || screenInches >= 7.0) {
            return true;
        } else {
            return false;
        }
    }

    private void initSpeedPop() {
        // Built once. The popup is 55 sp wide, anchored to the speed box and modal, so an outside
        // tap dismisses it.
        if (speedAdapter == null) {
            speedAdapter = new SpeedAdapter(this);
        }
        if (speedPop == null) {
            speedPop = new ListPopupWindow(this);
            speedPop.setWidth(DensityUtils.sp2px(55));
            speedPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            speedPop.setAdapter(speedAdapter);
            speedPop.setAnchorView(speedCB);
            speedPop.setModal(true);
            speedPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            speedPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selecting applies the speed at once and closes the popup; the dismiss
                    // listener below then unchecks the box.
                    setSpeed(position);
                    speedPop.dismiss();
                    LogUtils.d("speedPop: dismiss", "speedCB2:" + speedCB.isChecked());
                }
            });

            speedPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Unchecking the box lets the countdown hide things again, which was held off
                    // while the popup was open.
                    speedCB.setChecked(false);
                    if (videoControlPanel.getVisibility() == View.INVISIBLE) {
                        handler.sendEmptyMessage(WHAT_COUNT_DOWN_START);
                    }
                    LogUtils.d("speedPop: dismissCompete", "speedCB3:" + speedCB.isChecked());
                }
            });
        }
    }

    private void showSpeedPop() {
        if (speedPop != null) {
            speedPop.show();
            LogUtils.d("speedPop: show", "speedCB1:" + speedCB.isChecked());
        }
    }

    private void initSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds because initTotalTime sets the max to videoLength.
                // Only user drags update the label and the seek text here.
                if (isDestroyed()) {
                    return;
                }
                if (null != currentTimeTV && fromUser) {
                    currentTimeTV.setText(AndroidUtil.getMediaTime(progress));
                    showSeekBar();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging pauses playback and sets isTracking, so the countdown keeps the panel
                // up.
                pause();
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, playback resumes and the player seeks to the bar's position.
                // dragSeek records the landing point for the question delay.
                play();
                if (HttpUrlUtil.isM3U8AndMP4(url)) {
                    if (player == null) {
                        return;
                    }
                    player.seekTo(seekBar.getProgress());
                    dragSeek = player.getContentPosition();
                } else {
                    if (mediaPlayer == null) {
                        return;
                    }
                    mediaPlayer.setTime(seekBar.getProgress());
                    dragSeek = mediaPlayer.getTime();
                }

                LogUtils.d("setTime =" + seekBar.getProgress());
                currentTimeTV.setText(AndroidUtil.getMediaTime(seekBar.getProgress()));
                currentVideoSeek = seekBar.getProgress();
                isTracking = false;
            }
        });
    }

    /**
     * 设置播放速度
     *
     * @param position
     */
    private void setSpeed(int position) {
        // position indexes the adapter's SpeedInfo list. The label and selection change even when
        // no player exists yet, and the rate goes to whichever player url selects.
        if (speedAdapter != null) {
            SpeedInfo speedInfo = (SpeedInfo) speedAdapter.getItem(position);
            speedAdapter.setSelectedPosition(position);
            speedCB.setText(speedInfo.getSpeedName());
            if (HttpUrlUtil.isM3U8AndMP4(url)) {
                if (player != null) {
                    player.setPlaybackParameters(new PlaybackParameters(speedInfo.getSpeed()));
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.setRate(speedInfo.getSpeed());
                }
            }
        }
    }

    private boolean isTracking = false;

    private void initSurfaceView() {
        // Keeps the screen on while this view is shown, loads the cover, and sets the default
        // speed label before any player exists.
        textureView.setKeepScreenOn(true);
        GlideApp.with(this)
                .load(lessonInfo.getCover())
                .into(coverIV);
        setSpeed(2);
        if (videoControlPanel.getVisibility() == View.VISIBLE) {
            videoControlPanel.setVisibility(View.GONE);
        }
    }

    private void registerReceiver() {
        // Registered with the local broadcast manager, so only in-process broadcasts start videos
        // here; onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_PLAY_URL);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Lesson list handed to the download dialog; setRecordLessons replaces its contents.
     */
    private final List<MultiItemEntity> lessons = new ArrayList<>();

    private void initVlc() {
        LogUtils.d("initVlc");
        // The watermark is reloaded for each video. Any previous LibVLC is released and a new one
        // is built with fast seeking, and the new MediaPlayer reports its events to onEvent.
        loadWatermark();
        ArrayList<String> options = new ArrayList<>(1);
        options.add("--input-fast-seek");
        if (libVLC != null) {
            libVLC.release();
        }
        libVLC = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVLC);
        vlcVout = mediaPlayer.getVLCVout();
        mediaPlayer.setEventListener(this);
    }

    private void initEXOPlayer() {
        // An existing ExoPlayer is stopped and released first, so only one player decodes into the
        // TextureView.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        loadWatermark();
        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoTextureView(textureView);
        player.addListener(new CSDEventListener());
    }

    private void initMedia(String url) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, HeaderUtil.getUserAgent());
        // MP4 addresses use a progressive extractor source and everything else goes to HLS; both
        // send the app's user agent.
        if (HttpUrlUtil.isMP4(url)) {
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(url),
                    dataSourceFactory, extractorsFactory, null, null);
            player.prepare(mediaSource);
        } else {
            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
            player.prepare(hlsMediaSource);
        }
    }

    private void loadWatermark() {
        // Needs a logged-in user; the result arrives in showWatermark.
        UserInfo userInfo = UserManager.getInstance().getLoginUser();
        LogUtils.d("userInfo:" + userInfo);
        watermarkPresenter.loadWatermark(userInfo.getAboutSchoolId(),
                userInfo.getUid());
    }

    @Override
    public void loadWatermarkComplete() {

    }

    private void sendLogMsg(String log) {

    }

    /**
     * Local files are opened by path. Remote URLs are encoded first. Encrypted videos take their
     * config and index from videoConfig, while plain ones pass the cache directory to iniNative
     * instead, each with the play key.
     */
    private void initMedia(boolean isLocal, boolean isPlainVideo, String url, Config config, String videoKey) {
        String cacheDir = Constants.getCacheDir();
        Media media;
        if (isLocal) {
            media = new Media(libVLC, url);

        } else {
            sendLogMsg("开始播放 path = " + VLCUtils.encodePath(url));
            media = new Media(libVLC, Uri.parse(VLCUtils.encodePath(url)));
            if (!isPlainVideo) {
                config = videoConfig.getConfig();
                media.iniNative(videoConfig.getIndex(), videoKey);
            } else {
                media.iniNative(cacheDir, videoKey);
            }
        }
        startPlayVideoWithMedia(media, isPlainVideo, config);
    }

    private void startPlayVideoWithMedia(Media media, boolean isPlainVideo, Config config) {
        String cacheDir = Constants.getCacheDir();
        // For encrypted files, struct version 3 or later turns the audio setting on. Version 2
        // uses the frame flag, and other versions take their flag from the config. Plain files use
        // no flag and audio 0.
        if (!isPlainVideo) {
            if (config.getStructVersion() >= 3) {
                media.nativeSetAudio(1);
            } else {
                media.nativeSetAudio(0);
            }
            if (config.getStructVersion() == 2) {
                media.nativeSetFlag(VideoType.enFrame.getType());
            } else {
                media.nativeSetFlag(config.getIEncryptType());
            }
            LogUtils.d("视频版本：" + config.getIEncryptType());
        } else {
            media.nativeSetFlag(VideoType.enNone.getType());
            media.nativeSetAudio(0);
        }
        // The cache directory is created if it does not exist, before the media is told to use it.
        File flie = new File(cacheDir);
        if (!flie.exists()) {
            flie.mkdirs();
        }
        media.nativeSetCacheDir(cacheDir);
        // VLCUtils.canHWDecode decides hardware decoding. The video is scaled with
        // SURFACE_ORIGINAL, and setVideoSize supplies the aspect ratio and window size later.
        media.setHWDecoderEnabled(VLCUtils.canHWDecode(config, isPlainVideo), false);
        mediaPlayer.setMedia(media);
        mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_ORIGINAL);
    }

    public String getLessonType() {
        return lessonType;
    }

    private void loadLessonDetailIntro() {
        // Results arrive in showLoadLessonDetailIntro.
        lessonDetailIntroPresenter.loadLessonDetailIntro(LessonType.parseLessonType(lessonType), lessonInfo);
    }

    private void toggleCollect() {
        // Asks for the opposite of the current flag; showCollectLesson flips the local flag only
        // when the server confirms.
        collectLessonPresenter.collectLesson(
                introInfo.getIsCollection() == 1 ? 0 : 1
                , (int) lessonInfo.getId(), LessonType.parseLessonType(lessonType));
    }

    private void changeRoute() {
        // Stores the chosen route index under "route" in sp; cancel stores nothing.
        final BottomDialog goWorkBottomDialog = new BottomDialog();
        ArrayList<String> route = new ArrayList<>(Arrays.asList(routeType));
        Bundle bundle = new Bundle();
        bundle.putBoolean("BottomDialog_IS_SHOW_CANCEL", true);
        bundle.putStringArrayList("BottomDialog_SHOW_MSG", route);
        goWorkBottomDialog.setArguments(bundle);
        goWorkBottomDialog.show(getSupportFragmentManager(), "edit_head_dialog");
        goWorkBottomDialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(int position) {
                SharedPreferences.Editor edit = sp.edit();
                edit.putInt("route", position);
                edit.commit();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    private void showDownloadDialog() {
        DownloadDialog2 downloadDialog = new DownloadDialog2();
        downloadDialog.setRecordLessons(lessons);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DownloadDialog2.EXTRA_LESSON_INFO, lessonInfo);
        downloadDialog.setArguments(bundle);
        downloadDialog.show(getSupportFragmentManager(), "DownloadDialog");
    }

    public void setRecordLessons(List<MultiItemEntity> list) {
        // Replaces the contents while keeping the same list object.
        if (lessons.size() > 0) {
            lessons.clear();
        }
        lessons.addAll(list);
    }

    public void setVideoInfo(List<RecordLessonVideoEntity.VideoInfo> videoInfos) {
        // The saved play state for this lesson picks the video to resume. The entry whose id
        // matches becomes mVideoInfo, and its name without extension, such as "Unit1" from
        // "Unit1.mp4", goes on the resume label. The comparison unboxes info.getId(), so a null id
        // throws.
        for (RecordLessonVideoEntity.VideoInfo info : videoInfos) {
            String fullName = info.getVideo_name();
            OnlineVideoPlayStateDto onlineVideoPlayStateDto = OnlineVideoPlayStateDao.getInstance().exist((int) lessonInfo.getId());
            if (onlineVideoPlayStateDto != null) {

                int lessonId = onlineVideoPlayStateDto.getVideoId();
                Integer id = info.getId();
                LogUtils.d("比较课时id： lessonId= " + lessonId + "id= " + id);

                if (lessonId == id) {
                    mVideoInfo = info;
                    int idx = fullName.lastIndexOf('.');
                    if (idx > -1 && idx < fullName.length()) {
                        goOnPlayIV.setText(fullName.substring(0, idx));
                    }
                }
            }
        }
    }

    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        // The lesson type is written into lessonInfo before parceling, so the share dialog sees
        // it.
        lessonInfo.setLessonType(LessonType.parseLessonType(lessonType));
        bundle.putParcelable("ShareDialog_EXTRACT_LESSON_INFO", lessonInfo);
        bundle.putParcelable("ShareDialog_EXTRACT_LESSON_DETAIL_INFO", introInfo);
        shareDialog.setArguments(bundle);
        shareDialog.show(getSupportFragmentManager(), "shareDialog");
        shareDialog.setOnShareWithListener(new ShareDialog.OnShareWithListener() {
            @Override
            public void shareTo(String type) {

            }
        });
    }

    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout)
    TabLayout tabLayout;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Class lessons never play through this screen's player.
            if (lessonType.equals(LessonType.LESSON_TYPE_CLASS.getLessonType())) {
                return;
            }
            // Order matters: the old video's progress is saved and its player released while url
            // still names it, because both steps pick the player from url.
            if (intent.getAction() != null
                    && intent.getAction().equals(ACTION_PLAY_URL)
                    && intent.hasExtra(EXTRA_PLAY_URL)) {
                //切换视频前保存当前视频的播放进度
                savePlayTime();

                // Drops a next-video request queued for the previous video.
                isSendPlayNextVideo = false;
                if (HttpUrlUtil.isM3U8AndMP4(url)) {
                    if (player != null) {
                        pause();
                        player.release();
                    }
                } else {
                    if (mediaPlayer != null) {
                        pause();
                        detachViews();
                        mediaPlayer.release();
                    }
                }
                if (coverIV.getVisibility() != View.VISIBLE) {
                    coverIV.setVisibility(View.VISIBLE);
                }
                // -1 when the broadcast carries no video id.
                videoId = intent.getIntExtra(EXTRA_VIDEO_ID, -1);
                videoTitleName = intent.hasExtra(EXTRA_VIDEO_TITLE) ? intent.getStringExtra(EXTRA_VIDEO_TITLE) : "未知的标题";
                videoTitleTV.setText(HttpUrlUtil.getFileNameNoEx(videoTitleName));
                url = intent.getStringExtra(EXTRA_PLAY_URL);
                LogUtils.d("收到url=" + url);
                // 新视频需要根据分辨率重新测量界面大小
                isNeedMeasureSize = true;
                // VLC videos first resolve their key through WHAT_LOAD_VIDEO_KEY, then the auth
                // request, and then play in showLoadLocalVideoAuthInfo, with a loading dialog up
                // meanwhile. ExoPlayer videos are built and started here.
                if (!HttpUrlUtil.isM3U8AndMP4(url)) {
                    Message message = new Message();
                    message.what = WHAT_LOAD_VIDEO_KEY;
                    Bundle bundle = new Bundle();
                    bundle.putString(EXTRA_PLAY_URL, url);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    showLoadingDialog();
                } else {
                    initEXOPlayer();
                    initMedia(url);
                    isNeedSetLastPlayTime = true;
                    play();
                }
                isFirstMeasureSize = true;
                LogUtils.d("measureLiveSize 重置测量次数");
                // While a video plays, record lessons show a disabled studying label on the main
                // button.
                if (LessonType.parseLessonType(lessonType) == LessonType.LESSON_TYPE_RECORD) {
                    payLeanTV.setText("学习中...");
                    payLeanTV.setEnabled(false);
                }
            }
        }
    };

    private void initTabLayout() {
        // An offscreen limit of 3 keeps the pages alive when switching; the comment page gets the
        // lesson type and id through the bundle.
        viewPager.setOffscreenPageLimit(3);
        Bundle bundle = new Bundle();
        bundle.putString("LessonDetailCommentFragment_EXTRA_LESSON_TYPE", lessonType);
        bundle.putInt("LessonDetailCommentFragment_EXTRA_LESSON_ID", (int) lessonInfo.getId());
        lessonDetailPagerAdapter = new LessonDetailPagerAdapter(getSupportFragmentManager(),
                this, bundle, LessonType.parseLessonType(lessonType));
        viewPager.setAdapter(lessonDetailPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new OnLessonDetailPageChangeListener());
    }

    @Override
    public void payFreeOrderComplete() {

    }

    public BaseLessonInfo getLessonInfo() {
        return lessonInfo;
    }

    public LessonDetailIntroEntity.LessonDetailIntroInfo getIntroInfo() {
        return introInfo;
    }

    /**
     * Fragments read these; both are set on every successful intro load.
     */
    private MutableLiveData<BaseLessonInfo> lessonInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<LessonDetailIntroEntity.LessonDetailIntroInfo> lessonDetailIntroInfoMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseLessonInfo> getLessonInfoMutableLiveData() {
        return lessonInfoMutableLiveData;
    }

    public MutableLiveData<LessonDetailIntroEntity.LessonDetailIntroInfo> getLessonDetailIntroInfoMutableLiveData() {
        return lessonDetailIntroInfoMutableLiveData;
    }

    @Override
    public void showLoadLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo info) {
        // Code 0 means success. Opening a tab waits for the tab layout's next layout pass: the
        // second tab when the lesson is bought, otherwise the first.
        if (entity.getCode() == 0) {
            String infoText = "";
            introInfo = entity.getData();
            int buyAuth = introInfo.getBuyAuth();
            collectTV.setSelected((1 == introInfo.getIsCollection()));
            payLeanTV.setEnabled(true);
            tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LogUtils.d("VideoTitle:" + LessonDetailActivity.this.lessonInfo.getVideo_title(),
                            "Auth:" + introInfo.getAuth());
                    TabLayout.Tab tab;
                    if (1 == introInfo.getAuth()) {
                        tab = tabLayout.getTabAt(1);
                    } else {
                        tab = tabLayout.getTabAt(0);
                    }
                    if (tab != null) {
                        tab.select();
                    }
                }
            });
            // Button text: bought record lessons read "start learning", or the continue wording
            // when saved progress exists. Bought live or class lessons are disabled as already
            // signed up. Unbought lessons with buyAuth 1 offer purchase or free sign-up by price,
            // so price 0 on a record lesson gives free sign-up. buyAuth 0 offers contacting the
            // seller.
            if (1 == introInfo.getAuth()) {
                if (LessonType.LESSON_TYPE_RECORD.getLessonType().equals(lessonType)) {
                    if (needShowPayState) {
                        ToastUtil.getToast().show(this, lessonInfo.getV_price() > 0.0f ? "购买成功" : "报名成功");
                    }
                    infoText = "开始学习";
                } else {
                    payLeanTV.setEnabled(false);
                    if (needShowPayState) {
                        ToastUtil.getToast().show(this, "报名成功");
                    }
                    infoText = "已报名";
                }
                payLeanTV.setText(isGoOnPlay ? "继续学习" : infoText);
            } else {
                if (1 == buyAuth) {
                    if (LessonType.LESSON_TYPE_RECORD.getLessonType().equals(lessonType)) {
                        infoText = lessonInfo.getV_price() > 0.0f ? "立即购买" : "免费报名";
                    } else {
                        infoText = lessonInfo.getV_price() > 0.0f ? "立即报名" : "免费报名";
                    }
                } else {
                    infoText = "联系商家";
                }
                payLeanTV.setText(infoText);
            }
            lessonInfoMutableLiveData.setValue(lessonInfo);
            lessonDetailIntroInfoMutableLiveData.setValue(introInfo);
        } else {
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
        // Cleared on success and failure alike, so a success toast appears at most once per
        // purchase attempt.
        needShowPayState = false;
    }

    @Override
    public void loadLessonDetailIntroComplete() {

    }

    private void showTipsDialog(String connectStyle) {
        // Shows the seller's contact text left-aligned in up to five lines, with a placeholder
        // when it is empty.
        final TipsDialog tipsDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.DIALOG_TITLE, "联系商家");
        bundle.putString(TipsDialog.DIALOG_MSG, TextUtils.isEmpty(connectStyle) ? "未设置联系方式" : connectStyle);
        bundle.putInt(TipsDialog.DIALOG_MSG_GRAVITY, Gravity.START);
        bundle.putInt(TipsDialog.DIALOG_MSG_MAX_LINE, 5);
        tipsDialog.setArguments(bundle);
        tipsDialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
            @Override
            public void click() {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show(getSupportFragmentManager(), "connectInfo");
    }

    private void showTipsDialog(String title, String msg, MultiChoiceDialog.OnDialogClickListener onDialogClickListener) {
        // Title and message dialog whose OK and cancel go to the given listener.
        MultiChoiceDialog tipsDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", title);
        bundle.putString("Tips_Dialog_DIALOG_MSG", msg);
        tipsDialog.setArguments(bundle);
        tipsDialog.setOnDialogClickListener(onDialogClickListener);
        tipsDialog.show(getSupportFragmentManager(), "tips");
    }

    @Override
    public void collectLessonComplete() {

    }

    @Override
    public void showCollectLesson(SimpleEntity simpleEntity) {
        // Code 0 with data true flips the local flag and the selected look; code 0 with data false
        // changes nothing.
        if (simpleEntity.getCode() == 0) {
            boolean isSuc = simpleEntity.isData();
            if (isSuc) {
                introInfo.setIsCollection(introInfo.getIsCollection() == 0 ? 1 : 0);
                collectTV.setSelected((1 == introInfo.getIsCollection()));
                ToastUtil.getToast().show(getApplicationContext(), introInfo.getIsCollection() == 0 ?
                        "取消收藏成功" : "收藏成功");
            }
        } else {
            UserManager.getInstance().showError(getApplicationContext(), simpleEntity);
        }
    }

    @Override
    public void showLoadQuestion(QAEntity qaEntity) {
        // Questions are cached in VideoKeyDao, and showLoadQuestionComplete fills qaInfos from
        // that cache rather than from this response.
        if (qaEntity.getCode() == 0) {
            if (qaEntity.getData() != null) {
                VideoKeyDao.getInstance().insertAll(qaEntity.getData());
            }
        } else {
            UserManager.getInstance().showError(getApplicationContext(), qaEntity);
        }
    }

    @Override
    public void showLoadQuestionComplete() {
        // Uses the video key of videoConfig, so it needs a resolved config.
        if (qaInfos.size() > 0) {
            qaInfos.clear();
        }
        List<QADto> temp = VideoKeyDao.getInstance().findByVideoKey(videoConfig.getConfig().getVideoKey());
        if (temp != null && temp.size() > 0) {
            qaInfos.addAll(temp);
        }
    }

    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {
        // The watermark is saved through WaterUtil and shown at once.
        if (watermarkEntity.getCode() == 0) {
            WaterDto waterDto = watermarkEntity.getData();
            WaterUtil.get().saveWater(waterDto);
            showWater(waterDto);
        } else {
            UserManager.getInstance().showError(getApplicationContext(), watermarkEntity);
        }
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity localVideoAuthEntity) {
        // The first auth entry's code yields the play key. VLC is then rebuilt, the media set,
        // playback started through the checkbox and the TextureView attached.
        // isNeedSetLastPlayTime makes the first full buffering resume the saved position.
        if (localVideoAuthEntity.getCode() == 0) {
            videoPlayKey = VLCUtils.getOnlineVideoPlayKey(localVideoAuthEntity.getData().get(0).getAuthCode(),
                    videoConfig.getConfig(), getApplicationContext());
            initVlc();
            initMedia(false, false, url, videoConfig.getConfig(), videoPlayKey);
            LogUtils.d("vlc初始化完成" + url);
            isNeedSetLastPlayTime = true;
            play();
            attachViews();
        } else {
            UserManager.getInstance().showError(getApplicationContext(), localVideoAuthEntity);
        }
    }

    @Override
    public void showLoadLocalVideoAuthInfoError(String videoPath) {

    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {
        // Closes the loading dialog unless the activity is finishing or its state has been saved.
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showPayFreeOrder(SimpleEntity simpleEntity) {
        // A successful free order reloads the intro, and needShowPayState turns that reload into a
        // sign-up toast. The server message is toasted either way.
        if (simpleEntity.isData()) {
            loadLessonDetailIntro();
        }
        ToastUtil.getToast().show(getApplicationContext(), simpleEntity.getMsg());
    }

    /**
     * 用于后台钦点开启
     */
    @Override
    public void resetScreenShot() {
        // With OPEN_RIPPING set to "1", a SCREENSHOTENABLE of 1 shows the screenshot button and
        // any other value hides it; otherwise the button is always shown.
        if (TextUtils.equals(CSDConstant.OPEN_RIPPING, "1")) {
            if (1 == CSDConstant.SCREENSHOTENABLE) {
                screenshotIV.setVisibility(View.VISIBLE);
            } else {
                screenshotIV.setVisibility(View.GONE);
            }
        } else {
            screenshotIV.setVisibility(View.VISIBLE);
        }

    }

    public void setLessonCount(String lessonCount){
        // Assumes page 0 is a LessonDetailInfoFragment; any other type makes the cast throw.
        Fragment item = lessonDetailPagerAdapter.getItem(0);
        if (null != item) {
            ((LessonDetailInfoFragment) item).setLessonCount(lessonCount);
        }
    }

    private void attachViews() {
        // Binds VLC output to the TextureView once. Repeated calls and absent objects return
        // early, and attach errors are swallowed.
        if (vlcVout == null) {
            return;
        }
        if (vlcVout.areViewsAttached()) {
            return;
        }
        if (textureView == null) {
            return;
        }
        try {
            vlcVout.setVideoView(textureView);
            vlcVout.attachViews();
        } catch (Exception e) {

        }
        LogUtils.d("attachViews");
    }

    private void detachViews() {
        // Releases the surface from VLC when it is attached; errors are swallowed.
        if (vlcVout == null) {
            return;
        }
        if (!vlcVout.areViewsAttached()) {
            return;
        }
        try {
            vlcVout.detachViews();
        } catch (Exception e) {

        }
        LogUtils.d("detachViews:" + vlcVout);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing, detaching VLC and saving progress happen on every pause. From full screen, the
        // layout returns to portrait two seconds later through a new main-thread Handler.
        if (HttpUrlUtil.isM3U8AndMP4(url)) {
            if (player != null) {
                pause();
            }
        } else {
            if (mediaPlayer != null) {
                pause();
            }
            detachViews();
        }
        savePlayTime();
        LogUtils.d("生命周期 onPause");
        if (isFullScreen) {
            /** 全屏状态下延迟切换回竖屏布局 */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("portraitConfig 切换");
                    isFullScreen = false;
                    portraitConfig();
                }
            }, 2000);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // onStart runs after this and builds the new handler, so the restart work waits for the
        // next layout of the play button. VLC gets the surface back and, 50 ms later, a 1 ms seek
        // to redraw the frame.
        playPauseCB.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                playPauseCB.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!TextUtils.isEmpty(url)) {
                    if (HttpUrlUtil.isM3U8AndMP4(url)) {
                        play();
                    } else {
                        play();
                        attachViews();
                        // 稍后轻微跳转一下以刷新画面
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mediaPlayer != null) {
                                    mediaPlayer.setTime(mediaPlayer.getTime() + 1);
                                }
                            }
                        }, 50);
                    }
                }
            }
        });
        LogUtils.d("生命周期 onRestart");
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered first, so no broadcast can start a video during teardown.
        // The VLC player is released before the LibVLC instance it was built from.
        unRegisterReceiver();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (libVLC != null) {
            libVLC.release();
            libVLC = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        timeHandler.removeCallbacks(timeRunnable);
        super.onDestroy();
    }

    private void savePlayTime() {
        // Skipped when there is no video or no live player for it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (HttpUrlUtil.isM3U8AndMP4(url)) {
            if (player == null) {
                return;
            }
        } else {
            if (mediaPlayer == null) {
                return;
            }
        }

        OnlineVideoPlayStateDto onlineVideoPlayStateDto = new OnlineVideoPlayStateDto();
        onlineVideoPlayStateDto.setKey(videoPlayKey);
        // Within five seconds of the end the saved position is 0, so the next visit starts over: a
        // length of 600000 and a position of 597000 leave 3000 ms and store 0.
        long seek = videoLength - currentVideoSeek < 5 * 1000 ? 0L : currentVideoSeek;
        onlineVideoPlayStateDto.setLastSeek(seek);
        onlineVideoPlayStateDto.setLessonId((int) lessonInfo.getId());
        onlineVideoPlayStateDto.setLessonName(lessonInfo.getVideo_title());
        onlineVideoPlayStateDto.setVideoId(videoId);
        String fullName = HttpUrlUtil.getRealFileName(url);
        onlineVideoPlayStateDto.setVideoName(fullName);
        onlineVideoPlayStateDto.setPath(HttpUrlUtil.formatUrl(url));
        onlineVideoPlayStateDto.setDownloadPath(url);
        onlineVideoPlayStateDto.setTime(System.currentTimeMillis());
        OnlineVideoPlayStateDao.getInstance().insert(onlineVideoPlayStateDto);
        // The study record reports the full length once the end was reached, otherwise the current
        // position, plus the seconds since the last save: realTime 130 and tempTime 100 send 30.
        // Then tempTime catches up and isReadOver resets.
        StudyRecordUtil.Companion.get().sendStudyRecord(videoId, isReadOver ? videoLength : currentVideoSeek, LessonType.parseLessonType(lessonType), realTime - tempTime, this);
        tempTime = realTime;
        isReadOver = false;
        LogUtils.d("保存seek videoName:" + fullName, "currentVideoSeek:" + seek, "videoId:" + videoId);
    }

    private void showWater(WaterDto waterDto) {
        // An updated watermark bypasses Glide's disk and memory caches so the new image is
        // fetched; otherwise caching is allowed. A missing opacity or interval becomes 0.
        if (waterDto.isUpdate()) {
            LogUtils.d("显示新水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this)
                        .load(waterDto.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不要硬缓存
                        .skipMemoryCache(true)//不要内存缓存
                        .into(watermarkIV);
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this)
                        .load(waterDto.getWatermarkUrl())
                        .into(watermarkIV);
            }
        }
        int type = waterDto.getIs_fix_watermark();
        int alpha = waterDto.getOpacity() == null ? 0 : waterDto.getOpacity();
        int interval = waterDto.getInterval() == null ? 0 : waterDto.getInterval();

        initWater(type, alpha, interval);

        watermarkIV.start();
        LogUtils.d("水印=" + waterDto.getWatermarkUrl() + "  type=" + type);
    }

    /**
     * 初始化水印类型
     *
     * @param type     水印类型
     * @param alpha    透明度
     * @param interval 水印间隔
     */
    private void initWater(int type, int alpha, int interval) {
        //初始化水印
        LogUtils.d("waterType:" + type, "alpha:" + alpha + "interval:" + interval);
        // A type value that matches no branch leaves the watermark view uninitialized before
        // showWater starts it.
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

    @Override
    public void onBackPressed() {
        // In full screen, back leaves it through the checkbox instead of closing.
        if (isFullScreen) {
            fullScreenCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 找到需要显示的题目id
     *
     * @return
     */
    private int checkQANeedShow() {
        // Returns the first question that has not been shown, while no dialog is open, whose
        // window from showtime*1000 to showtime*1000 + 1000 ms contains the position, and only
        // after 10 s of playback since the last seek. Example: showtime 120 gives 120000..121000.
        // With dragSeek 100000, a tick at 120500 qualifies; after a seek to 115000 it does not,
        // since the position would need to exceed 125000.
        for (int i = 0; i < qaInfos.size(); i++) {
            QADto qaDto = qaInfos.get(i);
            long showTime = qaDto.getShowtime();
            long currentSeek;
            if (HttpUrlUtil.isM3U8AndMP4(url)) {
                currentSeek = player.getCurrentPosition();
            } else {
                currentSeek = mediaPlayer.getTime();
            }
            //当从跳跃的时间差大于STABLE_PLAY_TIME,才进行弹窗
            if (currentSeek > dragSeek + STABLE_PLAY_TIME
                    && !qaDto.isShow()
                    && !isQADialogShowing
                    && currentSeek >= (showTime * 1000) && currentSeek <= (showTime * 1000 + QA_OFFSET_TIME)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isQADialogShowing = false;

    /**
     * Pauses playback under the dialog. A wrong answer resumes and seeks back to the question's
     * backtime in seconds; a right one marks the question shown, so checkQANeedShow skips it.
     * isQADialogShowing blocks a second dialog meanwhile.
     */
    private void showQADialog(final int index) {
        LogUtils.d("显示弹窗" + index + "  " + qaInfos.get(index).isShow());
        isQADialogShowing = true;
        final QADto qaDto = qaInfos.get(index);
        QuestionDialog questionDialog = new QuestionDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaDto);
        questionDialog.setArguments(bundle);
        questionDialog.setOnAnswerCheckListener(new QuestionDialog.OnAnswerCheckListener() {
            @Override
            public void result(boolean isSuc) {
                isQADialogShowing = false;
                play();
                if (!isSuc) {
                    if (HttpUrlUtil.isM3U8AndMP4(url)) {
                        if (player != null) {
                            player.seekTo(qaDto.getBacktime() * 1000L);
                        }
                    } else if (mediaPlayer != null) {
                        mediaPlayer.setTime(qaDto.getBacktime() * 1000L);
                    }
                } else {
                    qaDto.setShow(true);
                }
            }
        });
        questionDialog.show(getSupportFragmentManager(), "QAInfoDialog");
        pause();
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        sendLogMsg("VLC 播放状态改变：" + event.type);
        // VLC state changes update the overlays: playing hides the cover and reads the duration, a
        // media change shows the cover, and a stop shows the completion overlay.
        switch (event.type) {
            case MediaPlayer.Event.Playing:
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                initTotalTime();
                break;
            case MediaPlayer.Event.MediaChanged:
                if (coverIV.getVisibility() != View.VISIBLE) {
                    coverIV.setVisibility(View.VISIBLE);
                }
                break;
            case MediaPlayer.Event.Stopped:
                LogUtils.d("Stopped");
                if (playCompeteContainer.getVisibility() != View.VISIBLE) {
                    playCompeteContainer.setVisibility(View.VISIBLE);
                }
                break;
            case MediaPlayer.Event.Buffering:
                // At full buffering the saved position is applied once, the surface is remeasured
                // when a new video asked for it, and the resume and completion overlays are
                // hidden.
                if (event.getBuffering() >= 100.0f) {
                    LogUtils.d("缓存" + event.getBuffering());
                    if (isNeedSetLastPlayTime) {
                        setLastPlayTime();
                    }
                    LogUtils.d("isNeedMeasureSize:" + isNeedMeasureSize);
                    if (isNeedMeasureSize) {
                        measureLiveSize();
                    }
                    if (goOnPlayIV.getVisibility() == View.VISIBLE) {
                        goOnPlayIV.setVisibility(View.GONE);
                    }
                    if (playCompeteContainer.getVisibility() == View.VISIBLE) {
                        playCompeteContainer.setVisibility(View.GONE);
                    }
                }
                break;
            case MediaPlayer.Event.EndReached:
                LogUtils.d("停止缓存" + mediaPlayer.getLength());
                // Reaching the end marks the video as read over, so savePlayTime reports the full
                // length.
                isReadOver = true;
                savePlayTime();
                break;
        }
        // Events without a time report 0 and are skipped, as are times before the duration is
        // known or past it. The rest move the bars and label and check for questions.
        if (event.getTimeChanged() == 0 || videoLength == 0 || event.getTimeChanged() > videoLength) {
            return;
        }
        seekBar.setProgress((int) event.getTimeChanged());
        progress2.setProgress((int) event.getTimeChanged());
        currentVideoSeek = event.getTimeChanged();
        currentTimeTV.setText(AndroidUtil.getMediaTime(event.getTimeChanged()));

        int index = checkQANeedShow();
        if (index >= 0) {
            showQADialog(index);
        }
    }

    /**
     * Makes the next savePlayTime report videoLength as studied; it is reset there.
     */
    private boolean isReadOver;
    /**
     * Gate for playNextVideo: the end-of-video tick and the completion buttons set it, and each
     * play broadcast clears it.
     */
    private boolean isSendPlayNextVideo;

    @OnClick({R.id.re_play, R.id.play_next})
    public void onVideoPlayCompleteClick(View view) {
        // Both buttons open the gate; play_next calls playNextVideo with true and re_play calls it
        // with false.
        switch (view.getId()) {
            case R.id.play_next:
                isSendPlayNextVideo = true;
                handler.sendEmptyMessage(WHAT_PLAY_NEXT_VIDEO);
                break;
            case R.id.re_play:
                isSendPlayNextVideo = true;
                handler.sendEmptyMessage(WHAT_RE_PLAY_CURRENT_VIDEO);
                break;
        }
    }

    /**
     * 播放下一个视频
     */
    private void playNextVideo(boolean toNext) {
        // The list fragment chooses the video relative to url; without the gate or the fragment
        // nothing happens.
        if (!isSendPlayNextVideo) {
            return;
        }
        LessonDetailListFragment lessonDetailListFragment = getDetailListFragment();
        if (lessonDetailListFragment == null) {
            return;
        }
        lessonDetailListFragment.playNextVideo(url, toNext);
    }

    private void initTotalTime() {
        // The player for url must already exist, since this reads that player's duration; the
        // duration is cast to int for the bars.
        if (HttpUrlUtil.isM3U8AndMP4(url)) {
            videoLength = player.getDuration();
        } else {
            videoLength = mediaPlayer.getLength();
        }
        totalTimeTV.setText(AndroidUtil.getMediaTime(videoLength));
        seekBar.setMax((int) videoLength);
        progress2.setMax((int) videoLength);
    }

    private void setLastPlayTime() {
        // Saved states are looked up by the formatted URL, the same value savePlayTime writes as
        // the path. A position of 0 means start over, and the flag clears either way, so the seek
        // happens once per video.
        OnlineVideoPlayStateDto lastPlayState = OnlineVideoPlayStateDao.getInstance().findByPath(HttpUrlUtil.formatUrl(url));
        if (lastPlayState != null && lastPlayState.getLastSeek() > 0L) {
            Long lastPlayTime = lastPlayState.getLastSeek();
            if (HttpUrlUtil.isM3U8AndMP4(url)) {
                if (player != null) {
                    player.seekTo(lastPlayTime);
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.setTime(lastPlayTime);
                }
            }
        }
        isNeedSetLastPlayTime = false;
    }

    private void initLastPlayInfo() {
        // Saved progress for this lesson dims the cover with the black_50 colour as a foreground
        // and sets isGoOnPlay.
        OnlineVideoPlayStateDto onlineVideoPlayStateDto = OnlineVideoPlayStateDao.getInstance().exist((int) lessonInfo.getId());
        isGoOnPlay = onlineVideoPlayStateDto != null;
        if (isGoOnPlay) {
            coverIV.setForeground(new ColorDrawable(getResources().getColor(R.color.black_50)));
        } else {
            coverIV.setForeground(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 继续播放
     */
    private void goOnPlay() {
        // For record lessons, walks the list, where videos sit at top level or inside chapters,
        // looking for the first video whose real URL starts with the saved path, and falls back to
        // the first video. With a saved state for B and a list of A followed by a chapter holding
        // B and C, tempItem becomes A and item becomes B. The pick then goes to clickRecordLesson.
        LessonDetailListFragment lessonDetailListFragment = getDetailListFragment();
        if (lessonDetailListFragment == null) {
            return;
        }
        OnlineVideoPlayStateDto onlineVideoPlayStateDto = OnlineVideoPlayStateDao.getInstance().exist((int) lessonInfo.getId());
        boolean isGoOnPlay = onlineVideoPlayStateDto != null;
        if (LessonType.LESSON_TYPE_RECORD == LessonType.parseLessonType(lessonType)) {
            ArrayList<MultiItemEntity> recordLessons = lessonDetailListFragment.getRecordLessons();
            LogUtils.d("点了一下继续学习：" + recordLessons.size(), "recordLessons:" + recordLessons);
            RecordLessonVideoEntity.VideoInfo tempItem = null;
            RecordLessonVideoEntity.VideoInfo item = null;
            for (MultiItemEntity multiItemEntity : recordLessons) {
                if (multiItemEntity instanceof RecordLessonVideoEntity.VideoInfo) {
                    RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) multiItemEntity;

                    payLeanTV.setText(videoInfo.getVideo_name());
                    if (tempItem == null) { //默认播放第一个
                        tempItem = videoInfo;
                    }
                    if (isGoOnPlay && !LessonUtil.getRealUrl(videoInfo).startsWith(onlineVideoPlayStateDto.getPath())) {
                        continue;
                    }
                    item = videoInfo;
                    break;
                } else if (multiItemEntity instanceof RecordLessonChapterEntity.ChapterInfo) {
                    List<RecordLessonVideoEntity.VideoInfo> vs = ((RecordLessonChapterEntity.ChapterInfo) multiItemEntity).getSubItems();
                    if (vs == null) {
                        continue;
                    }
                    for (RecordLessonVideoEntity.VideoInfo videoInfo : vs) {
                        if (tempItem == null) { //默认播放第一个
                            tempItem = videoInfo;
                        }
                        if (isGoOnPlay && !LessonUtil.getRealUrl(videoInfo).startsWith(onlineVideoPlayStateDto.getPath())) {
                            continue;
                        }
                        item = videoInfo;
                        break;
                    }
                    if (item != null) {
                        break;
                    }
                }
            }
            if (item == null) {
                item = tempItem;
            }
            LogUtils.d("item:" + recordLessons, "isGoOnPlay:" + isGoOnPlay);
            if (item == null) {
                ToastUtil.getToast().show(getApplicationContext(), "暂无可播放的视频");
                return;
            }
            mVideoInfo = item;
            LogUtils.d("发起播放的url：" + LessonUtil.getRealUrl(item));
            lessonDetailListFragment.clickRecordLesson(item);
        }
        // The resume label is hidden for every lesson type once this runs with a list fragment
        // present.
        if (goOnPlayIV.getVisibility() == View.VISIBLE) {
            goOnPlayIV.setVisibility(View.GONE);
        }
    }

    private void showRightControlPanelDialog() {
        // Needs the list fragment and a parsed lesson type. Picks in the dialog go straight to the
        // list fragment. Live lessons list their programs and record lessons their videos, and the
        // playing video is marked as selected.
        LessonDetailListFragment lessonDetailListFragment = getDetailListFragment();
        if (lessonDetailListFragment == null || LessonType.parseLessonType(lessonType) == null) {
            ToastUtil.getToast().show(getApplicationContext(), "数据初始化中,请稍后...");
            return;
        }

        LessonListDialog lessonListDialog = new LessonListDialog();
        lessonListDialog.setLessonType(LessonType.parseLessonType(lessonType));
        lessonListDialog.setOnClickItemListener(new LessonListDialog.OnClickItemListener() {
            @Override
            public void clickRecordLesson(RecordLessonVideoEntity.VideoInfo videoInfo) {
                LogUtils.d("弹窗点击回调：" + videoInfo);
                lessonDetailListFragment.clickRecordLesson(videoInfo);
            }

            @Override
            public void clickLiveLesson(LiveVideosEntity.LiveVideoInfo liveVideoInfo) {
                lessonDetailListFragment.clickLiveLesson(liveVideoInfo);
            }
        });
        ArrayList<MultiItemEntity> recordLessons;
        ArrayList<LiveVideosEntity.LiveVideoInfo> livePrograms;
        switch (LessonType.parseLessonType(lessonType)) {
            case LESSON_TYPE_LIVE:
                livePrograms = lessonDetailListFragment.getLivePrograms();
                if (livePrograms == null) {
                    break;
                }
                lessonListDialog.setLiveLessons(livePrograms);
                break;
            case LESSON_TYPE_RECORD:
                recordLessons = lessonDetailListFragment.getRecordLessons();
                if (recordLessons == null) {
                    break;
                }
                lessonListDialog.setRecordLessons(recordLessons);
                break;
        }
        lessonListDialog.setSelectedItem(lessonDetailListFragment.getCurrentPlayVideoId());
        lessonListDialog.show(getSupportFragmentManager(), "lessonListDialog");
    }

    private LessonDetailListFragment getDetailListFragment() {
        LessonDetailListFragment lessonDetailListFragment = null;
        // Scans every page and returns the last LessonDetailListFragment, or null when there is
        // none.
        for (int i = 0; i < lessonDetailPagerAdapter.getCount(); i++) {
            Fragment fragment = lessonDetailPagerAdapter.getItem(i);
            if (fragment instanceof LessonDetailListFragment) {
                lessonDetailListFragment = (LessonDetailListFragment) fragment;
            }
        }
        return lessonDetailListFragment;
    }

    private Point getDisplaySize() {
        // Read on each call, so the sizes follow rotation.
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Point point = new Point();
        Display display = windowManager.getDefaultDisplay();
        display.getSize(point);
        return point;
    }
}

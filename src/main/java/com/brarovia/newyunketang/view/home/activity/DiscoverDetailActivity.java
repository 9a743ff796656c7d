/*
 * Shows one lesson's details, with a libVLC video player above a three-tab pager, and plays lesson
 * videos that arrive as URLs through a local broadcast. An M3U8 URL is played at once; any other
 * URL is parsed off the main thread into a VideoConfig, then an auth code is requested, and its
 * callback builds the play key, sets the Media and starts playback. Play and pause always go
 * through the play/pause checkbox: play() and pause() only flip it, and onCheckChange drives the
 * MediaPlayer. Player events drive the seek bar, the one-time restore of the saved position,
 * surface resizing and timed question dialogs. The position is written to OnlineVideoPlayStateDao
 * on pause and before a new URL replaces the current one.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerDiscoverDetailComponent;
import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.LoadLessonCatalogModule;
import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.presenter.CollectLessonContract;
import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.LoadLessonCatalogContract;
import com.brarovia.newyunketang.presenter.LoadLessonCatalogPresenter;
import com.brarovia.newyunketang.presenter.QuestionContract;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.presenter.WatermarkContract;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.VLCUtils;
import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailFragment;
import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.DownloadDialog;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.Config;
import com.brarovia.video.dao.OnlineVideoPlayStateDao;
import com.brarovia.video.dao.VideoKeyDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoConfig;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.enums.WaterType;
import com.brarovia.video.utils.GetKeyFromUrl;
import com.brarovia.video.utils.WaterUtil;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VideoType;

/**
 * 发现课程页面
 */
@Deprecated
public class DiscoverDetailActivity extends BaseActivity implements CollectLessonContract.View
        , LoadLessonCatalogContract.View, MediaPlayer.EventListener, VideoContract.View, WatermarkContract.View, QuestionContract.View {

    /**
     * Intent extra key for the LessonInfo parcelable; initLessonInfo reads it, and every pager
     * fragment gets the same object under the same key.
     */
    public static final String EXTRA_LESSON_INFO = "DiscoverDetailActivity_EXTRA_LESSON_INFO";
    @Inject
    VideoPresenter videoPresenter;
    @Inject
    WatermarkPresenter watermarkPresenter;
    @Inject
    QuestionPresenter questionPresenter;
    /**
     * Created together with mediaPlayer in initVlc; a null mediaPlayer means no video has been set
     * up yet, and many methods return early or take another branch on that.
     */
    private LibVLC libVLC;
    private MediaPlayer mediaPlayer;
    /**
     * 3s后自动隐藏控制面板的计时器
     */
    private Timer timer;
    /**
     * Video output of mediaPlayer; views are detached while paused and reattached before playback
     * resumes.
     */
    private IVLCVout vlcVout;
    /**
     * Totals of the current scroll gesture, reset in onDown; onScroll compares them to pick
     * volume, brightness or seeking.
     */
    private float scrollX, scrollY;
    /**
     * 当前视频进度
     */
    private long currentVideoSeek;
    /**
     * Kept as a field so the dialog's own click listener can dismiss it.
     */
    private TipsDialog tipsDialog;
    /**
     * Tab titles; the length of this array is also the pager's page count.
     */
    @BindArray(R.array.discover_lesson)
    String[] discoverLesson;
    /**
     * Checked means paused: pause() checks it and play() clears it, and onCheckChange applies the
     * state to the player.
     */
    @BindView(R.id.play_pause)
    CheckBox playPauseCB;
    @BindView(R.id.video_control_panel)
    View videoControlPanel;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.current_time)
    TextView currentTimeTV;
    @BindView(R.id.total_time)
    TextView totalTimeTV;
    @BindView(R.id.full_screen)
    CheckBox fullScreenCB;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.intro_container)
    View introContainer;
    @BindView(R.id.speed)
    TextView speedTV;
    @BindView(R.id.lesson_name)
    TextView lessonNameTV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price)
    TextView priceTV;
    @BindView(R.id.video_type)
    TextView videoTypeTV;
    @BindView(R.id.study_count)
    TextView studyCountTV;
    @BindView(R.id.collect)
    TextView collectTV;
    @BindView(R.id.go)
    TextView goTV;
    @BindView(R.id.downloadable)
    TextView downloadableTV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.cover)
    ImageView coverIV;
    @BindView(R.id.go_right_control_panel)
    ImageView goRightControlPanelIV;
    @BindView(R.id.download)
    View download;
    /**
     * Receives every touch on the video area and passes it to gestureDetector.
     */
    @BindView(R.id.top)
    View surfaceContainer;
    @BindView(R.id.bottom_view)
    View bottomView;
    /**
     * Shows the target time during a horizontal drag; setSeekBar hides it again 3 s later.
     */
    @BindView(R.id.seek_time)
    TextView seekTimeTV;
    /**
     * 课程信息
     */
    private LessonInfoEntity.LessonInfo lessonInfo;
    /**
     * 手势检测
     */
    private GestureDetector gestureDetector;
    /**
     * 倍速数组下标，最后一档显示为 2
     */
    private int currentSpeedIndex = 2;
    /**
     * 当前屏幕亮度
     */
    private int light;
    /**
     * 倍速
     */
    private final float[] speed = {0.5f, 0.75f, 1, 1.25f, 1.5f, 2f};
    @Inject
    CollectLessonPresenter collectLessonPresenter;
    @Inject
    LoadLessonCatalogPresenter loadLessonCatalogPresenter;
    /**
     * Parses a non-M3U8 URL into a VideoConfig; it is only called from the worker thread started
     * by WHAT_LOAD_VIDEO_KEY.
     */
    private final GetKeyFromUrl getKeyFromUrl = new GetKeyFromUrl();
    /**
     * 视频地址
     */
    private String url;
    /**
     * 加载动画
     */
    private LoadingDialog loadingDialog;
    /**
     * Created in onStart on the main looper; the receiver and onCheckChange post to it, so it has
     * to exist before either runs.
     */
    private Handler handler;
    /**
     * The three error codes are only read by the handler switch; this class never sends them
     * itself, but the handler is passed into getKey.
     */
    private final int WHAT_LOAD_VIDEO_ERROR = 2017;
    /**
     * Starts the background URL parse; the URL travels in the message bundle under EXTRA_PLAY_URL.
     */
    private final int WHAT_LOAD_VIDEO_KEY = 100;
    /**
     * Sent by the worker thread after a successful parse; the handler then requests the auth code
     * and the question list.
     */
    private final int WHAT_LOAD_AUTH_CODE = 101;
    /**
     * Starts the 3 s timer that hides the control panel.
     */
    private final int WHAT_COUNT_DOWN_START = 102;
    private final int WHAT_VIDEO_TYPE_ERROR = 2018;
    private final int WHAT_NETWORK_ERROR = 1100;
    /**
     * 视频时长,计算播放器个进度
     */
    private long videoLength;
    /**
     * Written on the worker thread and read on the main thread; also saved and restored with the
     * instance state so the player can be rebuilt.
     */
    private VideoConfig videoConfig;
    /**
     * 播放过程中的key
     */
    String videoPlayKey;
    /**
     * Set on a download click and cleared by any play/pause toggle; the over-quota check in
     * showLoadLessonCatalog only applies while it is true.
     */
    private boolean isShowDownload = true;
    /**
     * 目录
     */
    private final ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> list = new ArrayList<>();
    /**
     * Watermark overlay, set up in showWater once the watermark request returns.
     */
    @BindView(R.id.watermark)
    WaterView watermarkIV;
    /**
     * 是否发生了滑动 / 是否继续上次的播放
     */
    private boolean isMove, isGoOnPaly;
    /**
     * Questions for the current video key, reloaded from VideoKeyDao in showLoadQuestionComplete.
     */
    private ArrayList<QADto> qaInfos = new ArrayList<>();
    /**
     * Width in ms of the window after a question's show time in which the question may appear.
     */
    private final int QA_OFFSET_TIME = 1000;
    /**
     * A question may only appear once playback is more than 10 s past dragSeek, so seeking onto a
     * show time does not trigger it at once.
     */
    private final int STABLE_PLAY_TIME = 10 * 1000;
    /**
     * 拖动后的播放位置
     */
    private long dragSeek;

    /**
     * 是否需要定位到上次播放的位置
     */
    private boolean isNeedSetLastPlayTime = true;
    /**
     * Switches to a new video when an ACTION_PLAY_URL broadcast carries EXTRA_PLAY_URL; other
     * intents are ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(ACTION_PLAY_URL) && intent.hasExtra(EXTRA_PLAY_URL)) {
                // Saves the position before url is overwritten, so it is stored under the old
                // video's URL.
                savePlayTime();
                // Makes the next full buffering resize the surface for the new video's dimensions.
                isNeedMeasureSize = true;
                url = intent.getStringExtra(EXTRA_PLAY_URL);

                // A non-M3U8 URL needs key parsing and auth first; playback for it starts later in
                // showLoadLocalVideoAuthInfo, not here.
                if (!VLCUtils.isM3U8(url)) {
                    Message message = new Message();
                    message.what = WHAT_LOAD_VIDEO_KEY;
                    Bundle bundle = new Bundle();
                    bundle.putString(EXTRA_PLAY_URL, url);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    if (mediaPlayer != null) {
                        // Pauses the current video while the new one loads; the checkbox then
                        // stays checked until play() clears it.
                        pause();
                    }
                    LogUtils.d("收到url=" + url);
                    // The dialog is dismissed by loadLocalVideoAuthInfoComplete, by a failed
                    // parse, or by one of the error messages.
                    showLoadingDialog();
                } else {
                    // An M3U8 URL needs no key: the player is created if absent, the Media gets an
                    // empty key, and play() starts it through the checkbox.
                    if (mediaPlayer != null) {
                        pause();
                    } else {
                        initVlc();
                    }
                    initMedia(false, true, url, null, "");
                    play();
                }
            }
        }
    };
    /**
     * 是否需要等待重新测量宽高
     */
    private boolean isNeedMeasureSize = false;
    /**
     * 用来判断是否需要播放
     */
    private boolean isPlay = false;

    public static final String EXTRA_PLAY_URL = "DiscoverDetailActivity_EXTRA_PLAY_URL";
    public static final String ACTION_PLAY_URL = "DiscoverDetailActivity_ACTION_PLAY_URL";
    private boolean isQADialogShowing = false;

    /**
     * The handler is rebuilt on every onStart, so messages after a restart go to the new instance.
     */
    @Override
    protected void onStart() {
        super.onStart();
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case WHAT_LOAD_VIDEO_KEY:
                        // The URL comes from the message, not the field, so a later broadcast
                        // cannot change which URL this parse uses.
                        final String url = msg.getData().getString(EXTRA_PLAY_URL);
                        // Parsing runs on its own thread; the result reaches the main thread as a
                        // WHAT_LOAD_AUTH_CODE message.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The handler is passed in along with the lesson id.
                                videoConfig = getKeyFromUrl.getKey(DiscoverDetailActivity.this, url, true, true, handler
                                        , "testVideo", String.valueOf(lessonInfo.getId()), "testVideo");
                                LogUtils.d("解析成功videoConfig=" + videoConfig);
                                // Both the config and its inner Config must be present; otherwise
                                // the load ends here and only the loading dialog is closed.
                                if (videoConfig != null && videoConfig.getConfig() != null) {
                                    Message message = new Message();
                                    message.obj = videoConfig;
                                    message.what = WHAT_LOAD_AUTH_CODE;
                                    handler.sendMessage(message);
                                } else {
                                    LogUtils.d("解析失败" + url);
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            }
                        }).start();
                        break;
                    case WHAT_LOAD_AUTH_CODE:
                        // Requests the auth code for the file sign and device id; a random seed of
                        // 0 is sent as "1", while any other seed, for example 7, is sent as "7".
                        videoPresenter.loadLocalVideoAuthInfo(null, videoConfig.getConfig().getFileSign(), AndroidUtil.getDeviceId(DiscoverDetailActivity.this),
                                String.valueOf(videoConfig.getConfig().getRandomSeed_Enc() != 0 ? videoConfig.getConfig().getRandomSeed_Enc() : 1));
                        // Question results arrive in showLoadQuestion and then
                        // showLoadQuestionComplete, both keyed by this video key.
                        questionPresenter.loadQuestion(videoConfig.getConfig().getVideoKey());
                        break;
                    case WHAT_COUNT_DOWN_START:
                        LogUtils.d("3s以后隐藏控制");
                        // A new Timer is made on each start; onDown cancels the current one so the
                        // panel stays up while the user touches the video.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the timer thread, so the visibility change is
                                // posted back to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (videoControlPanel.getVisibility() == View.VISIBLE) {
                                            videoControlPanel.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                });
                            }
                        }, 3000);
                        break;
                    case WHAT_VIDEO_TYPE_ERROR:
                        Toast.makeText(getApplicationContext(), "不支持的文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null) {
                            if (!loadingDialog.isHidden()) {
                                loadingDialog.dismiss();
                            }
                        }
                        break;
                    case WHAT_LOAD_VIDEO_ERROR:
                        Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null) {
                            if (!loadingDialog.isHidden()) {
                                loadingDialog.dismiss();
                            }
                        }
                        break;
                    case WHAT_NETWORK_ERROR:
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null) {
                            if (!loadingDialog.isHidden()) {
                                loadingDialog.dismiss();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void initInjector() {
        // Injects all five presenters with this activity as their view; they must be injected
        // before any click or callback uses them.
        DaggerDiscoverDetailComponent.builder().netComponent(NetComponentHelper.getNetComponent()).
                collectLessonModule(new CollectLessonModule(this)).
                loadLessonCatalogModule(new LoadLessonCatalogModule(this)).
                videoModule(new VideoModule(this)).
                watermarkModule(new WatermarkModule(this)).
                questionModule(new QuestionModule(this)).build().inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_discover_detail;
    }

    /**
     * Runs once at creation; lessonInfo is loaded before the surface and tab setup because both
     * read it.
     */
    @Override
    protected void initViews() {
        //横屏时手动全屏并隐藏虚拟导航栏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemNavigationBar();
        }
        registerReceiver();
        initLessonInfo();
        initTabLayout();
        initSurfaceView();
        initSeekBar();
        initGesture();
        // Returning true consumes every touch, so the detector sees whole down, move and up
        // sequences.
        surfaceContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        LogUtils.d("生命周期 onCreate");
    }


    /**
     * Only clears the checkbox; onCheckChange then starts the player, and nothing happens if the
     * box was already clear, because the listener fires only on a change.
     */
    private void play() {
        playPauseCB.setChecked(false);
    }

    /**
     * Only checks the checkbox; onCheckChange then pauses the player and detaches its views.
     */
    private void pause() {
        playPauseCB.setChecked(true);
    }

    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.collect_click, R.id.download, R.id.go, R.id.speed})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                // In full screen, back leaves it through the checkbox instead of closing the
                // page; onBackPressed does the same.
                if (fullScreenCB.isChecked()) {
                    fullScreenCB.setChecked(false);
                } else {
                    finish();
                }
                break;
            // setSpeed wraps the index back to 0 after the last speed.
            case R.id.speed:
                currentSpeedIndex++;
                setSpeed();
                break;
            case R.id.go:
                // With auth 1 the catalog tab (index 1) is selected; otherwise is_open_android 0
                // shows the contact dialog and any other value opens payment.
                if (lessonInfo.getAuth() == 1) {
                    if (tabLayout.getTabAt(1) != null) {
                        tabLayout.getTabAt(1).select();
                    }
                } else {
                    if (lessonInfo.getIs_open_android() == 0) {
                        connectTeacher();
                    } else {
                        buy();
                    }
                }
                break;
            case R.id.download:
                // auth 0 blocks downloads; otherwise the catalog is fetched once, and
                // showLoadLessonCatalog opens the dialog when it arrives.
                if (lessonInfo.getAuth() == 0) {
                    Toast.makeText(getApplicationContext(), "当前课程未授权", Toast.LENGTH_SHORT).show();
                } else {
                    //下载
                    isShowDownload = true;
                    if (list.size() <= 0) {
                        loadLessonCatalogPresenter.loadLessonCatalog(lessonInfo.getId(), AndroidUtil.getDeviceId(this));
                    } else {
                        showDownloadDialog(list);
                    }
                }
                break;
            case R.id.collect_click:
                toggleCollect();
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.play_pause, R.id.full_screen})
    public void onCheckChange(CompoundButton btn, boolean b) {
        switch (btn.getId()) {
            case R.id.play_pause:
                // Any play/pause toggle clears the download flag, so a later catalog response
                // skips the over-quota check.
                isShowDownload = false;
                if (mediaPlayer != null) {
                    if (b) {
                        // Views are detached while paused and reattached in the branch below or in
                        // onRestart.
                        mediaPlayer.pause();
                        vlcVout.detachViews();
                    } else {
                        // Views are reattached here only after the saved position has been
                        // restored; before that, onEvent attaches them once buffering reaches 100.
                        if (!isNeedSetLastPlayTime && !vlcVout.areViewsAttached()) {
                            vlcVout.setVideoView(surfaceView);
                            vlcVout.attachViews();
                        }
                        mediaPlayer.play();
                    }
                } else {
                    // With no player yet, pressing play resumes the lesson's saved video from
                    // OnlineVideoPlayStateDao; with no saved state nothing happens.
                    if (!b && OnlineVideoPlayStateDao.getInstance().exist(lessonInfo.getId()) != null) {
                        OnlineVideoPlayStateDto state = OnlineVideoPlayStateDao.getInstance().exist(lessonInfo.getId());
                        url = state.getDownloadPath();
                        LogUtils.d("继续播放" + state.getLessonName());
                        // Makes setLastPlayTime seek to the lesson's saved lastSeek instead of
                        // looking it up by URL.
                        isGoOnPaly = true;
                        Message message = new Message();
                        message.what = WHAT_LOAD_VIDEO_KEY;
                        Bundle bundle = new Bundle();
                        bundle.putString(EXTRA_PLAY_URL, url);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.pause();
                        }
                    }
                }

                break;
            case R.id.full_screen:
                // Checked means full screen; back and onBackPressed leave it by clearing the box.
                if (b) {
                    landscapeConfig();
                } else {
                    portraitConfig();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 隐藏虚拟导航栏
     */
    private void hideSystemNavigationBar() {
        // IMMERSIVE_STICKY lets bars appear briefly on an edge swipe and hide again by themselves.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    /**
     * 显示弹窗
     */
    private void showLoadingDialog() {
        // A new dialog replaces the field on each load, so later dismiss calls reach only the
        // latest one.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    private void initGesture() {
        // Starts from the system brightness setting on its 0 to 255 scale, which setLight then
        // adjusts.
        light = getScreenBrightness();


        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // 手指放下屏幕的一刹那 重置所有数据
                scrollX = 0;
                scrollY = 0;
                if (timer != null) {
                    timer.cancel();
                }
                return true;
            }

            /**
             * 滑动调整音量、亮度或进度
             *
             * @param downEvent       触摸屏幕手指的坐标
             * @param currentEvent      当前手指的坐标
             * @param distanceX        本次横向滑动距离
             * @param distanceY      本次纵向滑动距离
             */
            @Override
            public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
                isMove = true;
                // distanceY is positive when the finger moves up, so scrollY grows upward; scrollX
                // is negated so it grows to the right.
                scrollY += distanceY;
                scrollX -= distanceX;
                LogUtils.d("scrollY=" + scrollY + "   " + (Math.abs(scrollY) > Math.abs(scrollX)));
                //上下滑动：右半屏调整音量，左半屏调整亮度
                if (Math.abs(scrollY) > Math.abs(scrollX)) {
                    if (Math.abs(scrollY) < 20) {
                        return false;
                    }
                    // The half of the screen is decided by where the finger first went down, not
                    // by where it is now.
                    if (downEvent.getX() > ((float) ScreenUtils.getScreenWidth() / 2)) {
                        setAudio(distanceY);
                    } else {
                        setLight(distanceY);
                    }
                } else {//左右滑动调整进度
                    if (Math.abs(scrollX) < 20) {
                        return false;
                    }
                    LogUtils.d("我要调进度" + scrollX);
                    // -distanceX is positive when moving right, which seeks forward by one step.
                    setSeekBar(-distanceX);
                }
                return true;
            }

            /**
             *  控制台的显示隐藏
             */
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // After a move, a tap starts the hide countdown if the panel is hidden; without a
                // move it toggles the panel. isMove is then cleared for the next tap.
                if (isMove) {//滑动后开始倒计时隐藏
                    if (videoControlPanel.getVisibility() == View.INVISIBLE) {
                        handler.sendEmptyMessage(WHAT_COUNT_DOWN_START);
                    }
                } else {
                    if (videoControlPanel.getVisibility() == View.INVISIBLE) {
                        videoControlPanel.setVisibility(View.VISIBLE);
                    } else {
                        videoControlPanel.setVisibility(View.INVISIBLE);
                    }

                }
                isMove = false;
                return true;
            }

            @Override
            public boolean onContextClick(MotionEvent e) {
                // Ignored in landscape; in portrait it toggles the panel like a plain tap.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return false;
                } else {
                    if (videoControlPanel.getVisibility() == View.INVISIBLE) {
                        videoControlPanel.setVisibility(View.VISIBLE);
                    } else {
                        videoControlPanel.setVisibility(View.INVISIBLE);
                    }
                }
                return true;
            }
        });
    }

    /**
     * 设置音量
     *
     * @param direction 纵向滑动距离
     */
    private void setAudio(float direction) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int maxLightness = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        LogUtils.d("max=" + maxLightness);
        // The swipe distance scales to volume steps: with max 15, a screen height of 2000 and
        // distanceY 50, 50*4/2000*15 = 1.5, which truncates to +1; very small moves round to 0.
        int offset = (int) ((direction * 4) / ScreenUtils.getScreenHeight() * maxLightness);
        currentVolume += offset;
        LogUtils.d("offset=" + offset + " currentVolume=" + currentVolume + "  direction=" + direction);
        // Clamped to 0..max before it is applied; FLAG_SHOW_UI shows the system volume bar.
        if (currentVolume > maxLightness) {
            currentVolume = maxLightness;
        }
        if (currentVolume < 0) {
            currentVolume = 0;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 获取屏幕当前亮度
     */
    public int getScreenBrightness() {
        ContentResolver contentResolver = getContentResolver();
        int defVal = 0;
        try {
            // If the setting is missing the exception is caught and 0 is returned.
            defVal = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return defVal;
    }

    /**
     * 设置屏幕亮度
     *
     * @param offset 纵向滑动距离
     */
    private void setLight(float offset) {
        // Scales the swipe onto 0..255: with a height of 2000 and an offset of 40, 40/2000*255 =
        // 5.1, so 100 becomes 105 after truncation.
        light = (int) (light + (offset / ScreenUtils.getScreenHeight()) * 255);
        if (light > 255) {
            light = 255;
        }
        if (light < 0) {
            light = 0;
        }
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // Only this window's brightness changes; the system setting is left as it is.
        localLayoutParams.screenBrightness = (light / 255f);
        getWindow().setAttributes(localLayoutParams);
        LogUtils.d("light=" + light);
    }

    /**
     * 调整进度条
     */
    private void setSeekBar(float distanceX) {


        // Each scroll event moves a fixed 1000 ms whatever its distance, clamped to
        // 0..videoLength; for example, three rightward events from 5000 ms reach 8000 ms.
        if (mediaPlayer == null) {
            return;
        }
        if (distanceX > 0) {
            currentVideoSeek += 1000;
        } else {
            currentVideoSeek -= 1000;
        }
        if (currentVideoSeek < 0) {
            currentVideoSeek = 0;
        }
        if (currentVideoSeek > videoLength) {
            currentVideoSeek = videoLength;
        }
        mediaPlayer.setTime(currentVideoSeek);
        // Recording the position as dragSeek holds off questions for STABLE_PLAY_TIME after a
        // drag.
        dragSeek = mediaPlayer.getTime();

        seekTimeTV.setVisibility(View.VISIBLE);
        seekTimeTV.setText(AndroidUtil.getMediaTime(currentVideoSeek));
        // Each call schedules its own hide 3 s later on the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        seekTimeTV.setVisibility(View.GONE);
                    }
                });
            }
        }, 3000);
    }

    /**
     * 退出全屏
     */
    private void portraitConfig() {
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Portrait gives the surface and its container a fixed 200 dp height and shows the lower
        // part of the page again.
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(200);
        surfaceView.setLayoutParams(layoutParams);
        surfaceContainer.getLayoutParams().height = DensityUtils.dp2px(200);
        bottomView.setVisibility(View.VISIBLE);
    }

    /**
     * 全屏
     */
    private void landscapeConfig() {
        // SENSOR_LANDSCAPE allows either landscape rotation; the video fills the screen and the
        // lower part of the page is hidden.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        LogUtils.d("方向=" + getResources().getConfiguration().orientation);
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(layoutParams);
        surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomView.setVisibility(View.GONE);
    }

    private void initSeekBar() {
        // Progress is in ms, because the Playing event sets the max to videoLength; the player is
        // only moved when the user lets go.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer == null) {
                    return;
                }
                mediaPlayer.setTime(seekBar.getProgress());
                LogUtils.d("setTime =" + seekBar.getProgress());
                currentTimeTV.setText(AndroidUtil.getMediaTime(seekBar.getProgress()));
                currentVideoSeek = seekBar.getProgress();
                // A bar drag counts as a drag for the question delay, the same as a gesture seek.
                dragSeek = mediaPlayer.getTime();
            }
        });
    }


    private void setSpeed() {
        // Wraps the index: from 5 (2x) a click gives 6, which becomes 0 (0.5x); the initial 2 is
        // 1x.
        if (currentSpeedIndex > speed.length - 1) {
            currentSpeedIndex -= speed.length;
        }
        speedTV.setText(getString(R.string.speed_format, speed[currentSpeedIndex]));
        // Without a player only the label changes; onResume applies the rate again after a
        // restore.
        if (mediaPlayer != null) {
            mediaPlayer.setRate(speed[currentSpeedIndex]);
        }
    }

    private void initSurfaceView() {
        // Keeps the screen on while the surface is shown.
        surfaceView.getHolder().setKeepScreenOn(true);
        // The cover stays visible until the Playing event hides it.
        GlideApp.with(this).load(lessonInfo.getCover()).into(coverIV);
        setSpeed();
        videoControlPanel.setVisibility(View.INVISIBLE);
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_PLAY_URL);
        // Local broadcasts only reach this process; the receiver is removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private void initVlc() {
        LogUtils.d("initVlc");
        // Each new player also requests the watermark, so it is set up once per player.
        loadWatermark();
        ArrayList<String> options = new ArrayList<>(1);
        // Passed to libVLC when it is created.
        options.add("--input-fast-seek");
        libVLC = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVLC);
        vlcVout = mediaPlayer.getVLCVout();
        mediaPlayer.setEventListener(this);

    }

    /**
     * Builds the Media for the current player; libVLC must exist, and for a remote non-M3U8 URL
     * videoConfig must already be parsed.
     */
    private void initMedia(boolean local, boolean isM3U8, String uri, Config config, String videoKey) {
        String path = Constants.getCacheDir();
        Media m;
        if (local) {
            m = new Media(libVLC, uri);
        } else {
            // Remote URLs are encoded before parsing; a local path is passed as is.
            m = new Media(libVLC, Uri.parse(VLCUtils.encodePath(uri)));
            if (!isM3U8) {
                // For non-M3U8 the config argument is replaced by videoConfig's own config, which
                // is also read below.
                config = videoConfig.getConfig();
                m.iniNative(videoConfig.getIndex(), videoKey);
            } else {
                m.iniNative(path, videoKey);
            }

        }

        // Struct version 3 also sets the audio flag; version 2 always uses the enFrame type, other
        // versions the config's encrypt type, and M3U8 uses enNone.
        if (!isM3U8) {
            if (config.getStructVersion() == 3) {
                m.nativeSetAudio(1);
            }
            if (config.getStructVersion() == 2) {
                m.nativeSetFlag(VideoType.enFrame.getType());
            } else {
                m.nativeSetFlag(config.getIEncryptType());
            }
        } else {
            m.nativeSetFlag(VideoType.enNone.getType());
        }
        File file = new File(path);
        // The cache directory is created if it is absent before it is handed to the Media.
        if (!file.exists()) {
            file.mkdirs();
        }
        m.nativeSetCacheDir(path);
        mediaPlayer.setMedia(m);
    }


    /**
     * Reads the lesson from the intent; the extra must be present, because every later step reads
     * lessonInfo.
     */
    private void initLessonInfo() {
        lessonInfo = getIntent().getParcelableExtra(EXTRA_LESSON_INFO);
        lessonNameTV.setText(lessonInfo.getVideo_title());
        priceTV.setText(getString(R.string.price_format, lessonInfo.getV_price()));
        collectTV.setSelected(lessonInfo.getIs_collection() == 1);
        videoTypeTV.setVisibility(lessonInfo.getIs_best() == 1 ? View.VISIBLE : View.GONE);
        // The button label follows the same branches as the go click: study, contact, or buy.
        goTV.setText(lessonInfo.getAuth() == 1 ? "立即学习" : (lessonInfo.getIs_open_android() == 0 ? "联系商家" : "立即购买"));
        // Both download views are enabled only when download is 1.
        downloadableTV.setEnabled(lessonInfo.getDownload() == 1);
        download.setEnabled(lessonInfo.getDownload() == 1);


    }

    /**
     * 显示下载弹窗
     */
    private void showDownloadDialog(ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> list) {
        // Hands the catalog and the lesson to the dialog through its arguments.
        DownloadDialog downloadDialog = new DownloadDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("DownloadDialog_EXTRA_VIDEO_RES", list);
        bundle.putParcelable("DownloadDialog_EXTRA_LESSON_INFO", lessonInfo);
        downloadDialog.setArguments(bundle);
        downloadDialog.show(getSupportFragmentManager(), "DownloadDialog");
    }

    /**
     * 联系商家
     */
    private void connectTeacher() {
        showTipsDialog();

    }

    /**
     * 购买
     */
    private void buy() {
        // Opens payment for this lesson id.
        Intent pay = new Intent(this, PayActivity.class);
        pay.putExtra("PayActivity_EXTRA_LESSON_ID", lessonInfo.getId());
        startActivity(pay);
    }

    /**
     * 点击收藏 对商品进行收藏与取消
     */
    private void toggleCollect() {
        // Requests the opposite of the current state; the local flag only flips in
        // showCollectLesson after code 0.
        collectLessonPresenter.collectLesson(lessonInfo.getIs_collection() == 1 ? 0 : 1, lessonInfo.getId()
                , LessonType.LESSON_TYPE_RECORD);
    }

    /**
     * 显示提示框
     */
    private void showTipsDialog() {
        tipsDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.DIALOG_TITLE, "联系商家");
        bundle.putString(TipsDialog.DIALOG_MSG, lessonInfo.getInfotext());
        bundle.putInt(TipsDialog.DIALOG_MSG_GRAVITY, Gravity.LEFT);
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

    /**
     * 初始化tab
     */
    private void initTabLayout() {
        // The pager creates the tabs; their titles are then set from the array, because the
        // adapter supplies none.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < discoverLesson.length; i++) {
            tabLayout.getTabAt(i).setText(discoverLesson[i]);
        }
    }

    @Override
    public void collectLessonComplete() {

    }

    @Override
    public void showCollectLesson(SimpleEntity simpleEntity) {
        // On success the local flag flips and the icon follows; any other code shows the server
        // error.
        if (simpleEntity.getCode() == 0) {
            lessonInfo.setIs_collection(lessonInfo.getIs_collection() == 0 ? 1 : 0);
            collectTV.setSelected(lessonInfo.getIs_collection() == 1);
        } else {
            UserManager.getInstance().showError(getApplicationContext(), simpleEntity);
        }
    }

    @Override
    public void loadLessonCatalogComplete() {

    }

    @Override
    public void showLoadLessonCatalog(LessonCatalogEntity lessonCatalogEntity) {
        // While the download flag is set, an over-quota school stops here without opening the
        // dialog.
        if (lessonCatalogEntity.getCode() == 0) {
            if (isShowDownload) {
                if (lessonCatalogEntity.getData().getAuth().getOverproof() == 1) {
                    Toast.makeText(getApplicationContext(), "该网校流量已经超标", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The cached catalog is replaced, so a later download click reuses this list without
            // another request.
            if (list.size() > 0) {
                list.clear();
            }
            list.addAll(lessonCatalogEntity.getData().getVideolist());
            LogUtils.d("download=" + list.size());
            showDownloadDialog(list);
        } else {
            UserManager.getInstance().showError(getApplicationContext(), lessonCatalogEntity);
        }
    }

    /**
     * Player events come from libVLC; all of them, not only time changes, pass through the
     * progress check at the end.
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        // 根据事件类型进行操作
        switch (event.type) {

            case MediaPlayer.Event.Playing:
                // Playing means a frame can be shown, so the cover is hidden and the now-known
                // length sets the total time and the bar max.
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                videoLength = mediaPlayer.getLength();
                totalTimeTV.setText(AndroidUtil.getMediaTime(videoLength));
                seekBar.setMax((int) videoLength);
                break;
            case MediaPlayer.Event.Buffering:
                LogUtils.d("缓存" + event.getBuffering());
                // On the first full buffer after a load, the saved position is restored before the
                // views are attached; setLastPlayTime clears the flag, so this runs once per load.
                if (event.getBuffering() >= 100) {
                    if (isNeedSetLastPlayTime) {
                        setLastPlayTime();
                        vlcVout.setVideoView(surfaceView);
                        vlcVout.attachViews();
                    }

                    // Resizes the surface after a new URL or a restore, once the track size is
                    // available.
                    if (isNeedMeasureSize) {
                        measureLiveSize();
                    }
                }
                break;
            case MediaPlayer.Event.EndReached:
                LogUtils.d("停止缓存" + mediaPlayer.getLength());
                break;
            default:
                break;
        }
        // Only positions greater than 0 and within the length update the UI; each update also
        // checks whether a question is due.
        if (event.getTimeChanged() != 0 && videoLength != 0 && event.getTimeChanged() <= videoLength) {
            seekBar.setProgress((int) event.getTimeChanged());
            currentVideoSeek = event.getTimeChanged();
            currentTimeTV.setText(AndroidUtil.getMediaTime(event.getTimeChanged()));
            int index = checkQANeedShow();
            if (index >= 0) {
                showQADialog(index);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters the receiver and releases the media, libVLC and the player when a player was
        // created.
        unRegisterReceiver();
        if (mediaPlayer != null) {
            mediaPlayer.getMedia().release();
            libVLC.release();
            mediaPlayer.release();
        }
        super.onDestroy();
        LogUtils.d("onDestroy");
    }

    /**
     * Builds the detail, catalog and similar-lesson pages, all sharing lessonInfo.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        ViewPagerAdapter(FragmentManager fm) {
            // Only the visible fragment is resumed; the others stay started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {

            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_LESSON_INFO, lessonInfo);
            // Index 1 is the catalog page that the go button selects for authorised lessons.
            if (i == 0) {
                LessonDetailFragment lessonDetailFragment = new LessonDetailFragment();
                lessonDetailFragment.setArguments(bundle);
                return lessonDetailFragment;
            } else if (i == 1) {
                LessonCatalogFragment lessonCatalogFragment = new LessonCatalogFragment();
                lessonCatalogFragment.setArguments(bundle);
                return lessonCatalogFragment;
            } else {
                SimilarLessonFragment similarLessonFragment = new SimilarLessonFragment();
                similarLessonFragment.setArguments(bundle);
                return similarLessonFragment;
            }
        }

        @Override
        public int getCount() {
            return discoverLesson.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the default title; initTabLayout sets the text from discoverLesson instead.
            return super.getPageTitle(position);
        }
    }

    //根据横竖屏测量视频的显示尺寸，测量失败时使用屏幕宽高
    private void measureLiveSize() {
        // The flag is cleared first, so only one resize runs per request.
        isNeedMeasureSize = false;
        if (mediaPlayer == null) {
            return;
        }
        Media.VideoTrack currentVideoTrack = mediaPlayer.getCurrentVideoTrack();
        if (currentVideoTrack != null) {
            LogUtils.d("视频测量 width:" + currentVideoTrack.width, "height:" + currentVideoTrack.height);
            int displayWidth = currentVideoTrack.width, displayHeight = currentVideoTrack.height;
            VLCUtils.Size size;
            // Landscape passes 0 and portrait passes the 200 dp height to the measure; a missing
            // track or size, or a zero area, falls back to the screen size.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                size = VLCUtils.measureVideoSize(displayWidth, displayHeight, 0);
            } else {
                size = VLCUtils.measureVideoSize(displayWidth, displayHeight, DensityUtils.dp2px(200));
            }
            if (size == null) {
                setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            } else {
                int measureVideoWidth = size.getWidth();
                int measureVideoHeight = size.getHeight();

                if (measureVideoHeight * measureVideoWidth > 0) {
                    setVideoSize(measureVideoWidth, measureVideoHeight);
                } else {
                    setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                }
            }
        } else {
            LogUtils.d("视频测量失败");
            setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }


    }

    /**
     * 更改视频宽高
     */
    private void setVideoSize(int width, int height) {
        LogUtils.d("视频width：" + width, "视频height：" + height);
        // Sets the aspect ratio as a "width:height" string, for example "1080:608", together with
        // the output window and the view size.
        mediaPlayer.setAspectRatio(width + ":" + height);
        vlcVout.setWindowSize(width, height);
        // The cast requires the surface's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        lp.height = height;
        lp.width = width;
        surfaceView.setLayoutParams(lp);
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity localVideoAuthEntity) {
        // The play key comes from the first auth entry together with the parsed config; a new
        // player is created if needed, otherwise views are detached and the media replaced.
        if (localVideoAuthEntity.getCode() == 0) {
            videoPlayKey = VLCUtils.getOnlineVideoPlayKey(localVideoAuthEntity.getData().get(0).getAuthCode(), videoConfig.getConfig(), getApplicationContext());
            if (mediaPlayer == null) {
                initVlc();
                initMedia(false, false, url, videoConfig.getConfig(), videoPlayKey);
            } else {
                vlcVout.detachViews();
                initMedia(false, false, url, videoConfig.getConfig(), videoPlayKey);
            }
            LogUtils.d("vlc初始化完成" + url);
            // Makes the next full buffering restore the position and attach the views.
            isNeedSetLastPlayTime = true;
            // Starts through the checkbox; the receiver's earlier pause() ensures the box changes
            // and the listener fires.
            play();
        } else {
            UserManager.getInstance().showError(getApplicationContext(), localVideoAuthEntity);
        }
    }

    @Override
    public void showLoadLocalVideoAuthInfoError(String error) {

    }

    /**
     * 设置上次播放的位置
     */
    private void setLastPlayTime() {
        // A resume from the play button seeks to the lesson's saved position; otherwise a state
        // saved for this URL without its query is used when its lastSeek is above 0.
        if (OnlineVideoPlayStateDao.getInstance().exist(lessonInfo.getId()) != null && isGoOnPaly) {
            mediaPlayer.setTime(OnlineVideoPlayStateDao.getInstance().exist(lessonInfo.getId()).getLastSeek());
            isGoOnPaly = false;
            LogUtils.d("开启继续播放" + mediaPlayer.getTime());
        } else {
            OnlineVideoPlayStateDto e = OnlineVideoPlayStateDao.getInstance().findByPath(url.split("\\?")[0]);
            if (e != null && e.getLastSeek() > 0) {
                mediaPlayer.setTime(e.getLastSeek());
            }
        }
        // Cleared in both branches, so the restore happens once per load and onCheckChange may
        // reattach views from now on.
        isNeedSetLastPlayTime = false;

    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {
        // Closes the loading dialog once the auth request finishes.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    private void loadWatermark() {
        // The watermark is requested for the logged-in user's school and uid.
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        watermarkPresenter.loadWatermark(loginUser.getAboutSchoolId(), loginUser.getUid());
    }

    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {
        // Stores the watermark through WaterUtil before showing it.
        if (watermarkEntity.getCode() == 0) {
            WaterDto saveWater = watermarkEntity.getData();
            WaterUtil.get().saveWater(saveWater);
            showWater(saveWater);
        } else {
            UserManager.getInstance().showError(getApplicationContext(), watermarkEntity);
        }
    }

    private void showWater(WaterDto waterDto) {
        // An updated watermark skips Glide's disk and memory caches so the new image is fetched;
        // otherwise a cached copy may be used.
        if (waterDto.isUpdate()) {
            LogUtils.d("显示新水印");
            // Glide refuses loads for an activity that is finishing or destroyed, so the load is
            // skipped then.
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(watermarkIV);
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl()).into(watermarkIV);
            }
        }
        // A null opacity or interval becomes 0.
        int type = waterDto.getIs_fix_watermark();
        initWater(type
                , waterDto.getOpacity() == null ? 0 : waterDto.getOpacity()
                , waterDto.getInterval() == null ? 0 : waterDto.getInterval());
        watermarkIV.start();
        LogUtils.d("水印=" + waterDto.getWatermarkUrl() + "  type=" + type);
    }

    private void initWater(int waterType, int alpha, int interval) {
        LogUtils.d("waterType:" + waterType, "alpha:" + alpha + "interval:" + interval);
        // Maps the integer type to a WaterType.
        if (WaterType.FLOAT_TYPE.getWaterType() == waterType) {
            watermarkIV.init(WaterType.FLOAT_TYPE, alpha, interval);
        } else if (WaterType.FIXED_TYPE.getWaterType() == waterType) {
            watermarkIV.init(WaterType.FIXED_TYPE, alpha, interval);
        } else if (WaterType.MARQUEE.getWaterType() == waterType) {
            watermarkIV.init(WaterType.MARQUEE, alpha, interval);
        } else if (WaterType.NONE.getWaterType() == waterType) {
            watermarkIV.init(WaterType.NONE, alpha, interval);
        } else if (WaterType.EVERY_WHERE.getWaterType() == waterType) {
            watermarkIV.init(WaterType.EVERY_WHERE, alpha, interval);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // isPlay is set only by a state restore; the play call waits for the next layout so the
        // surface exists, then reapplies the saved speed.
        if (isPlay) {
            surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    play();
                    mediaPlayer.setRate(speed[currentSpeedIndex]);
                    LogUtils.d("生命周期 onResume");
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("rateIndex", currentSpeedIndex);
        // playState records whether a player existed, which decides whether the restore rebuilds
        // it.
        outState.putBoolean("playState", mediaPlayer != null);
        outState.putLong("seek", currentVideoSeek);
        outState.putString("url", url);
        outState.putString("videoPlayKey", videoPlayKey);
        outState.putParcelable("videoConfig", videoConfig);
        LogUtils.d("生命周期 保存进度" + currentVideoSeek);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onStart and before onResume, so the player rebuilt here is ready when
        // onResume calls play().
        currentSpeedIndex = savedInstanceState.getInt("rateIndex");
        isPlay = savedInstanceState.getBoolean("playState");

        setSpeed();

        if (isPlay) {
            // The player and media are rebuilt from the saved URL, key and config.
            currentVideoSeek = savedInstanceState.getLong("seek");
            url = savedInstanceState.getString("url");
            videoPlayKey = savedInstanceState.getString("videoPlayKey");
            videoConfig = savedInstanceState.getParcelable("videoConfig");
            initVlc();

            if (VLCUtils.isM3U8(url)) {
                initMedia(false, true, url, null, "");
            } else {
                initMedia(false, false, url, videoConfig.getConfig(), videoPlayKey);
            }
            // The surface is resized again for the new orientation once buffering completes.
            isNeedMeasureSize = true;
        }
        LogUtils.d("生命周期 读取进度" + currentVideoSeek + isPlay);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Pauses through the checkbox and detaches the views, then saves the position for a
            // later resume.
            pause();
            vlcVout.detachViews();
        }
        savePlayTime();
        LogUtils.d("生命周期 onPause");
    }

    private void savePlayTime() {

        // Saves nothing without a player; otherwise it writes the key, position, lesson, URL and
        // time.
        if (mediaPlayer == null) {
            return;
        }
        //每次切换时将时间保存到数据库
        OnlineVideoPlayStateDto onlineVideoPlayStateDto = new OnlineVideoPlayStateDto();
        onlineVideoPlayStateDto.setKey(videoPlayKey);
        onlineVideoPlayStateDto.setLastSeek(currentVideoSeek);
        onlineVideoPlayStateDto.setLessonId(lessonInfo.getId());
        onlineVideoPlayStateDto.setLessonName(lessonInfo.getVideo_title());
        String path = url;
        // Builds a short video name from the URL: for ".../abc_123.mp4?x=1" the last segment is
        // "abc_123.mp4?x=1", the query is dropped, and the text after the last underscore,
        // "123.mp4", is kept.
        String[] split = path.split("/");
        if (split.length > 0) {
            path = split[split.length - 1];
            String[] strings = path.split("\\?");
            if (strings.length > 0) {
                path = strings[0];
            }
            path = path.split("_")[path.split("_").length - 1];
            String[] split1 = path.split(".");
            if (split1.length > 0) {
                path = split1[0];
            }
        }
        LogUtils.d("保存进度 videoName:" + path);
        onlineVideoPlayStateDto.setVideoName(path);
        //将？后面的参数去掉
        onlineVideoPlayStateDto.setPath(url.split("\\?")[0]);
        onlineVideoPlayStateDto.setDownloadPath(url);
        onlineVideoPlayStateDto.setTime(System.currentTimeMillis());

        OnlineVideoPlayStateDao.getInstance().insert(onlineVideoPlayStateDto);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a restart the views are reattached and playback resumes only if a player output
        // exists.
        if (vlcVout != null) {
            vlcVout.setVideoView(surfaceView);
            vlcVout.attachViews();
            play();
        }
        LogUtils.d("生命周期 onRestart");
    }

    @Override
    public void onBackPressed() {
        // In full screen, back first leaves full screen instead of closing the page.
        if (fullScreenCB.isChecked()) {
            fullScreenCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 检测是否满足难题的条件
     */
    private int checkQANeedShow() {
        // Returns the first question that is due, or -1; a question is due when playback is over
        // 10 s past the last drag, it is not yet answered, no dialog is open, and the time falls
        // in its 1 s window.
        for (int i = 0; i < qaInfos.size(); i++) {
            QADto qaInfo = qaInfos.get(i);
            long showtime = qaInfo.getShowtime();
            long currentTime = mediaPlayer.getTime();

            if (currentTime > dragSeek + STABLE_PLAY_TIME && !qaInfo.isShow() && !isQADialogShowing) {
                // Show times are in seconds; for a show time of 30 the window is 30000 to 31000
                // ms, and a drag to 29000 ms pushes the earliest allowed time to 39000, so that
                // question is skipped.
                if (currentTime >= showtime * 1000 && currentTime <= showtime * 1000 + QA_OFFSET_TIME) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void showQADialog(int index) {
        LogUtils.d("显示弹窗" + index + "  " + qaInfos.get(index).isShow());
        // Set before the dialog opens, so later time events cannot open a second one.
        isQADialogShowing = true;
        QADto qaInfo = qaInfos.get(index);
        QuestionDialog questionDialog = new QuestionDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaInfo);
        questionDialog.setArguments(bundle);
        questionDialog.setOnAnswerCheckListener(new QuestionDialog.OnAnswerCheckListener() {
            @Override
            public void result(boolean success) {
                // On an answer, playback resumes; a wrong answer rewinds to backtime seconds and
                // leaves the question able to appear again, while a right answer marks it shown
                // for good.
                isQADialogShowing = false;
                play();
                if (!success) {
                    mediaPlayer.setTime(qaInfo.getBacktime() * 1000L);
                } else {
                    //解决一直弹窗的问题
                    qaInfo.setShow(true);
                }
            }
        });
        questionDialog.show(getSupportFragmentManager(), "QAInfoDialog");
        // Pauses after the dialog is shown; the answer listener resumes playback.
        pause();
    }

    @Override
    public void showLoadQuestion(QAEntity qaEntity) {
        // Stores the fetched questions in VideoKeyDao; qaInfos is filled from there when the
        // request completes.
        if (qaEntity.getCode() == 0) {
            if (qaEntity.getData() != null) {
                VideoKeyDao.getInstance().insertAll(qaEntity.getData());
            }
        }
    }

    @Override
    public void showLoadQuestionComplete() {
        // Reloads from the DAO by the current video key, so questions stored earlier are used even
        // when this request returned nothing.
        if (qaInfos.size() > 0) {
            qaInfos.clear();
        }
        // Requires a parsed videoConfig, which exists only for non-M3U8 videos.
        List<QADto> videoKeyDtos = VideoKeyDao.getInstance().findByVideoKey(videoConfig.getConfig().getVideoKey());
        if (videoKeyDtos != null && videoKeyDtos.size() > 0) {
            qaInfos.addAll(videoKeyDtos);
        }
    }

    @Override
    public void loadWatermarkComplete() {

    }
}

/*
 * Plays one course video full screen, using ExoPlayer when the launching intent marks it as MP4
 * and libVLC otherwise, with the VLC media set up for native decryption from a key and a per-file
 * config. initViews reads the intent, asks the video presenter for an authorization check, builds
 * the chosen player, schedules the control panel to hide and, for a logged-in online user, loads a
 * watermark. Progress reaches the UI from VLC time-change events or from an 800 ms handler poll
 * for ExoPlayer; each update refreshes the seek bar and currentVideoSeek and may pop a quiz dialog
 * that pauses playback until answered. The playback position is saved on pause and restored once
 * per media load, guarded by isNeedSetLastPlayTime. Touch gestures change volume, brightness or
 * position, and taps slide the control bars in and out.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovia.newyunketang.CSDConstant;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerVideoPlayComponent;
import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.presenter.QuestionContract;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.presenter.WatermarkContract;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CacheDiskUtils;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.ScreenshotUtil;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.VLCUtils;
import com.brarovia.newyunketang.utils.VideoCacheUtil;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.Config;
import com.brarovia.video.I;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dao.OnlineVideoPlayStateDao;
import com.brarovia.video.dao.VideoKeyDao;
import com.brarovia.video.dao.WaterDao;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoConfig;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.enums.WaterType;
import com.brarovia.video.utils.GetKeyFromUrl;
import com.brarovia.video.utils.LessonUtil;
import com.brarovia.video.utils.WaterUtil;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VideoType;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view for the watermark, question and video presenters, which call back into the
 * show… and …Complete methods, and as the libVLC event listener. Exactly one of mediaPlayer (VLC)
 * and player (ExoPlayer) is created in initViews, and most playback methods branch on which one is
 * non-null.
 */
public class VideoPlayActivity extends BaseActivity implements MediaPlayer.EventListener, WatermarkContract.View, QuestionContract.View, VideoContract.View {

    /**
     * Filled by initInjector through the Dagger component. initViews calls videoPresenter straight
     * away, so injection must be complete before initViews runs.
     */
    @Inject
    WatermarkPresenter watermarkPresenter;
    @Inject
    QuestionPresenter questionPresenter;
    @Inject
    VideoPresenter videoPresenter;

    @BindView(R.id.top_control_view)
    View topControlView;
    @BindView(R.id.bottom_control_view)
    View bottomControlView;
    @BindView(R.id.locker)
    CheckBox lockerCB;
    @BindView(R.id.buffering_container)
    View bufferingContainer;
    @BindView(R.id.video_control_panel)
    View videoControlPanel;
    @BindView(R.id.progress)
    BGAProgressBar bufferingProgress;
    @BindView(R.id.play_pause)
    AppCompatCheckBox togglePlayCB;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.surface_view)
    TextureView textureView;
    @BindView(R.id.watermark)
    WaterView watermarkIV;
    @BindView(R.id.seek_time)
    TextView seekTimeTV;
    @BindView(R.id.total_time)
    TextView totalTimeTV;
    @BindView(R.id.current_time)
    TextView currentTimeTV;
    @BindView(R.id.iv_video_play_screenshot)
    ImageView iv_video_play_screenshot;
    /**
     * Distance in pixels that the top and bottom bars slide off screen; set to 58 dp in initViews
     * and used by animShow and animHide.
     */
    private int controlViewHeight;

    /**
     * Milliseconds used both as the start delay of the auto-hide animation and as the time the
     * seek label stays visible after a horizontal swipe.
     */
    private final int HIDE_CONTROL_TIME = 3000;
    /**
     * Set true when the show animation ends and false when the hide animation ends; a single tap
     * reads it to choose which way to animate.
     */
    private boolean isControlPanelShow = true;
    /**
     * Cleared on every touch down and set again when the hide animation ends. While it is false,
     * VLC Buffering events are skipped entirely, which also skips the one-time position restore
     * and the video size measurement that happen at 100 %.
     */
    private boolean isNeedShowBuffering = true;
    /**
     * Holds the pending delayed hide animation so that a tap or a seek bar drag can cancel it.
     */
    private AnimatorSet animHideDelay;
    /**
     * Created the first time the right panel opens and reused after that; its listeners are
     * reassigned on every open.
     */
    private RightVideoControlDialog rightVideoControlDialog;
    /**
     * Defaults to true when the extra is missing and is switched to false when an online video is
     * picked from the right panel. It selects which table progress is saved to and restored from.
     */
    private boolean isLocalVideo;
    private boolean isMp4;
    /**
     * Local file path or online URL. For online videos the part before "?" is the key under which
     * progress is looked up.
     */
    private String videoPath;
    /**
     * Decryption key handed to Media.iniNative; it is replaced when a local video is picked or a
     * later authorization response arrives.
     */
    private String key;
    private long lessonId;
    private LoadingDialog loadingDialog;

    /**
     * Set in initMedia only when the config's struct version is at least the stream type; both the
     * question request and the local question lookup use it.
     */
    private String videoKey;
    private int videoId = -1;
    /**
     * Last known position in milliseconds. Progress updates and swipe seeks write it, savePlayTime
     * stores it, and onRestart seeks the ExoPlayer back to it.
     */
    private long currentVideoSeek;
    /**
     * Length in milliseconds; stays 0 until VLC reports Playing or ExoPlayer starts, and onEvent
     * skips progress updates while it is 0.
     */
    private long videoLength;
    /**
     * Applied to each new VLC player in initVlc and changed from the right panel's speed listener.
     */
    private float speed = 1.0f;
    /**
     * Questions for the current videoKey, replaced in showLoadQuestionComplete. Their isShow flag
     * marks the ones already answered correctly.
     */
    private ArrayList<QADto> qaInfos = new ArrayList<>();
    /**
     * Width in milliseconds of the window after a question's show time in which it can trigger; a
     * show time of 30 s triggers between 30000 and 31000 ms.
     */
    private final int QA_OFFSET_TIME = 1000;
    /**
     * Questions are only checked once playback is more than this many milliseconds past dragSeek;
     * after a drag to 25 s a question at 30 s needs a position above 35000 ms, so it is skipped.
     */
    private final int STABLE_PLAY_TIME = 10000;
    private boolean isM3U8;
    /**
     * Comes from the intent or, for an online .vep video picked later, from GetKeyFromUrl on a
     * background thread; initMedia and the authorization handler read its Config.
     */
    private VideoConfig videoConfig;
    /**
     * Main-looper handler that receives the error codes GetKeyFromUrl sends and the ExoPlayer
     * progress tick.
     */
    private Handler handler;
    /**
     * Message code for the ExoPlayer progress poll, handled in initHandler.
     */
    private final int WHAT_UPDATE_TIME = 201;
    //OpenGl
    private MediaPlayer mediaPlayer;
    /**
     * Video output of the VLC player; it can only be attached once the TextureView's surface
     * texture exists.
     */
    IVLCVout vlcVout;
    private LibVLC libVLC;

    //Exo
    private SimpleExoPlayer player;
    /**
     * Kept as a single instance so onDestroy can remove the same listener it added.
     */
    CSDEventListener csdEventListener = new CSDEventListener();

    /**
     * When true, the next ready point (VLC buffering reaching 100 % or ExoPlayer starting)
     * restores the saved position; setLastPlayTime clears it and each media change sets it again.
     */
    private boolean isNeedSetLastPlayTime = true;
    /**
     * While true, an authorization response only checks for expiry; once the first request
     * completes, later responses also rebuild the key and the media.
     */
    private boolean isFirstCheckAuth = true;
    private GestureDetector gestureDetector;
    /**
     * Set by scroll gestures and seek bar drags; onStopTrackingTouch reads it to decide whether to
     * restart the auto-hide.
     */
    private boolean isMove = false;
    /**
     * Tracks whether the locker box is faded in; updated only when the locker or show/hide
     * animations end.
     */
    private boolean isLockerShow = true;
    /**
     * Per-gesture scroll totals in pixels, reset in onDown; scrollY grows upward and scrollX grows
     * rightward.
     */
    private float scrollY;
    private float scrollX;
    /**
     * Brightness kept in the 0–255 range, seeded from the system setting and changed by left-side
     * vertical swipes.
     */
    private int light;

    @Override
    protected void initInjector() {
        // Each module receives this activity as its view, so presenter callbacks come back to the
        // show methods below.
        DaggerVideoPlayComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .watermarkModule(new WatermarkModule(this))
                .questionModule(new QuestionModule(this))
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
    }

    /**
     * 在这里做初始化
     */
    @Override
    protected void initViews() {
        // The handler must exist before anything that may post to it, such as the ExoPlayer
        // listener or GetKeyFromUrl.
        initHandler();
        hideSystemNavigationBar();  //隐藏虚拟导航栏
        light = getScreenBrightness();
        LogUtils.d("系统当前亮度=" + light);
        //往上移动的距离
        controlViewHeight = DensityUtils.dp2px(58);
        // When isLocalVideo is missing the activity assumes a local file; the remaining extras
        // default to false, null or -1.
        isLocalVideo = getIntent().getBooleanExtra("isLocalVideo", true);
        videoPath = getIntent().getStringExtra("videoPath");
        key = getIntent().getStringExtra("key");
        isM3U8 = getIntent().getBooleanExtra("isM3U8", false);
        isMp4 = getIntent().getBooleanExtra("isMp4", false);
        videoConfig = getIntent().getParcelableExtra("videoConfig");
        videoId = getIntent().getIntExtra("videoId", -1);
        // Reads a long extra and, when none is stored under that name, the int extra of the same
        // name, so both int and long lesson ids work; -1 when neither is present.
        lessonId = getIntent().getLongExtra("lessonId", getIntent().getIntExtra("lessonId", -1));

        //校验课程的视频授权
        videoPresenter.loadLocalVideoAuthInfo(null, String.valueOf(lessonId), AndroidUtil.getDeviceId(getApplicationContext()), "1");
        // The authorization request just sent returns through showLoadLocalVideoAuthInfo while
        // isFirstCheckAuth is still true, so it can only close the activity on expiry. The surface
        // listener is set up here, before the player is built, so the VLC output attaches when the
        // texture becomes available.
        initSurfaceView();//初始化播放器的画布
        initSeekBar();//初始化拖动条
        // The MP4 flag picks ExoPlayer; everything else goes through libVLC, where initMedia
        // configures decryption before play.
        if (isMp4) {
            initEXOPlayer();//初始化解播放器
            initExoMedia();//初始化播放器的视频文件
            playExo();//播放视频
        } else {
            initVlc();
            play();
        }
        // The freshly built set starts hidden animation after HIDE_CONTROL_TIME, so the controls
        // are visible for the first three seconds.
        animHideDelay().start();//将控制板延迟消失
        // The watermark is shown only for an online login, not an offline one. For MP4 playback
        // initEXOPlayer has already requested the watermark without this check.
        if (UserManager.getInstance().isLogin()&&!OutLineLoginUtils.getInstance().isLogin()) {//如果用户已经登录，才会有水印
            loadWatermark();//加载水印
        }
        // onTouchEvent hands every event to this detector, so it must exist before the first
        // touch.
        initGesture();//初始化手势
    }

    @Override
    public void resetScreenShot() {
        if(TextUtils.equals(CSDConstant.OPEN_RIPPING,"1")) {
            if (1==CSDConstant.SCREENSHOTENABLE) {
                iv_video_play_screenshot.setVisibility(View.VISIBLE);
            } else {
                iv_video_play_screenshot.setVisibility(View.GONE);
            }
        }else{
            iv_video_play_screenshot.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.go_right_control_panel,R.id.iv_video_play_screenshot})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                finish();
                break;
            case R.id.go_right_control_panel:
                initRightPanel();
                break;
            case R.id.iv_video_play_screenshot:
                LogUtils.d("点击了截屏按钮");
                if(textureView!=null) {
                    // TextureView can return the frame it is currently displaying as a bitmap,
                    // which is what gets saved.
                    Bitmap bitmap = textureView.getBitmap();
                    String path = ScreenshotUtil.Companion.get().saveBitmap(bitmap);
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            // The title passed is the text from the last "/" onward, slash
                            // included; a path ending in "/a/shot.png" gives "/shot.png".
                            MediaStore.Images.Media.insertImage(getContentResolver(), path, path.substring(path.lastIndexOf("/"), path.length()), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    ToastUtil.getToast().show(getApplicationContext(),"屏幕捕获成功");
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.play_pause, R.id.locker})
    public void onCheckedChange(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.play_pause:
                if (mediaPlayer != null) {
                    if (checked) {
                        pause();
                    } else {
                        play();
                    }
                } else if (player != null) {
                    if (checked) {
                        pauseExo();
                    } else {
                        playExo();
                    }
                }
                break;
            case R.id.locker:
                // Despite the locker's name, this slides the whole control panel in or out,
                // choosing the direction from isLockerShow.
                if (isLockerShow) {
                    animHide().start();
                } else {
                    animShow().start();
                }
                break;
        }
    }

    private void initHandler() {
        // Only one handler is created, even if this is called again.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // These codes come from GetKeyFromUrl, which receives this handler; each
                        // shows a long toast and closes the player.
                        case I.Handler.ERROR_UPGRADE_APP: //需要更新播放器
                            Toast.makeText(getApplicationContext(), "请升级您的播放器以支持播放该文件", Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        case I.Handler.ERROR_DEGRADE_APP: //需要降级播放器
                            Toast.makeText(getApplicationContext(), "请降级您的播放器以支持播放该文件", Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        case I.Handler.NET_WORK_ERROR: //网络连接失败
                            Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        case I.Handler.URL_WRONG: //非法视频链接
                            Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        // Empty messages carry arg1 0 and reschedule the 800 ms poll; the message
                        // sent when ExoPlayer stops playing has arg1 -1 and is not rescheduled.
                        // Each tick copies the ExoPlayer position into the seek bar, the buffering
                        // bar, currentVideoSeek and the time label, then checks for a question.
                        case WHAT_UPDATE_TIME:
                            if (msg.arg1 >= 0 && player != null) {
                                seekBar.setProgress((int) player.getCurrentPosition());
                                bufferingProgress.setProgress((int) player.getCurrentPosition());
                                currentVideoSeek = player.getCurrentPosition();
                                currentTimeTV.setText(AndroidUtil.getMediaTime(player.getCurrentPosition()));
                                int position = checkQANeedShow();
                                if (position >= 0) {
                                    showQADialog(position);
                                }
                                sendEmptyMessageDelayed(WHAT_UPDATE_TIME, 800);
                            }
                            break;
                    }
                }
            };
        }
    }

    private void initGesture() {
        // Scroll direction and screen half pick the action, and taps toggle the controls; the
        // locker disables scroll actions and reduces taps to fading the locker.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Scroll totals restart with each new gesture. Returning true lets the detector
                // keep reporting scroll and tap events for this gesture.
                scrollX = 0;
                scrollY = 0;
                isNeedShowBuffering = false;
                return true;
            }


            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // When the locker is checked, scrolls do nothing.
                if (lockerCB.isChecked()) {
                    return false;
                }
                // GestureDetector reports the previous position minus the current one, so
                // distanceY is positive for an upward move; subtracting distanceX makes scrollX
                // positive for a rightward move.
                scrollY = scrollY + distanceY;
                scrollX = scrollX - distanceX;
                LogUtils.d("scrollY=" + scrollY);
                isMove = true;
                // The dominant axis decides the action, with a 20 px dead zone: after 15 px up and
                // 5 px right nothing happens yet.
                if (Math.abs(scrollY) > Math.abs(scrollX)) {
                    if (Math.abs(scrollY) < 20) {
                        return false;
                    }
                    // The right half changes volume and the left half brightness; each step uses
                    // this event's distanceY, not the running total.
                    if (e1.getX() > ScreenUtils.getScreenWidth() / 2.0f) {
                        setAudio(distanceY);//设置音量
                    } else {
                        setLight(distanceY);
                    }
                } else {
                    if (Math.abs(scrollX) < 20) {
                        return false;
                    }
                    LogUtils.d("我要调进度" + scrollX);
                    // The sign is flipped so that a rightward move is positive and steps forward;
                    // each event moves one second regardless of distance.
                    setSeekBar(-distanceX);//设置seekbar的拖动
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (animHide().isRunning() || animShow().isRunning()) {
                    return true;
                }
                // With the screen locked, a tap only fades the locker in or out.
                if (lockerCB.isChecked()) {
                    if (isLockerShow) {
                        hideLocker();
                    } else {
                        showLocker();
                    }
                } else {
                    // A visible panel is hidden at once and the pending delayed hide is cancelled;
                    // a hidden panel is shown and a new three-second hide is started.
                    if (isControlPanelShow) {
                        animHide().start();
                        if (animHideDelay != null) {
                            animHideDelay.setStartDelay(0);
                            animHideDelay.cancel();
                        }
                    } else {
                        animShow().start();
                        animHideDelay = animHideDelay();
                        animHideDelay.start();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        pause();
                    } else {
                        play();
                    }
                    return true;
                } else if (player != null) {
                    if (player.isPlaying()) {
                        pauseExo();
                    } else {
                        playExo();
                    }
                }
                return false;
            }

        });

    }

    /**
     * Restores the saved position once per media load and clears the flag whether or not anything
     * was applied. Local videos seek VLC only while it is playing and seek ExoPlayer
     * unconditionally. Online videos touch only VLC and, with no saved record, jump to 100 ms.
     */
    private void setLastPlayTime() {
        LogUtils.d("我要设置时间1");
        if (isLocalVideo) {
            LocalVideoDto videoDto = LocalVideoDao.getInstence().findLocalVideoByPath(videoPath);
            if (videoDto != null && mediaPlayer != null && mediaPlayer.isPlaying()) {
                LogUtils.d("我要设置时间2:" + videoDto.getLastSeek());
                mediaPlayer.setTime(videoDto.getLastSeek());
            } else if (player != null && videoDto != null) {
                player.seekTo(videoDto.getLastSeek());
            }
        } else {
            // Records are keyed by the URL without its query string; "a/v.vep?t=1" is looked up as
            // "a/v.vep".
            OnlineVideoPlayStateDto onlineVideoPlayStateDto = OnlineVideoPlayStateDao.getInstance().findByPath(videoPath.split("\\?")[0]);
            if (onlineVideoPlayStateDto != null) {
                LogUtils.d("播放过的视频，设置进度=" + onlineVideoPlayStateDto.getLastSeek());
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.setTime(onlineVideoPlayStateDto.getLastSeek());
                }
            } else {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.setTime(100);
                }
            }
        }
        isNeedSetLastPlayTime = false;
    }

    /**
     * 隐藏虚拟按键
     */
    private void hideSystemNavigationBar() {
        // Sticky immersive mode lets a swipe reveal the bars briefly; the right panel re-applies
        // these flags when it closes.
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(option);
    }

    private void loadWatermark() {
        // The result comes back through showWatermark, then loadWatermarkComplete displays the
        // newest stored watermark.
        UserInfo user = UserManager.getInstance().getLoginUser();
        watermarkPresenter.loadWatermark(user.getAboutSchoolId(), user.getUid());
    }

    /**
     * 播放OpenGl的Vlc
     */
    private void play() {
        // Needs the VLC player to exist; the box is unchecked to show the playing state.
        mediaPlayer.play();
        togglePlayCB.setChecked(false);
    }

    /**
     * 暂停OpenGl的Vlc
     */
    private void pause() {
        mediaPlayer.pause();
        togglePlayCB.setChecked(true);
    }

    /**
     * 播放Exo的Mp4
     */
    private void playExo() {
        if (player != null) {
            LogUtils.d("exo 播放");
            // With playWhenReady set, ExoPlayer starts as soon as the prepared source is ready, or
            // resumes if it already is.
            player.setPlayWhenReady(true);
            int playbackState = player.getPlaybackState();
            togglePlayCB.setChecked(false);
        }
    }

    /**
     * 暂停Exo的Mp4
     */

    private void pauseExo() {
        if (player != null) {
            LogUtils.d("exo 暂停");
            // Clearing playWhenReady pauses without releasing the prepared source.
            player.setPlayWhenReady(false);
            int playbackState = player.getPlaybackState();
            togglePlayCB.setChecked(true);
        }
    }

    private void initSurfaceView() {
        // Keeping the screen on ties the wake state to the visible video view.
        textureView.setKeepScreenOn(true);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The VLC output is attached only once the surface texture exists; attachView
                // returns quietly on every other call until then.
                attachView();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Listener for ExoPlayer events; only the playing-state change drives the UI.
     */
    class CSDEventListener implements Player.EventListener {

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            LogUtils.d(error);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // When playback starts it sets the duration, restores the saved position once, sizes
            // the view and starts the 800 ms progress poll.
            if (isPlaying) {
                initTotalTime();
                if (isNeedSetLastPlayTime) {
                    setLastPlayTime();
                }
                measureLiveSize();
                handler.sendEmptyMessageDelayed(WHAT_UPDATE_TIME, 800);
            } else {
                Message message = new Message();
                message.what = WHAT_UPDATE_TIME;
                message.arg1 = -1;
                handler.sendMessage(message);
            }
        }
    }

    private void initSeekBar() {
        // The bar's maximum is the video length in milliseconds, so its progress is a position in
        // milliseconds.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; programmatic progress changes update it
                // where they are made.
                if (!isDestroyed() && currentTimeTV != null) {//确定拖动的是用户
                    if (fromUser) {
                        currentTimeTV.setText(AndroidUtil.getMediaTime(seekBar.getProgress()));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses while the thumb is held and resumes on release.
                if (isMp4) {
                    pauseExo();
                } else {
                    pause();
                }
                isMove = true;
                LogUtils.d("isMove=" + isMove, "  isControlPanelShow=" + isControlPanelShow);
                // A pending auto-hide is cancelled so that the controls stay visible while
                // dragging.
                if (isControlPanelShow && animHideDelay != null) {
                    animHideDelay.setStartDelay(0);
                    animHideDelay.cancel();
                }
                LogUtils.d("isMove=" + isMove, "  isControlPanelShow=" + isControlPanelShow);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the player seeks to the thumb position. dragSeek records where
                // playback landed, which keeps questions quiet for the next ten seconds.
                if (isMp4) {
                    playExo();
                    if (player != null) {
                        player.seekTo(seekBar.getProgress());
                        dragSeek = player.getContentPosition();
                    }

                } else {
                    play();
                    //设置视频播放进度
                    mediaPlayer.setTime(seekBar.getProgress());
                    dragSeek = mediaPlayer.getTime();
                }
                LogUtils.d("setTime =" + seekBar.getProgress());
                currentTimeTV.setText(AndroidUtil.getMediaTime(seekBar.getProgress()));
                LogUtils.d("isMove=" + isMove, "  isControlPanelShow=" + isControlPanelShow);
                // The auto-hide restarts only if the top bar is still visible after the drag.
                if (isMove && topControlView.getVisibility() == View.VISIBLE) {
                    animHideDelay().start();
                    LogUtils.e("滑动过，请求3s后隐藏");
                }
            }
        });
    }

    private void showLoadingDialog() {
        // A new dialog is created on each call; it is dismissed when an authorization request
        // completes or directly by the online-video branches.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }


    private void initRightPanel() {
        // The dialog's arguments are built once, from the video type and a boolean copied from the
        // matching intent extra.
        if (rightVideoControlDialog == null) {
            rightVideoControlDialog = new RightVideoControlDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("RightVideoControlDialog_EXTRA_VIDEO_TYPE", isLocalVideo);
            if (isLocalVideo) {
                bundle.putBoolean("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH", getIntent().getBooleanExtra("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH", false));
            } else {
                bundle.putBoolean("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", getIntent().getBooleanExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", false));
            }

            rightVideoControlDialog.setArguments(bundle);
        }
        // The speed choice is stored for future VLC players and applied to whichever player is
        // active.
        rightVideoControlDialog.setOnSpeedChangeListener(new RightVideoControlDialog.OnSpeedChangeListener() {
            @Override
            public void speed(float value) {
                speed = value;
                if (mediaPlayer != null) {
                    mediaPlayer.setRate(value);
                } else if (player != null) {
                    player.setPlaybackParameters(new PlaybackParameters(value));
                }
            }
        });
        rightVideoControlDialog.setSelectPath(videoPath);
        rightVideoControlDialog.setOnLocalVideoClickListener(new RightVideoControlDialog.OnLocalVideoClickListener() {
            // Saves progress for the current video, then derives the new key from the lesson's
            // auth code and a Config filled from the file's header bytes. Playback is rebuilt with
            // the player chosen at launch, since isMp4 is not changed here; VLC needs its output
            // detached before the new media is set.
            @Override
            public void onClick(LocalVideoDto dto, LocalLessonDto lessonDto) {
                savePlayTime();
                videoPath = dto.getPath();
                Config videoConfig = new Config();
                String authCode = lessonDto.getAuthCode();
                byte[] fileBytes = NativeFile.getFileByte(videoPath, videoConfig);
                key = VLCUtils.getOnlineVideoPlayKey(authCode, videoConfig, VideoPlayActivity.this);
                isNeedSetLastPlayTime = true;
                if (isMp4) {
                    initExoMedia();
                    playExo();
                } else {
                    detachView();
                    initMedia();
                    play();
                }
            }
        });
        rightVideoControlDialog.setOnOnlineVideoClickListener(new RightVideoControlDialog.OnOnlineVideoClickListener() {
            @Override
            public void click(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo) {
                // Saves progress for the current video, switches to online mode and shows the
                // loading dialog until the new source is ready.
                savePlayTime();
                videoPath = LessonUtil.getRealUrl(videoInfo);
                isLocalVideo = false;
                showLoadingDialog();
                // A .vep file needs its VideoConfig fetched first, which is done off the main
                // thread; errors reach the handler, which closes the activity.
                if (videoPath.split("\\?")[0].endsWith(".vep")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            isM3U8 = false;
                            videoConfig = new GetKeyFromUrl().getKey(VideoPlayActivity.this,
                                    videoPath, true, true, handler,
                                    "testVideo", String.valueOf(videoInfo.getFid()), "testVideo");
                            // A missing config stops the switch here, and the previous media is
                            // left in place.
                            if (videoConfig == null || videoConfig.getConfig() == null) {
                                loadingDialog.dismiss();
                                LogUtils.d("解析失败" + videoPath);
                                return;
                            }
                            // The config is cached for 86400 seconds (one day) under the URL
                            // without its query string.
                            CacheDiskUtils.getInstance().put(videoPath.split("\\?")[0], videoConfig, 86400);
                            Config config = videoConfig.getConfig();
                            // This authorization response arrives after the first check has
                            // completed, so showLoadLocalVideoAuthInfo decrypts the key and
                            // rebuilds the media. A random seed of 0 is sent as "1".
                            videoPresenter.loadLocalVideoAuthInfo(null, config.getFileSign(),
                                    AndroidUtil.getDeviceId(VideoPlayActivity.this), String.valueOf(config.getRandomSeed_Enc() != 0 ? config.getRandomSeed_Enc() : 1));
                        }
                    }).start();

                } else {
                    // Any other URL is treated as an M3U8 stream and is played straight away
                    // through VLC.
                    isM3U8 = true;
                    detachView();
                    initMedia();
                    isNeedSetLastPlayTime = true;
                    play();
                    loadingDialog.dismiss();
                }
            }
        });
        rightVideoControlDialog.setOnDialogDismissListener(new RightVideoControlDialog.OnDialogDismissListener() {
            @Override
            public void onDismiss() {
                hideSystemNavigationBar();
            }
        });
        rightVideoControlDialog.show(getSupportFragmentManager(), "rightPanel");
    }

    private void initVlc() {
        // "--input-fast-seek" is passed to libVLC for faster seeking.
        ArrayList<String> args = new ArrayList<>(1);
        args.add("--input-fast-seek");
        libVLC = new LibVLC(this, args);
        mediaPlayer = new MediaPlayer(libVLC);
        // The media is built before the video output is fetched, and attachment happens later from
        // the surface callback.
        initMedia();
        // A scale of 0 lets VLC fit the video to the output window.
        mediaPlayer.setScale(0);
        mediaPlayer.setRate(speed);
        vlcVout = mediaPlayer.getVLCVout();
        mediaPlayer.setEventListener(this);
    }

    private void initEXOPlayer() {
        // Any earlier player is stopped and released before a new one is built, so only one
        // ExoPlayer is ever bound to the view.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        //加载水印
        loadWatermark();
        player = new SimpleExoPlayer.Builder(this)
                .build();
        // ExoPlayer renders into the same TextureView that VLC would use.
        player.setVideoTextureView(textureView);
        player.addListener(csdEventListener);
    }


    private void initExoMedia() {
        // Builds a progressive source from videoPath with the app's user agent and prepares it;
        // nothing happens if no ExoPlayer exists. onRestart calls it again because savePlayTime
        // stops the player.
        if (player != null) {
            DefaultDataSourceFactory factory = new DefaultDataSourceFactory(this, HeaderUtil.getUserAgent());
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(videoPath), factory, extractorsFactory, null, null);
            player.prepare(mediaSource);
        }

    }

    /**
     * 初始化视频
     */
    private void initMedia() {
        Config config = null;
        Media media;
        if (isLocalVideo) {
            config = new Config();
            final byte[] pBuff = NativeFile.getFileByte(videoPath, config);
            media = new Media(libVLC, videoPath);
            media.iniNative(pBuff, key);
        } else {
            media = new Media(libVLC, Uri.parse(VLCUtils.encodePath(videoPath)));
            if (isM3U8) {
                media.iniNative(Constants.getIndexDir(), key);
                media.nativeSetAudio(0);
                media.nativeSetFlag(VideoType.enNone.getType());
            } else {
                config = videoConfig.getConfig();
                media.iniNative(videoConfig.getIndex(), key);
            }
            String path = Constants.getCacheDir();
            File file = new File(path);
            if (!file.exists()) {
                boolean isCreate = file.mkdirs();
                LogUtils.d("isCreate" + isCreate);
                if (!isCreate) {
                    LogUtils.d("创建缓存目录失败",
                            "写文件权限：" + EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
                                    "读文件权限：" + EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE));
                    return;
                }
            }
            media.nativeSetCacheDir(path);
        }
        //文件流
        if (!isM3U8) {
            // Only configs at or above the stream struct version carry a video key, and only then
            // are questions requested.
            if (config.getStructVersion() >= VideoType.enStream.getType()) {
                videoKey = config.getVideoKey();
                questionPresenter.loadQuestion(videoKey);
                LogUtils.d("查询的videoKey=" + videoKey);
            }

            // Audio decryption is enabled only for encrypted files whose struct version is at
            // least the stream type.
            if (config.getIEncryptType() != VideoType.enNone.getType()
                    && config.getStructVersion() >= VideoType.enStream.getType()) {
                media.nativeSetAudio(1);
                LogUtils.d("nativeSetAudio");
            } else {
                media.nativeSetAudio(0);
            }

            // Struct version 2 forces the frame flag; every other version passes the config's
            // encryption type as the flag.
            if (config.getStructVersion() == 2) {
                media.nativeSetFlag(VideoType.enFrame.getType());
                LogUtils.d("设置帧加密");
            } else {
                media.nativeSetFlag(config.getIEncryptType());
                LogUtils.d("设置flag:" + config.getIEncryptType());
            }

            LogUtils.d("path=" + videoPath, String.valueOf(config.getStructVersion() == 2));
        }

        // VLCUtils decides from the config and the M3U8 flag whether hardware decoding is used; it
        // is never forced.
        boolean canHWDecode = VLCUtils.canHWDecode(config, isM3U8);
        LogUtils.d("isOpenHWDecode:" + canHWDecode);
        media.setHWDecoderEnabled(canHWDecode, false);
        mediaPlayer.setMedia(media);
    }

    private void showLocker() {
        // Fades the locker from half to full opacity and marks it shown when the fade ends.
        ObjectAnimator alpha = alpha(lockerCB, 0.5f, 1f);
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isLockerShow = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        alpha.start();
    }

    private void hideLocker() {
        // Fades the locker out completely and marks it hidden only when the fade ends.
        ObjectAnimator alpha = alpha(lockerCB, 1f, 0f);
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isLockerShow = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alpha.start();
    }

    /**
     * 伸出控件
     */
    private AnimatorSet animShow() {
        // Each call builds a new set: the top bar slides down from above, the bottom bar up from
        // below, and the panel, locker and screenshot button fade from half to full opacity.
        ObjectAnimator translateY1 = animTranslateY(topControlView, -controlViewHeight, 0);
        ObjectAnimator translateY2 = animTranslateY(bottomControlView, controlViewHeight, 0);
        ObjectAnimator alpha = alpha(videoControlPanel, 0.5f, 1);

        ObjectAnimator alphaLocker = alpha(lockerCB, 0.5f, 1);
        ObjectAnimator alphaScreenShot = alpha(iv_video_play_screenshot, 0.5f, 1);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateY1, translateY2, alpha, alphaLocker,alphaScreenShot);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isControlPanelShow = true;
                isLockerShow = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return set;
    }

    /**
     * 隐藏控件
     */
    private AnimatorSet animHide() {
        // The reverse of animShow: the bars slide out by controlViewHeight and the three views
        // fade to 0.
        ObjectAnimator translateY1 = animTranslateY(topControlView, 0, -controlViewHeight);
        ObjectAnimator translateY2 = animTranslateY(bottomControlView, 0, controlViewHeight);
        ObjectAnimator alpha = alpha(videoControlPanel, 1, 0);
        ObjectAnimator  alphaScreenShot= alpha(iv_video_play_screenshot, 1, 0);
        ObjectAnimator alphaLocker = alpha(lockerCB, 1, 0);

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(translateY1, translateY2, alpha, alphaLocker,alphaScreenShot);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On completion the start delay is reset, both panel flags are cleared and
                // buffering events are handled again.
                set.setStartDelay(0);
                isControlPanelShow = false;
                isLockerShow = false;
                isNeedShowBuffering = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return set;
    }

    private AnimatorSet animHideDelay() {
        // A new hide set that waits HIDE_CONTROL_TIME before it starts.
        AnimatorSet set = animHide();
        set.setStartDelay(HIDE_CONTROL_TIME);
        return set;
    }

    private ObjectAnimator animTranslateY(View view, float from, float to) {
        // Animates translationY through the property name, so it works on any View.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y.getName(), from, to);
    }

    private ObjectAnimator alpha(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, View.ALPHA.getName(), from, to);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void setAudio(float y) {

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogUtils.d("max=" + streamMaxVolume);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //获取当前滑动的距离
        int offset = (int) (y * 4 / ScreenUtils.getScreenHeight() * streamMaxVolume);
        currentVolume += offset;
        LogUtils.d("offset=" + offset + " currentVolume=" + currentVolume + "  direction=" + y);
        if (currentVolume > streamMaxVolume) {
            currentVolume = streamMaxVolume;
        } else if (currentVolume < 0) {
            currentVolume = 0;
        }
        //设置当前系统音量
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 获取屏幕亮度
     *
     * @return int 屏幕亮度
     */
    public int getScreenBrightness() {
        // Returns the system brightness setting, or 0 if it cannot be read.
        int screenBrightnessValue = 0;
        ContentResolver contentResolver = getContentResolver();
        try {
            screenBrightnessValue = android.provider.Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return screenBrightnessValue;
    }

    private void setLight(float y) {
        // A 20 px move on a 1080 px screen adds 20/1080*255 ≈ 4.72. The compound assignment
        // truncates the sum back to int, and the result is clamped to 0–255 before being scaled to
        // the 0–1 window brightness, which affects only this window.
        float offset = y / ScreenUtils.getScreenHeight() * 255;
        light += offset;
        if (light > 255) {
            light = 255;
        }
        if (light < 0) {
            light = 0;
        }
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = light / 255f;
        window.setAttributes(attributes);
        LogUtils.d("light=" + light);
    }

    /**
     * Position in milliseconds where the last seek landed; checkQANeedShow ignores questions until
     * playback is ten seconds past it.
     */
    private long dragSeek;

    /**
     * Each scroll event steps one second, whatever the distance: from 5000 ms, three rightward
     * events give 8000 ms. The value is clamped to [0, videoLength] before seeking.
     */
    private void setSeekBar(float x) {
        if (x > 0) {
            currentVideoSeek = currentVideoSeek + 1000;
        } else {
            currentVideoSeek = currentVideoSeek - 1000;
        }
        if (currentVideoSeek < 0) {
            currentVideoSeek = 0;
        }
        if (currentVideoSeek > videoLength) {
            currentVideoSeek = videoLength;
        }
        if (isMp4) {
            if (player != null) {
                player.seekTo(currentVideoSeek);
                dragSeek = player.getContentPosition();
            }
        } else {
            mediaPlayer.setTime(currentVideoSeek);
            dragSeek = mediaPlayer.getTime();
        }

        // The seek label shows the target time; each event posts its own delayed hide three
        // seconds later.
        seekTimeTV.setVisibility(View.VISIBLE);
        seekTimeTV.setText(AndroidUtil.getMediaTime(currentVideoSeek));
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
        }, HIDE_CONTROL_TIME);
    }

    private void measureLiveSize() {
        // Sizes the view from the VLC video track through VLCUtils. Full-screen size is used when
        // there is no VLC player (the ExoPlayer case), no track, no measured size, or a
        // non-positive area.
        if (mediaPlayer != null) {
            Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
            if (videoTrack != null) {
                LogUtils.d("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);
                VLCUtils.Size size = VLCUtils.measureVideoSize(videoTrack.width, videoTrack.height, 0);
                if (size == null) {
                    setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                } else {
                    int width = size.getWidth();
                    int height = size.getHeight();
                    if (width * height > 0) {
                        setVideoSize(width, height);
                    } else {
                        setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                    }
                }
            } else {
                LogUtils.d("视频测量失败");
                setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            }
        } else {
            setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
    }


    private void setVideoSize(int width, int height) {
        // Skipped once the activity is destroyed or the view is gone, since this can run from late
        // player callbacks.
        if (isDestroyed()) {
            return;
        }
        if (textureView == null) {
            return;
        }
        // VLC also needs its aspect ratio as "width:height" and its output window size; ExoPlayer
        // only gets the layout change.
        if (!isMp4) {
            mediaPlayer.setAspectRatio(width + ":" + height);
            vlcVout.setWindowSize(width, height);
        }
        // The cast assumes the TextureView's parent is a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        lp.height = height;
        lp.width = width;
        textureView.setLayoutParams(lp);
    }

    @Override
    protected void onDestroy() {
        // The event listener is cleared first so no VLC events reach the activity during teardown;
        // the media, LibVLC and the player are then released.
        if (mediaPlayer != null) {
            mediaPlayer.setEventListener(null);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.getMedia().release();
            libVLC.release();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (player != null) {
            player.removeListener(csdEventListener);
            player.release();
            player = null;
        }
        //释放缓存
        VideoCacheUtil.getInstance().releaseAllData();
        super.onDestroy();
    }

    private void attachView() {
        // Attaches only when the activity is alive, the view and its surface texture exist, a VLC
        // output exists and it is not already attached, so repeated calls are harmless.
        if (isDestroyed()) {
            return;
        }
        if (textureView == null) {
            return;
        }
        if (textureView.getSurfaceTexture() == null) {
            return;
        }
        if (vlcVout == null) return;
        if (vlcVout.areViewsAttached()) return;
        vlcVout.setVideoView(textureView);
        vlcVout.attachViews();
    }

    private void detachView() {
        // Runs before new media is set and in onPause; calling it when nothing is attached does
        // nothing.
        if (vlcVout == null) return;
        if (!vlcVout.areViewsAttached()) return;
        vlcVout.detachViews();
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (isDestroyed()) {
            return;
        }
        switch (event.type) {
            case MediaPlayer.Event.Buffering:
                LogUtils.d("缓存" + event.getBuffering());
                // Buffering events are ignored while the user is touching the screen and the panel
                // has not finished hiding.
                if (!isNeedShowBuffering) {
                    break;
                }
                // Below 100 % the overlay shows the rounded percentage. At 100 % it hides, the
                // saved position is restored once and the output attached, and the view is
                // resized.
                if (event.getBuffering() < 100f) {
                    bufferingContainer.setVisibility(View.VISIBLE);
                    bufferingProgress.setProgress(Math.round(event.getBuffering()));
                } else {
                    bufferingProgress.setProgress(100);
                    bufferingContainer.setVisibility(View.GONE);
                    if (isNeedSetLastPlayTime) {
                        setLastPlayTime();
                        attachView();
                    }
                    measureLiveSize();
                }
                break;
            case MediaPlayer.Event.Playing:
                // The length in milliseconds sets both the total-time label and the seek bar
                // maximum.
                long time = mediaPlayer.getLength();
                videoLength = time;
                totalTimeTV.setText(AndroidUtil.getMediaTime(time));
                seekBar.setMax((int) time);
                break;
            case MediaPlayer.Event.EndReached:
                // At the end the same media is rebuilt and played again, so the video loops; since
                // the restore flag is already cleared, it starts from the beginning.
                initMedia();
                play();
                LogUtils.d("停止缓存" + mediaPlayer.getLength());
                break;
            case MediaPlayer.Event.EncounteredError:
                LogUtils.d("播放错误:", event.getBuffering(), event.getVoutCount());
                break;
        }
        // Progress is updated only once the length is known, for non-zero times that do not exceed
        // it.
        if (event.getTimeChanged() == 0 || videoLength == 0) {
            return;
        }
        if (event.getTimeChanged() <= videoLength) {
            seekBar.setProgress((int) event.getTimeChanged());
            currentTimeTV.setText(AndroidUtil.getMediaTime(event.getTimeChanged()));
            currentVideoSeek = event.getTimeChanged();
            int needShowPosition = checkQANeedShow();
            if (needShowPosition >= 0) {
                showQADialog(needShowPosition);
            }
        }
    }

    private void initTotalTime() {
        // Takes the ExoPlayer duration, or 0 when there is no ExoPlayer, as the maximum for both
        // bars.
        long duration = 0;
        if (player != null) {
            duration = player.getDuration();
        }
        videoLength = duration;
        totalTimeTV.setText(AndroidUtil.getMediaTime(duration));
        seekBar.setMax((int) duration);
        bufferingProgress.setMax((int) duration);
    }

    private int checkQANeedShow() {
        // Returns the index of the first question that is unanswered, has no dialog open and has a
        // show time (in seconds) within the one-second window. For example, with a show time of 30
        // and dragSeek 0, a position of 30400 ms returns that index. The function returns -1 when
        // nothing matches and reads the position from the VLC player.
        for (int i = 0; i < qaInfos.size(); i++) {
            QADto qaInfo = qaInfos.get(i);
            long showtime = qaInfo.getShowtime();
            long timeChanged = mediaPlayer.getTime();
            if (timeChanged > dragSeek + STABLE_PLAY_TIME && !qaInfo.isShow() && !isQADialogShowing) {
                showtime = showtime * 1000;
                if (timeChanged >= showtime && timeChanged <= (showtime) + QA_OFFSET_TIME) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Stays true from showing a question until it is answered, which blocks further questions.
     */
    private boolean isQADialogShowing = false;

    private void showQADialog(int position) {
        // The dialog is shown first and playback is then paused.
        isQADialogShowing = true;
        QADto qaInfo = qaInfos.get(position);
        QuestionDialog questionDialog = new QuestionDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaInfo);
        questionDialog.setArguments(bundle);
        questionDialog.setOnAnswerCheckListener(new QuestionDialog.OnAnswerCheckListener() {
            @Override
            public void result(boolean isTrue) {
                // Playback resumes either way. A wrong answer jumps to the question's back time in
                // seconds and leaves the question unanswered, so it can trigger again on the next
                // pass; a right answer marks it done.
                isQADialogShowing = false;
                play();
                if (!isTrue) {
                    //回退到题目指定的进度
                    mediaPlayer.setTime(qaInfo.getBacktime() * 1000L);
                } else {
                    qaInfo.setShow(true);
                }
            }
        });
        questionDialog.show(getSupportFragmentManager(), "QAInfoDialog");
        pause();
    }

    @Override
    public void showLoadQuestion(QAEntity responseData) {
        // Successful responses are written to the local question table; showLoadQuestionComplete
        // reads them back from there.
        if (responseData.getCode() == 0) {
            List<com.brarovia.video.dto.VideoKeyDto> qaInfos = responseData.getData();
            if (qaInfos != null) {
                VideoKeyDao.getInstance().insertAll(qaInfos);
            }
        }
    }

    @Override
    public void showLoadQuestionComplete() {
        // Replaces the list with every stored question for the current videoKey, so questions
        // stored earlier under the same key are included.
        if (qaInfos.size() > 0) {
            qaInfos.clear();
        }
        List<QADto> qaInfoList = VideoKeyDao.getInstance().findByVideoKey(videoKey);
        if (qaInfoList != null && qaInfoList.size() > 0) {
            qaInfos.addAll(qaInfoList);
        }
    }

    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {
        // A successful response is only stored here; loadWatermarkComplete displays the most
        // recently stored watermark.
        if (watermarkEntity.getCode() == 0) {
            WaterDto data = watermarkEntity.getData();
            WaterUtil.get().saveWater(data);
            LogUtils.d("存储水印" + data.getWatermarkUrl());
        }
    }

    @Override
    public void loadWatermarkComplete() {
        // Takes the last row of the watermark table, or shows nothing when the table is empty.
        WaterDto load = null;
        List<WaterDto> waterDtos = WaterDao.getInstance().findAll();
        if (waterDtos != null && waterDtos.size() > 0) {
            load = waterDtos.get(waterDtos.size() - 1);
        }
        if (load != null) {
            showWater(load);
        }
    }

    /**
     * 在视频中显示logo
     */
    private void showWater(WaterDto load) {
        // An updated watermark bypasses both Glide caches so the new image is fetched; otherwise
        // the cached image is used. Loading is skipped while the activity is finishing or
        // destroyed.
        if (load.isUpdate()) {
            LogUtils.d("显示新水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this)
                        .load(load.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).into(watermarkIV);
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this)
                        .load(load.getWatermarkUrl()).into(watermarkIV);
            }
        }
        int watermarkType = load.getIs_fix_watermark();
        // Missing opacity or interval values become 0.
        int watermarkAlpha = load.getOpacity() == null ? 0 : load.getOpacity();
        int refreshInterval = load.getInterval() == null ? 0 : load.getInterval();
        initWater(watermarkType, watermarkAlpha, refreshInterval);
        watermarkIV.start();
        LogUtils.d("水印=" + load.getWatermarkUrl() + "  type=" + watermarkType);
    }

    private void initWater(int watermarkType, int watermarkAlpha, int refreshInterval) {
        // Maps the stored integer to a WaterType; a value matching none of them leaves the view
        // uninitialised, though start() is still called.
        if (WaterType.FLOAT_TYPE.getWaterType() == watermarkType) {
            watermarkIV.init(WaterType.FLOAT_TYPE, watermarkAlpha, refreshInterval);
        } else if (WaterType.FIXED_TYPE.getWaterType() == watermarkType) {
            watermarkIV.init(WaterType.FIXED_TYPE, watermarkAlpha, refreshInterval);
        } else if (WaterType.MARQUEE.getWaterType() == watermarkType) {
            watermarkIV.init(WaterType.MARQUEE, watermarkAlpha, refreshInterval);
        } else if (WaterType.NONE.getWaterType() == watermarkType) {
            watermarkIV.init(WaterType.NONE, watermarkAlpha, refreshInterval);
        } else if (WaterType.EVERY_WHERE.getWaterType() == watermarkType) {
            watermarkIV.init(WaterType.EVERY_WHERE, watermarkAlpha, refreshInterval);
        }
    }


    @Override
    protected void onRestart() {
        // VLC resumes directly; the ExoPlayer path is described below.
        super.onRestart();
        if (mediaPlayer != null) {
            mediaPlayer.play();
        } else if (player != null) {
            // onPause stopped the ExoPlayer, so it is prepared again at the saved position.
            initExoMedia();
            player.seekTo(currentVideoSeek);
        }
        // Reattaches the VLC output that onPause detached; without a surface texture yet, the
        // surface callback attaches it later.
        attachView();
        //可能空指针
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer == null) {
                    if (player == null) {
                        finish();
                    }
                    return;
                }
                // This runs 50 ms after the surface is reattached and re-seeks to the current time
                // plus 1 ms. If both players were released in the meantime, the activity closes
                // instead.
                mediaPlayer.setTime(mediaPlayer.getTime() + 1);
            }
        }, 50);

    }


    @Override
    protected void onPause() {
        // Progress is saved, which also pauses or stops the player, before the VLC output is
        // detached.
        super.onPause();
        savePlayTime();
        detachView();
    }

    private void savePlayTime() {
        // VLC is paused, while ExoPlayer is stopped and must be prepared again in onRestart.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        } else if (player != null) {
            player.stop();
        }
        if (isLocalVideo) {
            LocalVideoDto localVideoDto = LocalVideoDao.getInstence().findLocalVideoByPath(videoPath);
            if (localVideoDto != null) {
                if (isMp4) {
                    if (player != null) {
                        // A position equal to the full length is saved as 0, so a finished video
                        // starts over next time.
                        long currentTime = (currentVideoSeek != player.getDuration() ? currentVideoSeek : 0);
                        localVideoDto.setLastSeek(currentTime);
                    } else {
                        localVideoDto.setLastSeek(currentVideoSeek);
                    }
                } else {
                    long currentTime = (currentVideoSeek != mediaPlayer.getLength() ? currentVideoSeek : 0);
                    localVideoDto.setLastSeek(currentTime);
                }

            }
            LogUtils.d("我要设置时间 保存时间" + currentVideoSeek);
        } else {
            // Online progress is only written when no record exists for this path; existing
            // records are left unchanged.
            OnlineVideoPlayStateDto onlineVideoPlayStateDto = OnlineVideoPlayStateDao.getInstance().findByPath(videoPath);
            if (onlineVideoPlayStateDto == null) {
                String videoName = videoPath;
                String playTimeName = videoPath;
                // The name is the last path segment, cut at "?", then at the last "_", then before
                // the first ".": "dir/lesson_12_abc.vep?x=1" gives "abc".
                String[] playTime = videoName.split("/");
                if (playTime.length > 0) {
                    playTimeName = playTime[playTime.length - 1];
                    //截取.vep前面的字符串
                    String[] vep = playTimeName.split("\\?");
                    if (vep.length > 0) {
                        playTimeName = vep[0];
                    }
                    String[] playTimeName2 = playTimeName.split("_");
                    playTimeName = playTimeName2[playTimeName2.length - 1];
                    String[] playTimeName3 = playTimeName.split("\\.");
                    if (playTimeName3.length > 0) {
                        playTimeName = playTimeName3[0];
                    }
                }
                onlineVideoPlayStateDto = new OnlineVideoPlayStateDto();
                onlineVideoPlayStateDto.setTime(System.currentTimeMillis());
                onlineVideoPlayStateDto.setDownloadPath(videoPath);
                onlineVideoPlayStateDto.setPath(videoPath.split("\\?")[0]);
                onlineVideoPlayStateDto.setVideoName(playTimeName);
                long currentTime = (currentVideoSeek != mediaPlayer.getLength() ? currentVideoSeek : 0);
                onlineVideoPlayStateDto.setLastSeek(currentTime);
                OnlineVideoPlayStateDao.getInstance().insert(onlineVideoPlayStateDto);
            }

        }
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity authEntity) {
        // Expired authorization (auth 0) closes the player on any check. On the first check
        // nothing else happens. Later checks decrypt the key from the auth code, the device id,
        // the file sign parsed as an int and the seed, then rebuild the media and restore the
        // position. Non-zero codes go to the shared error display.
        if (authEntity.getCode() == 0) {

            if (authEntity.getData() != null && authEntity.getData().size() > 0) {
                LocalVideoAuthEntity.LocalVideoAuthInfo localVideoAuthInfo = authEntity.getData().get(0);
                if (localVideoAuthInfo.getAuth() == 0) {
                    ToastUtil.getToast().show(getApplicationContext(), "视频授权已过期");
                    finish();
                    return;
                }
                if (isFirstCheckAuth) {
                    return;
                }
                String authCode = localVideoAuthInfo.getAuthCode();
                // Reads the Config from videoConfig, which the online .vep branch sets before
                // sending this request.
                Config config = videoConfig.getConfig();
                String decode = NativeFile.decryptAuthCode(authCode, AndroidUtil.getDeviceId(getApplicationContext()),
                        Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());

                // The decrypted auth code is JSON whose single string is decrypted again with the
                // config to give the playback key.
                KeyDto keyDto = new GsonBuilder().create().fromJson(decode, KeyDto.class);
                key = LessonUtil.decrypt(keyDto.getStr(), config);
                LogUtils.d(isLocalVideo + "播放密钥已更新" + config.toString());
                detachView();
                initMedia();
                isNeedShowBuffering = true;
                isNeedSetLastPlayTime = true;
                play();
            }

        } else {
            UserManager.getInstance().showError(getApplicationContext(), authEntity);
        }
    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {
        // From now on authorization responses refresh the key; the loading dialog, if one was
        // shown, is closed.
        isFirstCheckAuth = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_video_play;
    }

    @Override
    public void showLoadLocalVideoAuthInfoError(String error) {

    }

}

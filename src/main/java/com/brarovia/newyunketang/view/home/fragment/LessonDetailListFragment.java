/*
 * Shows the catalog list on the lesson detail screen in one of three modes, chosen by the host
 * activity's lesson type: recorded chapters with their videos nested inside, class bundles
 * (recorded, live and question-bank items), or live programs. initViews copies the lesson info
 * from the activity, attaches the matching adapter and asks one presenter for data; the presenter
 * answers through the show* callbacks, which fill the shared lists, and pull-to-refresh runs
 * loadData again. Tapping a recorded video sends a local play-URL broadcast to the activity.
 * Tapping a live item either fetches a replay URL or reloads the live list with a class id. That
 * reload leads on to a pull-URL request, a start-time check, storage permission checks and finally
 * ClassLiveActivity. initInfo must run before loadData, and isUnValid and enterLiveRoom call it
 * again to pick up the activity's latest intro info.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerLessonDetailListComponent;
import com.brarovia.newyunketang.injector.modules.ClassLessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.LiveVideoModule;
import com.brarovia.newyunketang.injector.modules.RecordLessonChapterModule;
import com.brarovia.newyunketang.injector.modules.RecordLessonVideoModule;
import com.brarovia.newyunketang.injector.modules.ReplayUrlModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity.LiveVideoInfo;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity.ChapterInfo;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;
import com.brarovia.newyunketang.presenter.ClassLessonCategoryContract;
import com.brarovia.newyunketang.presenter.ClassLessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.LivePullUrlContract;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.LiveVideoContract;
import com.brarovia.newyunketang.presenter.LiveVideoPresenter;
import com.brarovia.newyunketang.presenter.LoadReplayUrlContract;
import com.brarovia.newyunketang.presenter.LoadReplayUrlPresenter;
import com.brarovia.newyunketang.presenter.RecordLessonChapterContract;
import com.brarovia.newyunketang.presenter.RecordLessonChapterPresenter;
import com.brarovia.newyunketang.presenter.RecordLessonVideoContract;
import com.brarovia.newyunketang.presenter.RecordLessonVideoPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.NetUtil;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonChapterAdapter;
import com.brarovia.newyunketang.view.live.activity.ClassLiveActivity;
import com.brarovia.newyunketang.view.live.adapter.LiveProgramAdapter;
import com.brarovia.newyunketang.view.myLessons.adapter.ClassLessonCategoryAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.video.utils.LessonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements every presenter's View contract, so initInjector can hand this one instance to each
 * module and every presenter calls back into it.
 */
public class LessonDetailListFragment extends BaseFragment implements
        ClassLessonCategoryContract.View, RecordLessonVideoContract.View,
        RecordLessonChapterContract.View, LiveVideoContract.View, LoadReplayUrlContract.View, LivePullUrlContract.View
        , EasyPermissions.PermissionCallbacks {
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Presenters are filled by initInjector through the Dagger component; they are null until it
     * has run.
     */
    @Inject
    RecordLessonVideoPresenter recordLessonVideoPresenter;
    @Inject
    RecordLessonChapterPresenter recordLessonChapterPresenter;
    @Inject
    ClassLessonCategoryPresenter classLessonCategoryPresenter;
    @Inject
    LoadReplayUrlPresenter loadReplayUrlPresenter;
    /**
     * Copied from the host LessonDetailActivity by initInfo; they stay null when the host is any
     * other activity, and loadData would then fail on lessonInfo.
     */
    private BaseLessonInfo lessonInfo;
    private String lessonType;
    private LessonDetailIntroEntity.LessonDetailIntroInfo introInfo;
    /**
     * Holds only ChapterInfo items; showRecordLessonVideo attaches videos to them as sub-items.
     * The same list is passed to the adapter, to the activity through setRecordLessons and out
     * through getRecordLessons.
     */
    private final ArrayList<MultiItemEntity> recordLessons = new ArrayList<>();
    private final RecordLessonChapterAdapter lessonAdapter = new RecordLessonChapterAdapter(recordLessons);
    /**
     * Filled by showClassLessonCategory in a fixed order: recorded items, then live items, then
     * question banks.
     */
    private final ArrayList<MultiItemEntity> classes = new ArrayList<>();
    private final ClassLessonCategoryAdapter classAdapter = new ClassLessonCategoryAdapter(classes);
    private final ArrayList<LiveVideoInfo> livePrograms = new ArrayList<>();
    private final LiveProgramAdapter liveProgramAdapter = new LiveProgramAdapter(livePrograms);
    /**
     * Preferences file holding the flag that allows playback on non-wifi networks; initInfo opens
     * it.
     */
    private SharedPreferences sp;
    /**
     * Set when a recorded video is tapped or a replay is requested, even if playback is then
     * refused; read back through getCurrentPlayVideoId.
     */
    private int currentPlayVideoId = 0;
    @Inject
    LiveVideoPresenter liveVideoPresenter;
    @Inject
    LivePullUrlPresenter livePullUrlPresenter;
    /**
     * startTime, classId and agencyId are copied from the tapped live item in clickLiveLesson.
     * showLivePullUrl and goLive read them after the asynchronous replies arrive.
     */
    private long startTime = 0;
    private int lessonId;
    private Integer classId;
    private Integer agencyId;
    /**
     * Kept by livePath so goLive can still read the pull data when it runs later from a permission
     * callback.
     */
    LivePullUrlEntity curLiveEntity;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_lesson_catalog;
    }

    /**
     * Order matters: initInfo supplies lessonInfo and lessonType, which the other two calls read,
     * and the adapter must be attached before data arrives.
     */
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        initInfo();
        initRecyclerView();
        loadData();
    }

    /**
     * Each module gets this fragment as its view, so the presenter results come back to the show*
     * and load*Complete methods below.
     */
    @Override
    protected void initInjector() {
        DaggerLessonDetailListComponent.builder()
                .classLessonCategoryModule(new ClassLessonCategoryModule(this))
                .recordLessonChapterModule(new RecordLessonChapterModule(this))
                .recordLessonVideoModule(new RecordLessonVideoModule(this))
                .liveVideoModule(new LiveVideoModule(this))
                .replayUrlModule(new ReplayUrlModule(this))
                .livePullUrlModule(new LivePullUrlModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    /**
     * Returns early while the activity is finishing or destroyed, so the fields keep whatever they
     * held before.
     */
    private void initInfo() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        sp = getActivity().getSharedPreferences("com.brarovia.newyunketang.SP_NAME_NO_WIFI", Context.MODE_PRIVATE);
        if (getActivity() instanceof LessonDetailActivity) {
            LessonDetailActivity activity = (LessonDetailActivity) getActivity();
            lessonInfo = activity.getLessonInfo();
            introInfo = activity.getIntroInfo();
            lessonType = activity.getLessonType();
        }
    }

    /**
     * Entry point for the first load and for every pull-to-refresh. The long id is cast to int.
     * Nothing is requested when the id is zero or negative or when the type string is not
     * recognised.
     */
    private void loadData() {
        int lessonId = (int) lessonInfo.getId();
        LessonType type = LessonType.parseLessonType(lessonType);
        if (lessonId <= 0 || type == null) {
            return;
        }
        switch (type) {
            case LESSON_TYPE_RECORD:
                recordLessonChapterPresenter.loadRecordLessonChapter(lessonId);
                break;
            case LESSON_TYPE_CLASS:
                classLessonCategoryPresenter.loadClassLessonCategory(UserManager.getAgencytoken(), lessonId);
                break;
            case LESSON_TYPE_LIVE:
                // A null class id loads the list only; showLiveVideos opens a live room only when
                // a class id came back with the reply.
                loadLiveData(null);
                break;
        }
    }

    /**
     * The class id travels through the presenter and returns unchanged as the first argument of
     * showLiveVideos.
     */
    private void loadLiveData(Integer classId) {
        int lessonId = (int) lessonInfo.getId();
        liveVideoPresenter.loadLiveVideos(classId, lessonId);
    }

    /**
     * Click listeners are set on all three adapters, but only the one attached for the current
     * type ever receives clicks.
     */
    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LessonType type = LessonType.parseLessonType(lessonType);
        if (type == null) {
            return;
        }

        switch (type) {
            case LESSON_TYPE_RECORD:
                recyclerView.setAdapter(lessonAdapter);
                //  初始状态没加载出来时显示empty view的逻辑
                lessonAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
                // Recorded chapters start locked; the intro-info observer in onAttach unlocks them
                // when the reported auth is 1.
                setLocked(true);
                break;
            case LESSON_TYPE_CLASS:
                recyclerView.setAdapter(classAdapter);
                //  初始状态没加载出来时显示empty view的逻辑
                classAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
                break;
            case LESSON_TYPE_LIVE:
                recyclerView.setAdapter(liveProgramAdapter);
                //  初始状态没加载出来时显示empty view的逻辑
                liveProgramAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
                break;
        }

        lessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                MultiItemEntity item = lessonAdapter.getItem(pos);
                if (item instanceof RecordLessonVideoEntity.VideoInfo) {
                    RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) item;
                    clickRecordLesson(videoInfo);
                }
            }
        });

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The adapter's view type plus one is parsed into a LessonType. clickClassLesson
                // then casts the item to the class that matches that type.
                clickClassLesson(LessonType.parseLessonType(classAdapter.getItemViewType(pos) + 1), pos);
            }
        });

        liveProgramAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The position indexes livePrograms directly, because that list backs
                // liveProgramAdapter.
                clickLiveLesson(livePrograms.get(pos));
            }
        });
    }

    private void setLocked(boolean locked) {
        lessonAdapter.setLocked(locked);
    }

    /**
     * Observes the activity's intro-info LiveData for the fragment's lifetime. An auth of 1
     * unlocks the recorded list and any other value locks it again.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() instanceof LessonDetailActivity) {
            ((LessonDetailActivity) getActivity())
                    .getLessonDetailIntroInfoMutableLiveData()
                    .observe(this, new Observer<LessonDetailIntroEntity.LessonDetailIntroInfo>() {
                        @Override
                        public void onChanged(LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailInfo) {
                            setLocked(1 != lessonDetailInfo.getAuth());
                        }
                    });
        }
    }

    /**
     * Question banks open in a web page. Recorded and live items open a new LessonDetailActivity
     * for that item. Other types do nothing.
     */
    public void clickClassLesson(LessonType type, int pos) {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent();
        switch (type) {
            case LESSON_TYPE_QUESTION_BANK:
                ClassCategoryEntity2.ClassInfo.QuestionBank questItem = (ClassCategoryEntity2.ClassInfo.QuestionBank) classAdapter.getItem(pos);
                if (questItem.getUrl() == null || TextUtils.isEmpty(questItem.getUrl())){
                    ToastUtil.getToast().show(YKTApplication.getInstance(),"题库不存在，请联系客服人员");
                    return;
                }
                UserInfo loginUser = UserManager.getInstance().getLoginUser();
                // The stored URL is joined to the token parameters with '&', so the parameters
                // follow whatever query the stored URL already carries.
                String url = String.format(Locale.CHINA,"%s&oauth_token=%s&oauth_token_secret=%s&agencytoken=%s", questItem.getUrl(),loginUser.getOauth_token(), loginUser.getOauth_token_secret(), UserManager.getAgencytoken());
                String title = questItem.getTitle();
                BaseWebActivity.start(getActivity(),title, url, false);
                break;
            case LESSON_TYPE_RECORD:
                // requestPermission returns true when it had to prompt. The tap is then dropped
                // and the user must tap again after granting.
                if (requestPermission()){
                    return;
                }
                ClassCategoryEntity2.ClassInfo.RecordInfo recordItem = (ClassCategoryEntity2.ClassInfo.RecordInfo) classAdapter.getItem(pos);
                // Empty strings fill two of the constructor's arguments; the same layout is used
                // for the live item below.
                BaseLessonInfo recLessonInfo = new BaseLessonInfo(recordItem.getId(), recordItem.getVideo_title(), recordItem.getCover(),
                        recordItem.getV_price(), recordItem.getConcessional_price(), recordItem.getIs_vip_free(), recordItem.getTeacherName(),"", recordItem.getAuth(),"");
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", recLessonInfo);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", type.getLessonType());

                startActivity(intent);
                break;
            case LESSON_TYPE_LIVE:
                if (requestPermission()){
                    return;
                }
                ClassCategoryEntity2.ClassInfo.LiveInfo liveItem = (ClassCategoryEntity2.ClassInfo.LiveInfo) classAdapter.getItem(pos);
                BaseLessonInfo liveLessonInfo = new BaseLessonInfo(liveItem.getId(), liveItem.getVideo_title(), liveItem.getCover(),
                        liveItem.getV_price(), liveItem.getConcessional_price(), liveItem.getIs_vip_free(), liveItem.getTeacherName(),"", liveItem.getAuth(),"");
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", liveLessonInfo);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", type.getLessonType());

                startActivity(intent);
                break;
        }
    }

    /**
     * Selection and currentPlayVideoId are updated before validation, so a refused video still
     * shows as selected.
     */
    public void clickRecordLesson(RecordLessonVideoEntity.VideoInfo videoInfo) {
        lessonAdapter.selectVideoId(videoInfo.getId());
        currentPlayVideoId = videoInfo.getId();
        if (isUnValid(videoInfo)) {
            return;
        }
        // On a connected non-wifi network without the stored flag, a prompt is shown instead.
        // Accepting only saves the flag and does not start playback, so the video must be tapped
        // again.
        if (NetUtil.isNetworkAvailable(YKTApplication.getInstance()) && !NetUtil.isWifiConnected(YKTApplication.getInstance())) {
            if (!sp.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", false)) {
                showTipsDialog(getResources().getString(android.R.string.dialog_alert_title), "检测到您当前使用的是非wifi网络，是否开启在非wifi网络下的在线观看功能？", new MultiChoiceDialog.OnDialogClickListener() {
                    @Override
                    public void clickOk() {
                        // commit writes synchronously, so the flag is in place before the user can
                        // tap again.
                        sp.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", true).commit();
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
                return;
            }
        }

        String url = LessonUtil.getRealUrl(videoInfo);
        LogUtils.d("点了一下录播课 url:" + url);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "视频播放链接解析失败，请稍后再试");
            return;
        }
        // Local broadcast carrying the play URL, video id and title for the receiver registered
        // for this action.
        Intent intent = new Intent("LessonDetailActivity_ACTION_PLAY_URL");
        intent.putExtra("LessonDetailActivity_EXTRA_PLAY_URL", url);
        intent.putExtra("LessonDetailActivity_EXTRA_VIDEO_ID", videoInfo.getId());
        intent.putExtra("LessonDetailActivity_EXTRA_VIDEO_TITLE", videoInfo.getVideo_name());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Passing null to isUnValid skips the online-watch check and refuses outright when auth is 0,
     * because trial videos do not apply to live items.
     */
    public void clickLiveLesson(LiveVideoInfo liveVideo) {
        if (liveVideo == null) {
            return;
        }
        if (isUnValid(null)) {
            return;
        }
        if (NetUtil.isNetworkAvailable(YKTApplication.getInstance()) && !NetUtil.isWifiConnected(YKTApplication.getInstance())) {
            if (!sp.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", false)) {
                showTipsDialog(getResources().getString(android.R.string.dialog_alert_title), "检测到您当前使用的是非wifi网络，是否开启在非wifi网络下的在线观看功能？", new MultiChoiceDialog.OnDialogClickListener() {
                    @Override
                    public void clickOk() {
                        sp.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", true).commit();
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
                return;
            }
        }
        // Unlike recorded videos, the item is selected only after the validation and network
        // checks pass.
        liveProgramAdapter.selectVideoId(liveVideo.getId());
        // Status 2 means the session has ended: a replay is fetched when replay is 1 and a replay
        // id exists. Statuses below 2 reload the list with this item's id, which leads to
        // enterLiveRoom. Statuses above 2 do nothing.
        if (liveVideo.getStatus() == 2) {
            if (liveVideo.getReplay() == 1) {
                if (TextUtils.isEmpty(liveVideo.getReplayId())) {
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "回放异常");
                } else {
                    currentPlayVideoId = liveVideo.getId();
                    loadReplayUrlPresenter.loadReplayUrl(liveVideo.getTitle(), liveVideo.getReplayId());
                }
            } else {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "直播已经结束");
            }
        } else if (liveVideo.getStatus() < 2) {
            startTime = liveVideo.getStart_time();
            agencyId = liveVideo.getAgencyId();
            classId = liveVideo.getId();
            loadLiveData(liveVideo.getId());
        }
    }

    /**
     * Only recorded lessons act on this; other lesson types return without doing anything.
     */
    public void playNextVideo(String playUrl, boolean isNextChapter) {
        if (TextUtils.isEmpty(lessonType))
            return;
        LessonType type = LessonType.parseLessonType(lessonType);
        if (type == null)
            return;
        switch (type) {
            case LESSON_TYPE_RECORD:
                playNextRecordVideo(playUrl, isNextChapter);
                break;
        }
    }

    /**
     * Scans the adapter's flat data for the video whose resolved URL equals playUrl. When
     * isNextChapter is false that same video goes through clickRecordLesson again, with all its
     * checks. Otherwise the first later video is played, or the first sub-video of the next
     * chapter with any sub-items. Example: data [Ch1, V1, V2, Ch2] with playUrl from V2 plays
     * Ch2's first sub-item, while playUrl from V1 plays V2. If nothing follows, the outer scan
     * carries on and does nothing more.
     */
    private void playNextRecordVideo(String playUrl, boolean isNextChapter) {
        List<MultiItemEntity> entities = lessonAdapter.getData();
        LogUtils.d("playNextVideo 要开始了哦：" + entities.size());
        for (int i = 0; i < entities.size(); i++) {
            MultiItemEntity entity = entities.get(i);
            if (entity instanceof RecordLessonVideoEntity.VideoInfo) {
                RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) entity;
                if (LessonUtil.getRealUrl(videoInfo).equals(playUrl)) {
                    if (!isNextChapter) {
                        clickRecordLesson(videoInfo);
                        return;
                    }
                    for (int j = i + 1; j < entities.size(); j++) {
                        if (entities.get(j) instanceof RecordLessonVideoEntity.VideoInfo) {
                            LogUtils.d("播放本章节视频：" + LessonUtil.getRealUrl(videoInfo));
                            clickRecordLesson((RecordLessonVideoEntity.VideoInfo) entities.get(j));
                            return;
                        }
                        if (entities.get(j) instanceof RecordLessonChapterEntity.ChapterInfo) {
                            List<RecordLessonVideoEntity.VideoInfo> subItems = ((RecordLessonChapterEntity.ChapterInfo) entities.get(j)).getSubItems();
                            if (subItems != null && subItems.size() > 0) {
                                LogUtils.d("播放下一章节视频：" + LessonUtil.getRealUrl(subItems.get(0)));
                                clickRecordLesson(subItems.get(0));
                                return;
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * These getters return the backing lists themselves, so changes made by callers reach the
     * adapters.
     */
    public ArrayList<MultiItemEntity> getRecordLessons() {
        return recordLessons;
    }

    public ArrayList<LiveVideoInfo> getLivePrograms() {
        return livePrograms;
    }

    public int getCurrentPlayVideoId() {
        return currentPlayVideoId;
    }

    /**
     * The title and message travel as fragment arguments, and the dialog is shown on the child
     * fragment manager under the tag "tips".
     */
    private void showTipsDialog(String title, String content, MultiChoiceDialog.OnDialogClickListener clickListener) {
        MultiChoiceDialog tipsDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", title);
        bundle.putString("Tips_Dialog_DIALOG_MSG", content);
        tipsDialog.setArguments(bundle);
        tipsDialog.setOnDialogClickListener(clickListener);
        tipsDialog.show(getChildFragmentManager(), "tips");
    }

    /**
     * Returns true, after showing a toast, when playback must be refused. initInfo runs first to
     * pick up the activity's latest intro info. The checks run in order: intro info missing,
     * online watching off (recorded videos only), traffic over the limit, then no auth.
     */
    private boolean isUnValid(RecordLessonVideoEntity.VideoInfo videoInfo) {
        initInfo();
        LogUtils.d("introInfo:" + this.introInfo);
        if (introInfo == null) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "权限异常，请稍后再试");
            return true;
        }
        if (videoInfo != null && 1 != introInfo.getWatch_online()) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "该课程未开通在线播放");
            return true;
        }
        if (introInfo.getOverproof() != 0) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "该网校流量已经超标");
            return true;
        }
        // Without auth, live items are always refused. A recorded video passes only when its
        // probation is nonzero, so a trial video plays. Otherwise the message asks the user to
        // enrol when the price is 0 or less, and to buy when it is positive.
        if (introInfo.getAuth() == 0) {
            if (videoInfo == null) {
                ToastUtil.getToast().showError(YKTApplication.getInstance(), "无播放权限，请先购买课程");
                return true;
            }
            if (videoInfo.getProbation() == 0) {
                if (lessonInfo.getV_price() <= 0) {
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "请报名后重试");
                } else {
                    ToastUtil.getToast().showError(YKTApplication.getInstance(), "无播放权限，请先购买课程");
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Code 0 means success: classes is rebuilt and the header count covers every item, question
     * banks included. Any other code goes to UserManager's error display.
     */
    @Override
    public void showClassLessonCategory(ClassCategoryEntity2 entity) {
        if (entity.getCode() == 0) {
            ClassCategoryEntity2.ClassInfo data = entity.getData();
            List<ClassCategoryEntity2.ClassInfo.LiveInfo> live = data.getLive();
            List<ClassCategoryEntity2.ClassInfo.RecordInfo> video = data.getVideo();
            List<ClassCategoryEntity2.ClassInfo.QuestionBank> question = data.getQuestion_bank();

            if (classes.size() > 0) {
                classes.clear();
            }

            if (video != null && video.size() > 0) {
                classes.addAll(video);
            }

            if (live != null && live.size() > 0) {
                classes.addAll(live);
            }

            if (question != null && question.size() > 0) {
                classes.addAll(question);
            }
            classAdapter.setNewData(classes);

            if (getActivity() instanceof LessonDetailActivity) {
                ((LessonDetailActivity) getActivity()).setLessonCount(getString(R.string.contain_class_video_count_format, classes.size()));
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
        }
    }

    @Override
    public void loadClassLessonCategoryComplete() {
        refreshLayout.finishRefresh();
    }

    /**
     * One reply arrives for each chapter. The chapter id is taken from the first video, and all
     * the videos are appended to the ChapterInfo with that id. Videos whose chapter matches no
     * item in recordLessons are dropped.
     */
    @Override
    public void showRecordLessonVideo(RecordLessonVideoEntity entity, boolean first, boolean last) {
        if (entity.getCode() == 0) {
            List<RecordLessonVideoEntity.VideoInfo> data = entity.getData();
            LogUtils.d("课时长度：" + (data == null ? 0 : data.size()));
            if (data != null && data.size() > 0) {
                int chapterId = data.get(0).getChapter();
                for (int i = 0; i < recordLessons.size(); i++) {
                    ChapterInfo chapterInfo;
                    if (recordLessons.get(i) instanceof ChapterInfo) {
                        chapterInfo = (ChapterInfo) recordLessons.get(i);
                        if (chapterInfo.getId() == chapterId) {
                            for (RecordLessonVideoEntity.VideoInfo videoInfo : data) {
                                chapterInfo.addSubItem(videoInfo);
                            }
                        }
                    }
                }
            }
            // The first chapter sits at position 0, so its reply refreshes and expands that row.
            if (first) {
                lessonAdapter.notifyItemChanged(0);
                lessonAdapter.expand(0);
            }
            if (getActivity() instanceof LessonDetailActivity) {
                LessonDetailActivity activity = (LessonDetailActivity) getActivity();
                activity.setVideoInfo(data);
                activity.setRecordLessons(recordLessons);
                LogUtils.d("设置视频数：" + last);
                if (last) {
                    // The count sums the videos held by every chapter, expanded or collapsed.
                    activity.setLessonCount(getString(R.string.contain_normal_lesson_count_format, countRecordVideos()));
                }
            }
        } else UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
    }


    /**
     * Adds up the sub-item counts of every chapter, skipping null lists; chapters holding 3, null
     * and 5 videos give 8.
     */
    private int countRecordVideos() {
        int count = 0;
        for (MultiItemEntity item : recordLessons) {
            if (item instanceof ChapterInfo && ((ChapterInfo) item).getSubItems() != null) {
                count += ((ChapterInfo) item).getSubItems().size();
            }
        }
        return count;
    }

    /**
     * Number of chapters in the latest chapter reply; 0 when the list came back null.
     */
    private int chapterSize = 0;

    @Override
    public void showRecordLessonChapter(RecordLessonChapterEntity entity) {
        if (entity.getCode() == 0) {
            List<RecordLessonChapterEntity.ChapterInfo> chapterInfos = entity.getData();
            // With no chapters the count shows 0 at once; otherwise the last chapter's video
            // response sets it.
            chapterSize = chapterInfos == null ? 0 : chapterInfos.size();
            if (chapterSize == 0 && getActivity() instanceof LessonDetailActivity) {
                ((LessonDetailActivity) getActivity()).setLessonCount(getString(R.string.contain_normal_lesson_count_format, 0));
            }
            if (recordLessons.size() > 0) {
                recordLessons.clear();
            }
            if (chapterInfos != null) {
                recordLessons.addAll(chapterInfos);
            }
            lessonAdapter.setNewData(recordLessons);

            // zip pairs each chapter with one interval tick, so the requests fire about 100, 200,
            // 300 ms after subscribing for three chapters, and the sequence ends when the chapters
            // run out. interval uses RxJava's computation scheduler by default, so the presenter
            // is called off the main thread.
            if (chapterSize > 0) {
                // load each chapter's videos, one chapter every 100 ms
                Observable.zip(Observable.fromIterable(chapterInfos), Observable.interval(100, TimeUnit.MILLISECONDS), new BiFunction<RecordLessonChapterEntity.ChapterInfo, Long, RecordLessonChapterEntity.ChapterInfo>() {
                    @Override
                    public RecordLessonChapterEntity.ChapterInfo apply(RecordLessonChapterEntity.ChapterInfo chapterInfo, Long aLong) throws Exception {
                        // Ids are compared with equals against the first and last chapters to set
                        // the first and last flags that showRecordLessonVideo reads.
                        recordLessonVideoPresenter.loadRecordLessonVideo((int) lessonInfo.getId(), chapterInfo.getId(), chapterInfo.getId().equals(chapterInfos.get(0).getId()), chapterInfo.getId().equals(chapterInfos.get(chapterInfos.size() - 1).getId()));
                        LogUtils.d("GetAllFileByChapterId zip 开始加载章节：" + chapterInfo.getName(),
                                "课程长度：" + recordLessons.size());
                        return chapterInfo;
                    }
                }).subscribe();
            }
        } else UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
    }

    @Override
    public void loadRecordLessonChapterComplete() {
        // Finishes the refresh only when one is running, because the first load runs without
        // pull-to-refresh.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
    }

    @Override
    public void loadRecordLessonVideoCompete() {

    }

    /**
     * Replaces the live list with the reply. A non-null classId means the request came from
     * tapping a live item, so the room is entered next; a refresh passes null and only updates the
     * list.
     */
    @Override
    public void showLiveVideos(Integer classId, LiveVideosEntity entity) {
        if (entity.getCode() == 0) {
            List<LiveVideoInfo> data = entity.getData();
            LogUtils.d("size:" + data.size());
            if (livePrograms.size() > 0) {
                livePrograms.clear();
            }
            livePrograms.addAll(data);
            liveProgramAdapter.notifyDataSetChanged();
            if (classId != null) {
                enterLiveRoom(classId);
            }
        } else UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
    }

    @Override
    public void loadLiveVideoComplete() {
        refreshLayout.finishRefresh();
    }

    /**
     * Only the first URL entry is used, resolved together with the replay id. An empty list does
     * nothing, and -1 is sent as the video id.
     */
    @Override
    public void showReplayUrl(String title, ReplayUrlEntity entity) {
        if (entity.getCode() == 0) {
            ReplayUrlEntity.ReplayUrlInfo data = entity.getData();
            if (data == null)
                return;
            List<ReplayUrlEntity.ReplayUrlInfo.OnlyOneUrl> list = data.getUrl();
            if (list.size() > 0) {
                String url = LessonUtil.getRealUrl(list.get(0).getPlayURL(), data.getReplayId());
                LogUtils.d("直播回放课 url:" + url);
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "播放地址解析失败");
                    return;
                }
                Intent intent = new Intent("LessonDetailActivity_ACTION_PLAY_URL");
                intent.putExtra("LessonDetailActivity_EXTRA_PLAY_URL", url);
                intent.putExtra("LessonDetailActivity_EXTRA_VIDEO_ID", -1);
                intent.putExtra("LessonDetailActivity_EXTRA_VIDEO_TITLE", title);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        } else UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
    }

    @Override
    public void loadReplayUrlComplete() {
    }

    /**
     * Acts only inside LessonDetailActivity. Intro info is refreshed, and without auth the pull
     * URL is never requested. The device id goes along with the class id.
     */
    private void enterLiveRoom(int classId) {
        if (getActivity() instanceof LessonDetailActivity) {
            initInfo();
            if (introInfo.getAuth() == 0) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "您尚未拥有该课程");
                return;
            }
            livePullUrlPresenter.loadLivePullUrl(classId, AndroidUtil.getDeviceId(YKTApplication.getInstance()));
        }
    }

    /**
     * The live type must be present. startTime and the server time are compared in seconds: a
     * start 1200 s away exceeds the 900 s limit and is refused, while 600 s away goes on to
     * livePath. On failure the server's own message is shown.
     */
    @Override
    public void showLivePullUrl(LivePullUrlEntity entity) {
        if (entity.getCode() == 0) {
            if (introInfo.getLive_type() == null) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "直播信息获取失败，请重试");
                return;
            }
            if (startTime - entity.getData().getServerTime() > 15 * 60) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "开播前15分钟才可进入直播间");
                return;
            }
            livePath(entity);
        } else ToastUtil.getToast().show(YKTApplication.getInstance(), entity.getMsg());
    }

    @Override
    public void loadLivePullUrlComplete() {
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * The entity is stored before checkPermission, because goLive may run only later from a
     * permission callback.
     */
    private void livePath(LivePullUrlEntity entity){
        curLiveEntity=entity;
        checkPermission();
    }
    @BindString(R.string.app_name)
    String appName;
    /**
     * Returns true when storage access is missing and a prompt was shown. On API 30 and above it
     * asks for all-files access through the system settings page. Below that it requests the two
     * storage permissions through EasyPermissions with REQUEST_CODE_PERMISSIONS.
     */
    private Boolean requestPermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                new AlertDialog.Builder(getContext()).setTitle("温馨提示")
                        .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        getContext().startActivity(intent);
                    }
                }).create().show();
                return true;
            }
            return false;
        } else {
            if (!EasyPermissions.hasPermissions(getContext(),REQUIRED_PERMISSIONS)) {
                EasyPermissions.requestPermissions(this, "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。",
                        REQUEST_CODE_PERMISSIONS, REQUIRED_PERMISSIONS);
                return true;
            }
            return false;
        }
    }

    /**
     * Storage permissions that goLive checks again just before launching the live room.
     */
    private String[] perm = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Used only by requestPermission; onPermissionsGranted returns early on this code, so granting
     * here does not start a live room.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Wider set requested by checkPermission below API 30 with request code 100; a grant there
     * continues to goLive.
     */
    private String[] permissions = {

            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final int REQUEST_CODE_PERMISSION = 110;

    /**
     * Passes the result to EasyPermissions, which calls onPermissionsGranted and
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Grants for any code other than REQUEST_CODE_PERMISSIONS continue to goLive. goLive checks
     * storage again, so a partial grant leads to another request instead of a launch.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            return;
        }
        goLive();
    }

    /**
     * When some permission was permanently denied, the system prompt can no longer appear, so the
     * user is sent to the settings page instead of seeing the refusal toast.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            gotoSetting();
        } else {
            Toast.makeText(getContext(), "申请被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens this app's details page in the system settings, built from the package name.
     */
    private void gotoSetting() {
        new AlertDialog.Builder(getContext())
                .setTitle("权限提醒")
                .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
                .setPositiveButton("前往设置开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Needs curLiveEntity and introInfo, which the showLivePullUrl path supplies. When storage
     * permissions are missing, below API 30 they are requested with code 100 and this returns. On
     * API 30 and above it continues only when all-files access is already granted.
     */
    private void goLive() {

        if (!EasyPermissions.hasPermissions(getContext(), perm)) {
            if (Build.VERSION.SDK_INT < 30) {
                EasyPermissions.requestPermissions(this, appName + "需要存储卡读写权限来进行导入操作，以及写入在线视频的缓存操作，请授予" + appName + "读写存储卡的权限。", 100, perm);
                return;
            }
            else {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intent);
                    return;
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("EXTRA_LESSON_DETAIL_INFO", introInfo);
        intent.putExtra("EXTRA_LESSON_INFO", lessonInfo);
        intent.putExtra("EXTRA_CLASS_ID", classId);
        intent.putExtra("EXTRA_AGENCY_ID", agencyId);
        intent.putExtra("EXTRA_LIVE_PULL_INFO", curLiveEntity.getData());
        intent.putExtra("EXTRA_CLASS_TYPE", introInfo.getLive_type());

        intent.setClass(getContext(), ClassLiveActivity.class);
        LogUtils.d("TeacherUid:" + introInfo.getTeacherUid());
        // Live type 0 and 2 get their own labels in the log; every other value is logged with the
        // third label.
        LogUtils.d("直播类型：", introInfo.getLive_type() == 0 ? "大班课" : introInfo.getLive_type() == 2 ? "互动课" : "小班课");
        startActivity(intent);
    }

    /**
     * On API 30 and above, without all-files access the system page opens and nothing resumes
     * afterwards, so the user must start entering the room again. Below API 30 the wider
     * permission set is requested, and the grant callback runs goLive.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
                return;
            }
            goLive();
        } else {
            if (!EasyPermissions.hasPermissions(YKTApplication.getInstance(), permissions)) {
                EasyPermissions.requestPermissions(this, getContext().getString(R.string.app_name) + "需要存储卡读写权限来进行导入操作，以及写入在线视频的缓存操作，请授予" + getContext().getString(R.string.app_name) + "读写存储卡的权限。", 100, permissions);
            } else {
                goLive();
            }
        }
    }
}

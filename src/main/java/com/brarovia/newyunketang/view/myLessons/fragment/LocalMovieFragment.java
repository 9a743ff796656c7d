/*
 * Shows the user's imported encrypted lessons (.vep files) kept in LocalLessonDao and drives every
 * way of importing more: searching storage folders through a bound SearchService, a file URI
 * handed over by MainActivity, and USB or Wi-Fi instructions. Found paths collect in searchList,
 * getAuthCode turns them into lessons in localLessonInfos, and the adapter shares that list.
 * Authorization comes either from VideoPresenter, which answers in showLoadLocalVideoAuthInfo, or
 * in offline mode from a locally decrypted auth code. The flags isNeedShowError and
 * isBackgroundCheck decide whether a given auth response shows toasts and the import-failure
 * dialog.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerLocalVideoComponent;
import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.presenter.QuestionContract;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.service.SearchService;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CacheDiskUtils;
import com.brarovia.newyunketang.utils.ClipBoardUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.FolderFileScanner;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.ParamHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UriToPathUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.WIFIImportActivity;
import com.brarovia.newyunketang.view.myLessons.activity.LocalVideoDetailActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.LocalVideoAdapter;
import com.brarovia.newyunketang.widget.dialog.BottomDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dao.VideoKeyDao;
import com.brarovia.video.dao.ViewLessonDao;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.utils.LessonUtil;
import com.brarovia.video.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 本地视频
 */
public class LocalMovieFragment extends BaseFragment implements
        EasyPermissions.PermissionCallbacks, VideoContract.View, QuestionContract.View {
    /**
     * The receiver below answers this action by asking the server again for authorization of every
     * listed lesson, flagged as a background check.
     */
    public static final String ACTION_UPDATA_LOACAL_VIDEO_AUTH = "ACTION_UPDATA_LOACAL_VIDEO_AUTH";
    private static final String TAG = "LocalMovieFragment";

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_loacal_movie;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;

    @BindView(R.id.add)
    ImageView addIV;
    @BindString(R.string.app_name)
    String appName;
    private EmptyViewHolder emptyViewHolder;

    /**
     * Binds the layout the adapter shows when it has no lessons. Both of its buttons reach one
     * onClick that branches on the view id.
     */
    class EmptyViewHolder {
        @BindView(R.id.tips_container)
        View tipsContainer;

        public EmptyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.import_movie, R.id.how_to_use})
        public void onClick(View view) {
            int id = view.getId();
            // The import button opens the same import-type menu as the add icon. The help button
            // opens the in-app web page, titled with the logged-in user's agency name.
            if (id == R.id.import_movie) {
                showImportTypeDialog();
            } else if (id == R.id.how_to_use) {
                Intent intent = new Intent(getContext(), HomeWebActivity.class);
                intent.putExtra(HomeWebActivity.Companion.getEXTRA_URL(),
                        "http://docs.example/docs/mindoc/wifi-import");
                intent.putExtra(HomeWebActivity.Companion.getEXTRA_TITLE(), UserManager.getInstance().
                        getLoginUser().getAboutSchoolInfo().getAgency_name());
                startActivity(intent);
            }
        }

    }

    /**
     * Order matters: initRecyclerView creates the adapter that loadData notifies. If the host
     * activity carries a URI, its resolved path is appended to searchList, and getAuthCode runs
     * 200 ms later through a Handler on the current thread rather than inline.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initRecyclerView();
        loadData();
        // The cast throws ClassCastException if the host is anything other than MainActivity.
        if (((MainActivity) getContext()).getUri() != null) {
            Uri uri = ((MainActivity) getContext()).getUri();
            String uriString;
            uriString = UriToPathUtil.getRealFilePath(getContext(), uri);
            // A URI that cannot be resolved shows a toast and returns early, which also skips the
            // auto-import check below.
            if (uriString == null) {
                Toast.makeText(YKTApplication.getInstance(), "解析失败", Toast.LENGTH_SHORT).show();
                return;
            }

            LogUtils.d("path=" + uriString);
            searchList.add(uriString);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getAuthCode();
                }
            }, 200);
        }
        checkImport();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied. Both are empty,
        // so a grant does not resume the import; the user has to pick the menu option again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void initInjector() {
        // Builds the component from the shared network component plus modules that receive this
        // fragment as their view. It then fills videoPresenter and questionPresenter, which stay
        // null until this has run.
        DaggerLocalVideoComponent.builder().netComponent(NetComponentHelper.getNetComponent()).
                videoModule(new VideoModule(this)).
                questionModule(new QuestionModule(this)).build().inject(this);
    }

    @Inject
    VideoPresenter videoPresenter;
    @Inject
    QuestionPresenter questionPresenter;
    private LocalVideoAdapter adapter;
    /**
     * Absolute paths of found .vep files. Folder searches and the launch URI fill it, getAuthCode
     * consumes it, and it is cleared each time the search service connects.
     */
    private final ArrayList<String> searchList = new ArrayList<>();
    /**
     * The adapter is constructed on this exact instance. Every update clears or fills it in place
     * and then notifies the adapter, so replacing the reference would disconnect the list from the
     * screen.
     */
    private final ArrayList<LocalLessonDto> localLessonInfos = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Matched in onActivityResult to recognise a return from the lesson detail screen.
     */
    private int REQUEST_CODE_VIDEO_DETAIL = 101;

    @OnClick({R.id.add})
    public void onClick(View view) {
        if (view.getId() == R.id.add) {
            showImportTypeDialog();
        }
    }

    /**
     * Offers a one-time auto-import only when the database has no lessons, LessonUtil reports
     * downloaded videos, and the preference still holds true (the default). Cancelling writes
     * false so the prompt never returns. Accepting starts a folder search and leaves the
     * preference true, so the prompt can appear again while the database stays empty.
     */
    private void checkImport() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", Context.MODE_PRIVATE);
        boolean canShowImport = sharedPreferences.getBoolean("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", true);
        boolean hasDownload = LessonUtil.hasDownloadVideo();
        List<LocalLessonDto> localLessonDto = LocalLessonDao.getInstance().findAll();
        if ((localLessonDto == null || localLessonDto.size() == 0) && hasDownload && canShowImport) {
            showAutoImportDownloadVideoDialog(new MultiChoiceDialog.OnDialogClickListener() {
                @Override
                public void clickOk() {
                    // The folder is appended to each mounted volume root. For example,
                    // /storage/emulated/0 becomes /storage/emulated/0/csdyunketang/download/.
                    showSearchEverywhereDialog("/csdyunketang/download/");
                }

                @Override
                public void clickCancel() {
                    sharedPreferences.edit().putBoolean("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", false).apply();
                }
            });
        }

    }

    private void showAutoImportDownloadVideoDialog(MultiChoiceDialog.OnDialogClickListener listener) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_MSG", "检测到已经下载了视频，是否导入");
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "自动导入");
        dialog.setArguments(bundle);
        dialog.setOnDialogClickListener(listener);
        dialog.show(getChildFragmentManager(), "autoImportDialog");
    }

    /**
     * Rebuilds localLessonInfos from the database and keeps only videos whose isDownload flag is
     * false. A lesson with a null video list is dropped, and so is one whose videos are all
     * flagged. Example: lesson A with [downloaded, not downloaded] keeps one video; lesson B with
     * [downloaded] disappears.
     */
    private void loadData() {
        localLessonInfos.clear();
        List<LocalLessonDto> localLessonDto = LocalLessonDao.getInstance().findAll();
        if (localLessonDto != null) {
            Iterator<LocalLessonDto> iterator = localLessonDto.iterator();
            while (iterator.hasNext()) {
                List<LocalVideoDto> localVideoInfo = iterator.next().getLocalVideoInfos();
                if (localVideoInfo == null) {
                    iterator.remove();
                    continue;
                }
                Iterator<LocalVideoDto> videoDtoIterator = localVideoInfo.iterator();
                while (videoDtoIterator.hasNext()) {
                    LocalVideoDto dto = videoDtoIterator.next();
                    boolean isDown = dto.getIsDownload();
                    if (isDown) {
                        videoDtoIterator.remove();
                    }
                }
                if (localVideoInfo.size() == 0) {
                    iterator.remove();
                }
            }
            localLessonInfos.addAll(localLessonDto);
        }

        // Notified here so the database contents appear even before the offline authorization
        // merge below runs.
        adapter.notifyDataSetChanged();

        //刷新离线模式数据
        if (!UserManager.getInstance().isLogin() && OutLineLoginUtils.getInstance().isLogin()) {
            // Offline mode means no online login but an offline login. Authorization then comes
            // from the stored offline auth code decrypted with this device's id. Each KeyDto
            // becomes an auth entry with auth 1, its deadline, its key string and a title built
            // from its vid, and LessonUtil.updateLesson merges these entries into the lessons.
            String json = NativeFile.decryptAuthCode(OutLineLoginUtils.getInstance().getAuthCode(), AndroidUtil.getDeviceId(getContext()), -1, 0);
            Gson gson = new GsonBuilder().create();
            ArrayList<KeyDto> keyList = gson.fromJson(json, new TypeToken<List<KeyDto>>() {
            }.getType());

            ArrayList<LocalVideoAuthEntity.LocalVideoAuthInfo> authInfos = new ArrayList<>();
            for (KeyDto dto : keyList) {
                LocalVideoAuthEntity.LocalVideoAuthInfo info = new LocalVideoAuthEntity.LocalVideoAuthInfo();
                info.setId(dto.getVid().intValue());
                info.setAuth(1);
                info.setDeadline(dto.getDeadline());
                info.setVideo_title("课程:" + dto.getVid());
                info.setAuthCode(dto.getStr());
                authInfos.add(info);
            }
            LessonUtil.updateLesson(localLessonInfos, authInfos);
            adapter.notifyDataSetChanged();

            LogUtils.d("刷新完成：" + adapter.getData());
        }
        // The add icon shows only when the adapter holds at least one lesson; otherwise the empty
        // view's own import button replaces it.
        if (adapter.getData().size() > 0) {
            addIV.setVisibility(View.VISIBLE);
        } else {
            addIV.setVisibility(View.GONE);
        }


    }


    /**
     * Must run before loadData, because it creates the adapter. The empty view is inflated without
     * a parent and handed to the adapter, and custom-made builds hide its tips container.
     */
    private void initRecyclerView() {
        adapter = new LocalVideoAdapter(localLessonInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_local_movie, null, false);
        emptyViewHolder = new EmptyViewHolder(emptyView);
        if (CustomMadeUtil.isCustomMade()) {
            emptyViewHolder.tipsContainer.setVisibility(View.GONE);
        }
        adapter.setEmptyView(emptyView);
        // Pull-to-refresh is refused in offline mode. Otherwise it reloads from the database and,
        // if any lessons remain, asks the server for their authorization.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (OutLineLoginUtils.getInstance().isLogin()) {
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "您当前处于离线模式，该功能不可用");
                    return;
                }
                // Enables the success and error toasts for this user-triggered request.
                isNeedShowError = true;
                loadData();
                if (localLessonInfos.size() > 0) {
                    // Marked as a background check so a failed or empty result does not pop the
                    // import-failure dialog. The spinner stops in loadLocalVideoAuthInfoComplete.
                    isBackgroundCheck = true;
                    videoPresenter.loadLocalVideoAuthInfo(null,
                            LessonUtil.getLessonIds(localLessonInfos), AndroidUtil.getDeviceId(getContext()), LessonUtil.getLessonRandom(localLessonInfos));
                } else {
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "请先导入视频");
                    // No request is sent on this branch, so the spinner has to be stopped here
                    // directly.
                    swipeRefreshLayout.finishRefresh();
                }

            }
        });
        // The position indexes localLessonInfos directly, which works because the adapter shares
        // that list. The clicked lesson travels to the detail screen as a one-element JSON array
        // in the disk cache, not as an intent extra. It is then recorded in the viewed-lessons
        // history with the current time.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                ArrayList<LocalLessonDto> newList = new ArrayList<>();
                newList.add(localLessonInfos.get(position));
                LogUtils.d("我要去详情页面了：" + newList.size());
                Gson gson = new GsonBuilder().create();
                String json = gson.toJson(newList);
                CacheDiskUtils.getInstance().put("LocalVideoDetailActivity_EXTRA_LOCAL_LESSONS", json, 86400);
                intent.setClass(getContext(), LocalVideoDetailActivity.class);
                startActivityForResult(intent, REQUEST_CODE_VIDEO_DETAIL);

                //添加记录到查看过的课程中
                LocalLessonDto lessonDto = localLessonInfos.get(position);
                ViewLessonDao.getInstance().insert(new ViewLessonDto(lessonDto.getLessonId(), lessonDto.getLessonName(),
                        1, "", lessonDto.getLessonCover(), 1f, System.currentTimeMillis()));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode=" + requestCode + " resultCode=" + resultCode + "  data=" + data);
        // Only a return from the detail screen whose data carries isRefresh=true reloads the list.
        // Any other request code, null data, or a false or missing extra leaves the list
        // unchanged.
        if (requestCode == REQUEST_CODE_VIDEO_DETAIL && data != null && data.getBooleanExtra("isRefresh", false)) {
            localLessonInfos.clear();
            loadData();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Code 0 saves the current time as the last authorization time and toasts it if
     * isNeedShowError is set. Non-empty data is merged into the lessons. Empty or null data builds
     * a list of every video marked as not belonging to the user. Any other code goes to
     * UserManager's error display.
     */
    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity entity) {
        if (entity.getCode() == 0) {
            long time = System.currentTimeMillis();
            SharedPreferences sp = YKTApplication.getInstance().getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", Context.MODE_PRIVATE);
            sp.edit().putLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", time).apply();
            LogUtils.d("返回授权数据成功");
            if (isNeedShowError) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "授权时间已更新：" + TimeUtils.millis2String(time));
            }

            String canImportPath;
            if (entity.getData() != null && entity.getData().size() > 0) {
                LogUtils.d("源数据=" + localLessonInfos.size() + "  授权数据" + entity.getData().size());
                LessonUtil.updateLesson(localLessonInfos, entity.getData());
                adapter.notifyDataSetChanged();
                canImportPath = "";
            } else {
                // Runs for both null and empty data and lists every video of every current lesson.
                StringBuilder canImport = new StringBuilder();
                for (LocalLessonDto localLessonDto : localLessonInfos) {
                    for (LocalVideoDto localVideoDto : localLessonDto.getLocalVideoInfos()) {
                        canImport.append(localVideoDto.getVideoName()).append(":\t不属于您").append("\n");
                    }
                }
                // Drops only the final newline. Example: videos a and b give "a:…\nb:…\n", which
                // becomes "a:…\nb:…". With no videos the builder is empty and the text stays "".
                if (canImport.toString().endsWith("\n")) {
                    canImportPath = canImport.deleteCharAt(canImport.length() - 1).toString();
                } else {
                    canImportPath = "";
                }
            }
            LogUtils.d("hasFailImportFile:" + LessonUtil.hasFailImportFile, "isBackgroundCheck:" + isBackgroundCheck, "errorMessage1:" + LessonUtil.getErrorMsg(), "errorMessage2:" + canImportPath);
            // The dialog appears only for foreground checks, and only when LessonUtil flagged a
            // failed import or the server returned an empty, non-null list. Null data alone never
            // triggers it.
            if ((LessonUtil.hasFailImportFile || ((entity.getData() != null) && entity.getData().size() == 0)) && !isBackgroundCheck) {
                showImportMessage(LessonUtil.getErrorMsg() + "\n\n" + canImportPath);
            }
        } else {

            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
        }
    }

    /**
     * Set by pull-to-refresh. The error callback clears it after one toast, but a successful
     * response leaves it set, so later responses also toast the update time.
     */
    private boolean isNeedShowError = false;

    @Override
    public void showLoadLocalVideoAuthInfoError(String err) {
        if (isNeedShowError) {
            // The error text and ParamHelper's id go to the clipboard as "err:id" alongside the
            // toast.
            ClipBoardUtil.Companion.copy2ClipBoard(getContext(), err + ":" + ParamHelper.getId());
            ToastUtil.getToast().show(YKTApplication.getInstance(), err);
            isNeedShowError = false;
        }
    }

    /**
     * True for refresh- and broadcast-triggered checks. Cleared once the import message is shown,
     * or when menu option 0, 1 or 2 is chosen.
     */
    private boolean isBackgroundCheck = false;

    private void showImportMessage(String msg) {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.DIALOG_MSG, "部分文件导入失败:\n" + msg);
        // The message is the LessonUtil error text plus any ownership list, so it is capped at 20
        // lines for the dialog.
        bundle.putInt(TipsDialog.DIALOG_MSG_MAX_LINE, 20);
        bundle.putString(TipsDialog.DIALOG_TITLE, getString(android.R.string.dialog_alert_title));
        dialog.setArguments(bundle);

        dialog.show(getChildFragmentManager(), "importMessageDialog");

        // After this, the next auth response counts as foreground unless a refresh or broadcast
        // sets the flag again.
        isBackgroundCheck = false;
    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {
        // Guards against the completion callback arriving while the bound view field is null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
        }
    }

    /**
     * Answers the loadQuestion request sent from getAuthCode and stores the returned video keys
     * only on code 0 with non-null data.
     */
    @Override
    public void showLoadQuestion(QAEntity entity) {
        if (entity.getCode() == 0 && entity.getData() != null) {
            VideoKeyDao.getInstance().insertAll(entity.getData());
        }
    }

    @Override
    public void showLoadQuestionComplete() {

    }

    /**
     * Runtime storage permissions, checked before any import option on API 29 and below.
     */
    private String[] perm = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Shows a non-cancelable progress dialog, then binds SearchService and searches every pair of
     * mounted volume and folder for .vep files. Folders vary fastest and volumes slowest: volumes
     * [V1, V2] with folders [F1, F2] search V1F1, V1F2, V2F1, V2F2. Each completion appends its
     * results and starts the next search; the last one unbinds, dismisses the dialog and calls
     * getAuthCode.
     */
    private void showSearchEverywhereDialog(String... fileFolds) {
        if (getContext() == null) {
            return;
        }
        searchDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        // When several folders match a title case, the last one wins. An empty folder searches
        // whole volume roots, and a folder matching no case leaves the dialog without a title.
        for (String fileFold : fileFolds) {
            if (TextUtils.isEmpty(fileFold)) {
                bundle.putString(TipsDialog.DIALOG_TITLE, "正在全盘搜索，请耐心等待......");
            } else if (fileFold.contains("BaiduNetdisk")) {
                bundle.putString(TipsDialog.DIALOG_TITLE, "正在搜索百度云盘目录，请耐心等待......");
            } else if (fileFold.contains("QQfile_recv")) {
                bundle.putString(TipsDialog.DIALOG_TITLE, "正在搜索QQ接收文件目录，请耐心等待......");
            }
        }
        bundle.putString(TipsDialog.DIALOG_BUTTON_NAME, "停止");
        // The message area is overwritten with each path as currentSearchPath reports it.
        bundle.putString(TipsDialog.DIALOG_MSG, "  ");
        bundle.putInt(TipsDialog.DIALOG_MSG_GRAVITY, Gravity.START);
        searchDialog.setArguments(bundle);
        searchDialog.show(getChildFragmentManager(), "usbDialog");
        //取消和停止扫描
        searchDialog.setCancelable(false);
        // Stop only dismisses the dialog and sets the scanner's stop flag. Whatever the service
        // reports afterwards still flows through the listener below.
        searchDialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
            @Override
            public void click() {
                searchDialog.dismiss();
                FolderFileScanner.getInstance().setStop(true);
            }
        });

        // getAllMounted yields null when the reflective call fails, and then only the primary
        // external storage root is searched.
        String[] mountedFolds = getAllMounted(getContext());
        String[] searchMountedFolds = mountedFolds != null ? mountedFolds
                : new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()};
        //开启服务
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Each new connection resets the cursors and empties searchList, so results from a
                // previous search or the launch URI are discarded.
                searchList.clear();
                searchIndex = 0;
                searchFoldIndex = 0;
                searchBind = (SearchService.SearchBind) service;
                LogUtils.d("searchFolds=" + Arrays.asList(searchMountedFolds));
                if (searchMountedFolds.length > 0)
                    searchBind.searchPath(searchMountedFolds[searchIndex] + fileFolds[0], ".vep");
                searchBind.setOnSearchStatusListener(new SearchService.SearchBind.OnSearchStatusListener() {
                    @Override
                    public void complete(ArrayList<String> list) {
                        // Results that arrive after the activity is gone or its state is saved are
                        // dropped. No next search starts, so the chain ends there.
                        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() ||
                                getActivity().getSupportFragmentManager().isStateSaved()) {
                            return;
                        }
                        searchList.addAll(list);

                        // Moves to the next folder on the same volume. Once the folders are
                        // exhausted, the folder index goes back to 0 and the volume index
                        // advances.
                        searchFoldIndex++;
                        if (searchFoldIndex < fileFolds.length) {
                            searchBind.searchPath(searchMountedFolds[searchIndex] + fileFolds[searchFoldIndex], ".vep");
                        } else {
                            searchFoldIndex = 0;
                            searchIndex++;
                            if (searchIndex < searchMountedFolds.length) {
                                searchBind.searchPath(searchMountedFolds[searchIndex] + fileFolds[searchFoldIndex], ".vep");
                            } else {
                                // unbindService throws if the connection is no longer bound, so
                                // the exception is caught and only printed.
                                if (getActivity() != null) {
                                    try {
                                        getActivity().unbindService(serviceConnection);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                searchDialog.dismiss();
                                LogUtils.d("搜索完毕，开始解析数据");

                                getAuthCode();
                            }
                        }
                    }

                    @Override
                    public void currentSearchPath(String path) {
                        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() ||
                                getActivity().getSupportFragmentManager().isStateSaved()) {
                            return;
                        }
                        if (searchDialog != null)
                            searchDialog.setMsg(path);
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        Intent intent = new Intent(getContext(), SearchService.class);
        // BIND_AUTO_CREATE creates the service if needed; the whole search starts from
        // onServiceConnected, not from here.
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * Offers five options in a fixed order. Positions 0 and 1 are help entries above API 29 and
     * folder searches below it; 2 searches all storage, 3 shows USB steps and 4 opens Wi-Fi
     * import. The switch below depends on this order.
     */
    private void showImportTypeDialog() {
        BottomDialog dialog = new BottomDialog();
        Bundle bundle = new Bundle();
        ArrayList<String> importTypes = new ArrayList<>();
        if (Build.VERSION.SDK_INT > 29) {
            importTypes.add("百度网盘导入方法");
            importTypes.add("QQ接收文件导入方法");
        } else {
            importTypes.add("搜索百度网盘下载文件目录");
            importTypes.add("搜索QQ接收文件目录");
        }
        importTypes.add(getString(R.string.search_vep_everywhere));
        importTypes.add(getString(R.string.import_movie_usb));
        importTypes.add(getString(R.string.import_movie_wifi));

        bundle.putStringArrayList("BottomDialog_SHOW_MSG", importTypes);
        bundle.putBoolean("BottomDialog_IS_SHOW_CANCEL", true);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "IMPORT_TYPE_DIALOG");
        dialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(int position) {
                // On API 30 and up, positions 0 and 1 only show the help dialog. Every other
                // choice needs all-files access; without it, a prompt links to the settings screen
                // and nothing else runs.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (position == 0 || position == 1) {
                        showHelperDialog();
                        return;
                    } else if (!Environment.isExternalStorageManager()) {
                        new AlertDialog.Builder(getContext()).setTitle("温馨提示").setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。").
                                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).
                                setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                        startActivity(intent);
                                    }
                                }).create().show();
                        return;
                    }
                } else {
                    // Below API 30, missing storage permissions trigger a request with request
                    // code 100 and the choice is dropped. The menu stays open because the return
                    // skips the dismiss.
                    if (!EasyPermissions.hasPermissions(getContext(), perm)) {
                        EasyPermissions.requestPermissions(
                                LocalMovieFragment.this,
                                appName + "需要存储卡读写权限来进行导入操作，以及写入在线视频的缓存操作，请授予" + appName + "读写存储卡的权限。",
                                100,
                                perm
                        );
                        return;
                    }
                }
                switch (position) {
                    case 0:
                        isBackgroundCheck = false;
                        LogUtils.d("搜索=" + getSDPath() + "/BaiduNetdisk");
                        // getSDPath returns "" when storage is not mounted, so this check then
                        // tests a root-level path.
                        if (new File(getSDPath() + "/BaiduNetdisk").exists()) {
                            showSearchEverywhereDialog("/BaiduNetdisk");
                        } else {
                            showErrorDialog("请确认是否已安装百度云或者是否修改了其默认的下载路径");
                        }
                        break;

                    case 1:
                        isBackgroundCheck = false;
                        // Both folders must exist; if either one is missing, the error dialog is
                        // shown instead of a search.
                        if (new File(getSDPath() + "/tencent/QQfile_recv").exists() && new File(getSDPath() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv").exists()) {
                            showSearchEverywhereDialog("/tencent/QQfile_recv", "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
                        } else {
                            showErrorDialog("请确认是否已安装QQ或者是否修改了其默认的文件路径");
                        }
                        break;
                    case 2:
                        isBackgroundCheck = false;
                        Log.d(TAG, "onClick: search_vep_everywhere");
                        // An empty folder makes each search path the bare volume root, which is
                        // the whole-storage search.
                        showSearchEverywhereDialog("");
                        break;
                    case 3:
                        Log.d(TAG, "onClick: import_movie_usb");
                        showUSBImportMovieDialog();
                        break;
                    case 4:
                        Log.d(TAG, "onClick: import_movie_wifi");
                        startActivity(new Intent(getContext(), WIFIImportActivity.class));
                        break;
                }
                // Reached only after the switch. The early returns above leave the menu showing.
                dialog.dismiss();
            }

            @Override
            public void onClickCancel() {

            }
        });

    }

    /**
     * Explains the manual copy workaround for API 30 and up; the OK button opens the tutorial page
     * in an external viewer via ACTION_VIEW.
     */
    private void showHelperDialog() {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "导入教程");
        bundle.putString("Tips_DIALOG_BUTTON_OK_NAME", "查看教程");
        bundle.putString("Tips_DIALOG_BUTTON_CANCEL_NAME", "关闭");
        bundle.putString("Tips_Dialog_DIALOG_MSG", "注意：由于安卓手机11以上系统无法搜到QQ和百度网盘下载目录。请按照如下方法操作：\n1、进入文件管理器--内部存储--新建一个文件夹名称为：vepfiles\n2、进入百度网盘下载目录或者QQ下载目录找到下载的VEP文件。\nQQ下载目录：文件管理器->手机存储->Android->data->com.tencent.mobileqq->Tencent->QQfile_recv\n百度网盘下载目录：文件管理器->手机存储->BaiduNetdisk\n3、将网盘或者QQ目录下的VEP复制到自己新建的目录中。\n4、在APP中使用全盘搜索功能搜索文件。\n");
        bundle.putBoolean("Tips_DIALOG_MSG_IS_CENTER", false);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "helpDialog");
        dialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                Intent intent = new Intent();
                intent.setData(Uri.parse("http://docs.example/docs/mindoc/import11"));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }

            @Override
            public void clickCancel() {

            }
        });
    }

    private void showErrorDialog(String msg) {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.DIALOG_TITLE, getString(android.R.string.dialog_alert_title));
        bundle.putString(TipsDialog.DIALOG_MSG, msg);
        dialog.setArguments(bundle);

        dialog.show(getChildFragmentManager(), "errorDialog");
    }

    private void showUSBImportMovieDialog() {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.DIALOG_TITLE, getString(R.string.import_movie_usb));
        bundle.putString(TipsDialog.DIALOG_MSG, getString(R.string.usb_import_msg));
        bundle.putInt(TipsDialog.DIALOG_MSG_GRAVITY, Gravity.START);

        dialog.setArguments(bundle);

        dialog.show(getChildFragmentManager(), "usbDialog");
    }

    /**
     * Returns the primary external storage root when it is mounted. Otherwise it shows a toast and
     * returns "", so callers that append a folder get a root-relative path.
     */
    private String getSDPath() {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Toast.makeText(YKTApplication.getInstance(), "SD卡不存在", Toast.LENGTH_SHORT).show();
            return "";
        }
    }

    private SearchService.SearchBind searchBind;
    private ServiceConnection serviceConnection;
    private TipsDialog searchDialog;

    private String[] getAllMounted(Context context) {
        //获取 StorageManager
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        String[] volumePaths = null;
        try {
            // Calls StorageManager's hidden getVolumePaths by reflection. Any failure is printed
            // and leaves the result null, which the search treats as primary storage only.
            Method method = StorageManager.class.getMethod("getVolumePaths");
            method.setAccessible(true);
            try {
                volumePaths = (String[]) method.invoke(storageManager);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volumePaths;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start and unregistered only in onDestroy.
        registerReceiver();
    }

    /**
     * Replaces the current lessons with those converted from searchList. No paths gives an error
     * dialog, and paths with no convertible file give an error carrying LessonUtil's message.
     * Offline mode merges locally decrypted keys; online mode requests authorization and video
     * keys from the server.
     */
    private void getAuthCode() {
        if (searchList.size() == 0) {
            showErrorDialog("搜索完毕，没有搜索到任何vep视频文件");
            return;
        }
        // The lessons loaded from the database are discarded, so the list shows only what this
        // search found until the next loadData.
        if (localLessonInfos.size() > 0) {
            localLessonInfos.clear();
        }
        localLessonInfos.addAll(LessonUtil.convertLessons(searchList));
        if (localLessonInfos.size() == 0) {
            showErrorDialog("不支持的文件\n" + LessonUtil.getErrorMsg());
            adapter.notifyDataSetChanged();
            return;
        }

        if (!UserManager.getInstance().isLogin() && OutLineLoginUtils.getInstance().isLogin()) {
            String json = NativeFile.decryptAuthCode(OutLineLoginUtils.getInstance().getAuthCode(), AndroidUtil.getDeviceId(getContext()), -1, 0);
            Gson gson = new GsonBuilder().create();
            ArrayList<KeyDto> keyList = gson.fromJson(json, new TypeToken<List<KeyDto>>() {
            }.getType());
            ArrayList<LocalVideoAuthEntity.LocalVideoAuthInfo> authInfos = new ArrayList<>();
            for (KeyDto dto : keyList) {
                LocalVideoAuthEntity.LocalVideoAuthInfo info = new LocalVideoAuthEntity.LocalVideoAuthInfo();
                info.setId(dto.getVid().intValue());
                info.setAuth(1);
                info.setDeadline(dto.getDeadline());
                info.setVideo_title("课程:" + dto.getVid());
                info.setAuthCode(dto.getStr());
                authInfos.add(info);
            }
            LessonUtil.updateLesson(localLessonInfos, authInfos);
            adapter.notifyDataSetChanged();
            // Offline imports always show this message, even when LessonUtil recorded no failure.
            showImportMessage(LessonUtil.getErrorMsg() + "\n");
        } else {
            videoPresenter.loadLocalVideoAuthInfo(null, LessonUtil.getLessonIds(localLessonInfos), AndroidUtil.getDeviceId(getContext()),
                    LessonUtil.getLessonRandom(localLessonInfos));

            // Video keys are requested from the found paths, not from the converted lessons, so
            // paths that failed conversion are included.
            questionPresenter.loadQuestion(LessonUtil.getVideoKey(searchList));
        }
        // Same add-icon rule as in loadData. In the online branch, the list it checks is the one
        // before the server response is merged.
        if (adapter.getData().size() > 0) {
            addIV.setVisibility(View.VISIBLE);
        } else {
            addIV.setVisibility(View.GONE);
        }

    }

    /**
     * Listens for two local actions: authorization updates and database refreshes.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATA_LOACAL_VIDEO_AUTH);
        filter.addAction("com.brarovia.newyunketang.ACTION_REFRESH_LOCAL_VIDEOS");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart.
        unRegisterReceiver();
        super.onDestroy();
    }

    /**
     * Cursors into the mounted volume array and the folder list for the running search chain; both
     * reset when the service connects.
     */
    private int searchIndex = 0;
    private int searchFoldIndex = 0;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The authorization update re-requests only when lessons exist and marks the check as
            // background, so the failure dialog is suppressed.
            if (ACTION_UPDATA_LOACAL_VIDEO_AUTH.equals(intent.getAction())) {
                if (localLessonInfos.size() > 0) {
                    isBackgroundCheck = true;
                    videoPresenter.loadLocalVideoAuthInfo(null,
                            LessonUtil.getLessonIds(localLessonInfos), AndroidUtil.getDeviceId(getContext()),
                            LessonUtil.getLessonRandom(localLessonInfos));
                }
            } else if ("com.brarovia.newyunketang.ACTION_REFRESH_LOCAL_VIDEOS".equals(intent.getAction())) {
                // The refresh action reloads from the database without contacting the server,
                // apart from the offline key merge inside loadData.
                loadData();
            }

        }
    };

}

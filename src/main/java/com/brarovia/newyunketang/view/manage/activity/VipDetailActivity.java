/*
 * Screen that shows the logged-in user's VIP status and the VIP free record, live and class
 * lessons, and opens the VIP purchase flow. It starts three presenter requests: a VIP check, the
 * lesson lists and the VIP explanation text. The presenters answer through the show... callbacks,
 * which fill the shared lesson lists, the package data and the tips text. A successful VIP check
 * also updates the stored login user and the header. Tapping a lesson first passes a
 * storage-permission check. Only when no request or dialog was needed does it open the lesson
 * detail screen with the lesson and its type.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerVipDetailComponent;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.VIPExplainModule;
import com.brarovia.newyunketang.injector.modules.VIPFreeLessonModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.model.entity.VIPExplainEntity;
import com.brarovia.newyunketang.presenter.CheckVIPContract;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.VIPExplainContract;
import com.brarovia.newyunketang.presenter.VIPExplainPresenter;
import com.brarovia.newyunketang.presenter.VIPFreeLessonContract;
import com.brarovia.newyunketang.presenter.VIPFreeLessonPresenter;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.manage.adapter.VIPRecordLessonAdapter;
import com.brarovia.newyunketang.view.myLessons.adapter.MyClassLessonAdapter;
import com.brarovia.newyunketang.view.myLessons.adapter.MyLiveLessonAdapter;
import com.brarovia.newyunketang.widget.SpacesItemDecoration;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.video.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <pre>
 *     desc   : Vip详情Activity
 * </pre>
 */
public class VipDetailActivity extends BaseActivity
        implements VIPFreeLessonContract.View,
        VIPExplainContract.View,
        CheckVIPContract.View,
        EasyPermissions.PermissionCallbacks {

    //录播课
    private final ArrayList<MyLessonInfo> recordLessons = new ArrayList<>();
    /**
     * The adapter wraps the same list the callbacks refill, so clearing and re-adding to
     * recordLessons changes what the adapter holds.
     */
    private final VIPRecordLessonAdapter recordLessonAdapter = new VIPRecordLessonAdapter(recordLessons);
    //直播课
    private final ArrayList<MyLessonInfo> liveLessons = new ArrayList<>();
    private final MyLiveLessonAdapter liveLessonAdapter = new MyLiveLessonAdapter(liveLessons);
    //班课
    private final ArrayList<MyLessonInfo> classLessons = new ArrayList<>();
    private final MyClassLessonAdapter classLessonAdapter = new MyClassLessonAdapter(classLessons);

    //VIP套餐
    private VIPEntity.VIPInfo vipInfo;
    //Tips弹窗信息
    private String tipsMessage = "";

    /**
     * Request code passed to EasyPermissions and handed back to onPermissionsGranted and
     * onPermissionsDenied.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * Runtime permissions checked only below API 30. From API 30 the all-files-access setting is
     * used instead.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    //-----------------View------------------
    @BindView(R.id.vip_level)
    ImageView vipLevelIV;
    @BindView(R.id.user_name)
    TextView userNameTV;
    @BindView(R.id.user_head)
    ImageView userHeadIV;
    @BindView(R.id.deadline)
    TextView deadlineTV;
    @BindView(R.id.recycler_record_lesson)
    RecyclerView recordRecycler;
    @BindView(R.id.recycler_live_lesson)
    RecyclerView liveRecycler;
    @BindView(R.id.recycler_class_lesson)
    RecyclerView classRecycler;
    @BindView(R.id.noun_vip_user_head)
    ImageView nounVIPUserHeadIV;
    @BindView(R.id.noun_vip_user_name)
    TextView nounVIPUserNameTV;
    @BindView(R.id.vip_container)
    View vipContainer;
    @BindView(R.id.none_vip_container)
    View noneVIPContainer;

    //-----------------Presenter------------------
    @Inject
    VIPFreeLessonPresenter vipFreeLessonPresenter;
    @Inject
    VIPExplainPresenter vipExplainPresenter;
    @Inject
    CheckVIPPresenter checkVIPPresenter;

    /**
     * Matched in onActivityResult so that only a successful return from OpenVipActivity triggers a
     * new VIP check.
     */
    private final int REQUEST_CODE_PAY = 101;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vip_detail;
    }

    @Override
    protected void initInjector() {
        // Each module receives this activity as its contract view, so the presenters call back
        // into the show... methods here. inject then fills the three @Inject presenter fields,
        // which must happen before initViews uses them.
        DaggerVipDetailComponent.builder()
                .vIPFreeLessonModule(new VIPFreeLessonModule(this))
                .vIPExplainModule(new VIPExplainModule(this))
                .checkVIPModule(new CheckVIPModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    /**
     * Starts the VIP check first. The three recyclers are set up before the lesson requests, so
     * the adapters are attached when results arrive. The header is drawn later, in showCheckVIP.
     */
    @Override
    protected void initViews() {
        //VIP状态
        checkVIP();
        //录播
        initRecordRecycler();
        //直播
        initLiveRecycler();
        //班课
        initClassRecycler();
        //加载课程
        loadData();
        //TIP
        loadVIPExplain();

    }

    @OnClick({R.id.back, R.id.vip_description, R.id.buy_vip, R.id.noun_vip_buy_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.noun_vip_buy_vip:
            case R.id.buy_vip:
                //检查是否终身VIP
                UserInfo loginUser = UserManager.getInstance().getLoginUser();
                // An etime of 0 on an active VIP counts as lifetime membership, so there is no
                // package to buy and only a toast is shown.
                if (UserManager.getInstance().isVIP() && loginUser.getVipDetailInfo().getEtime() == 0) {
                    Toast.makeText(getApplicationContext(), "您已经是终身会员", Toast.LENGTH_SHORT).show();
                } else {
                    if (vipInfo == null) {
                        Toast.makeText(getApplicationContext(), "数据初始化中...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //套餐选择
                    Intent intent = new Intent(this, OpenVipActivity.class);
                    // Passes the package list from the last VIP check to the selection screen.
                    intent.putParcelableArrayListExtra(OpenVipActivity.EXTRA_OPEN_VIPS, vipInfo.getVipList());
                    startActivityForResult(intent, REQUEST_CODE_PAY);
                }
                break;
            case R.id.vip_description:
                showTipsDialog(tipsMessage);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A paid purchase changes membership, so the VIP state is fetched again. Its callback then
        // refreshes the header and the stored user.
        if (requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK) {
            checkVIP();
        }
    }

    /**
     * Called only from showCheckVIP, after the stored user has been updated. It shows exactly one
     * of the VIP and non-VIP header containers, based on UserManager.isVIP. With no logged-in user
     * nothing changes.
     */
    private void initUserInfo() {

        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        if (loginUser == null)
            return;
        if (UserManager.getInstance().isVIP()) {
            initVIPUserInfo(loginUser);
            vipContainer.setVisibility(View.VISIBLE);
            noneVIPContainer.setVisibility(View.GONE);
        } else {
            initNormalUserInfo(loginUser);
            vipContainer.setVisibility(View.GONE);
            noneVIPContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initVIPUserInfo(UserInfo userInfo) {
        GlideApp.with(this)
                .load(userInfo.getUserface())
                .circleCrop()
                .into(userHeadIV);
        userNameTV.setText(userInfo.getUname());

        // etime is in seconds; multiplying by the long 1000L gives milliseconds as a long, so
        // large second counts cannot overflow int.
        String deadLineStr =
                TimeUtils.millis2String(userInfo.getVipDetailInfo().getEtime() * 1000L);
        deadlineTV.setText(getString(R.string.vip_deadline_format, deadLineStr));

        // The match is an exact string match on the package name. Any name not listed hides the
        // level icon and keeps the computed deadline text.
        switch (userInfo.getVipDetailInfo().getName()) {
            case "月卡会员":
                vipLevelIV.setImageResource(R.mipmap.grxb_ic21);
                break;
            case "季卡会员":
                vipLevelIV.setImageResource(R.mipmap.grxb_ic22);
                break;
            case "终身卡会员":
                vipLevelIV.setImageResource(R.mipmap.grxb_ic23);
                // The lifetime card has no real end time, so the deadline text set above is
                // replaced with "无".
                deadlineTV.setText(getString(R.string.vip_deadline_format, "无"));
                break;
            case "年卡会员":
                vipLevelIV.setImageResource(R.mipmap.grxb_ic24);
                break;
            default:
                vipLevelIV.setVisibility(View.GONE);
                break;

        }
    }

    private void initNormalUserInfo(UserInfo userInfo) {
        nounVIPUserNameTV.setText(userInfo.getUname());
        GlideApp.with(this)
                .load(userInfo.getUserface())
                .circleCrop()
                .into(nounVIPUserHeadIV);
    }

    private void initRecordRecycler() {
        recordLessonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //1.检查权限
                if (requestPermission()) return;
                //2.打开课程详情
                Intent intent = new Intent(VipDetailActivity.this, LessonDetailActivity.class);
                // The extras carry the tapped lesson and its lesson type, which tells the detail
                // screen how to treat it.
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", recordLessonAdapter.getItem(position));
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                startActivity(intent);
            }
        });

        // Span count comes from a fixed item width of 170dp. The spacing divides the leftover
        // width evenly between the items and both edges.
        GridLayoutManager layoutManager;
        int gridSpace;
        int screenWidth = ScreenUtils.getScreenWidth();
        int itemFixedWidth = DensityUtils.dp2px(170);

        //屏幕为平板时
        if (ScreenUtils.isTablet()) {
            // Integer division keeps only whole items. For example, a 2000 px screen with 340 px
            // items gives 5 columns.
            int spanCount = screenWidth / itemFixedWidth;
            layoutManager = new GridLayoutManager(this, spanCount);
        } else {//屏幕为手机时
            int spanCount = 2;
            layoutManager = new GridLayoutManager(this, spanCount);
        }

        // Divides the leftover width into spanCount + 1 gaps. For example, 1080 px with two 510 px
        // items leaves 60 px, giving 20 px per gap. For the tablet example, (2000 − 1700) / 6 = 50
        // px.
        gridSpace = (screenWidth - layoutManager.getSpanCount() * itemFixedWidth) / (layoutManager.getSpanCount() + 1);

        recordRecycler.addItemDecoration(new SpacesItemDecoration(gridSpace, 0));
        recordRecycler.setLayoutManager(layoutManager);
        recordRecycler.setAdapter(recordLessonAdapter);
        // Turning off nested scrolling lets the enclosing layout scroll instead of each list
        // scrolling on its own.
        recordRecycler.setNestedScrollingEnabled(false);
    }

    private void initLiveRecycler() {
        liveRecycler.setLayoutManager(new LinearLayoutManager(this));
        liveRecycler.setAdapter(liveLessonAdapter);
        liveRecycler.setNestedScrollingEnabled(false);

        liveLessonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (requestPermission()) return;
                //2.打开课程详情
                Intent intent = new Intent(VipDetailActivity.this, LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", liveLessonAdapter.getItem(position));
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
                startActivity(intent);
            }
        });
    }

    private void initClassRecycler() {
        classRecycler.setLayoutManager(new LinearLayoutManager(this));
        classRecycler.setAdapter(classLessonAdapter);
        classRecycler.setNestedScrollingEnabled(false);

        classLessonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (requestPermission()) return;
                //2.打开课程详情
                Intent intent = new Intent(VipDetailActivity.this, LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", classLessonAdapter.getItem(position));
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the login user's token secret and token to the check. The result arrives in
     * showCheckVIP.
     */
    private void checkVIP() {
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        checkVIPPresenter.checkVIP(loginUser.getOauth_token_secret(),
                loginUser.getOauth_token());
    }

    /**
     * Sends one request per lesson type. Results fill the matching list through
     * showLoadVIPFreeRecordLessons, showLoadVIPFreeLiveLessons or showLoadVIPFreeClassLessons.
     */
    private void loadData() {
        vipFreeLessonPresenter.loadVIPFreeLessons(LessonType.LESSON_TYPE_RECORD);
        vipFreeLessonPresenter.loadVIPFreeLessons(LessonType.LESSON_TYPE_LIVE);
        vipFreeLessonPresenter.loadVIPFreeLessons(LessonType.LESSON_TYPE_CLASS);
    }

    private void loadVIPExplain() {
        vipExplainPresenter.loadVIPExplain();
    }

    private void showTipsDialog(String message) {
        // Shows a wait toast while the explanation text is still empty, and otherwise a titled
        // dialog with a single confirm button.
        if (TextUtils.isEmpty(tipsMessage)) {
            Toast.makeText(getApplicationContext(), "数据初始化中，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            TipsDialog tipsDialog = new TipsDialog();
            Bundle bundle = new Bundle();
            tipsDialog.setArguments(bundle);
            bundle.putString(TipsDialog.DIALOG_BUTTON_NAME, "我知道了");
            bundle.putString(TipsDialog.DIALOG_MSG, message);
            bundle.putString(TipsDialog.DIALOG_TITLE, "会员说明");
            bundle.putInt(TipsDialog.DIALOG_TITLE_GRAVITY, 1);
            tipsDialog.show(getSupportFragmentManager(), "tipsDialog");
        }
    }

    @Override
    public void loadVIPFreeLessonsComplete() {
    }

    @Override
    public void loadVIPExplainComplete() {
    }

    @Override
    public void checkVIPComplete() {
    }

    @Override
    public void showLoadVIPFreeRecordLessons(MyLessonsEntity entity) {
        // Code 0 means success. The list is replaced rather than appended, so a repeated load
        // shows no duplicates. Other codes go to UserManager.showError, and the current list stays
        // as it is.
        if (entity.getCode() == 0) {
            recordLessons.clear();
            List<MyLessonInfo> demoLessonInfoList = entity.getData();
            recordLessons.addAll(demoLessonInfoList);
            recordLessonAdapter.setNewData(recordLessons);
        } else {
            //错误提示
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showLoadVIPFreeLiveLessons(MyLessonsEntity entity) {
        if (entity.getCode() == 0) {
            liveLessons.clear();
            List<MyLessonInfo> demoLessonInfoList = entity.getData();
            liveLessons.addAll(demoLessonInfoList);
            liveLessonAdapter.setNewData(liveLessons);
        } else {
            //错误提示
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showLoadVIPFreeClassLessons(MyLessonsEntity entity) {
        if (entity.getCode() == 0) {
            classLessons.clear();
            List<MyLessonInfo> demoLessonInfoList = entity.getData();
            classLessons.addAll(demoLessonInfoList);
            classLessonAdapter.setNewData(classLessons);
        } else {
            //错误提示
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showLoadVIPExplain(VIPExplainEntity entity) {
        if (entity.getCode() == 0) {
            // Once stored, this text lets the VIP description button open the dialog.
            tipsMessage = entity.getData();
        } else {
            //错误提示
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showCheckVIP(VIPEntity vipEntity) {
        // Non-zero codes only report an error, so vipInfo stays as it was and the header is not
        // drawn.
        if (vipEntity.getCode() == 0) {
            vipInfo = vipEntity.getData();
            VIPDetailInfo detailInfo = vipInfo.getInfo();
            // When details are present, they are written onto the stored login user and saved back
            // through UserManager.login. That makes isVIP and the lifetime check in onClick use
            // the new state. RESULT_OK tells the calling screen that VIP data may have changed.
            if (detailInfo != null) {
                UserInfo loginUser = UserManager.getInstance().getLoginUser();
                loginUser.setVipDetailInfo(detailInfo);
                UserManager.getInstance().login(loginUser);
                setResult(RESULT_OK);
            }
            // Runs even without details, so the header always appears after a successful check, in
            // its VIP or non-VIP form.
            initUserInfo();
        } else {
            //错误提示
            UserManager.getInstance().showError(getApplicationContext(), vipEntity);
        }
    }

    /**
     * 请求权限
     *
     * @return 需要等待授权时为 true
     */
    private Boolean requestPermission() {
        // From API 30, storage access means the all-files-access setting, checked with
        // Environment.isExternalStorageManager. If it is missing, a dialog offers to open that
        // settings page, and true is returned at once, without waiting for the user's choice.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                return false;
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivity(intent);
                            }
                        })
                        .create()
                        .show();
                return true;
            }
        } else {
            // Below API 30, the runtime request is made through EasyPermissions. Its outcome comes
            // back through onRequestPermissionsResult to the onPermissions... callbacks.
            if (!EasyPermissions.hasPermissions(this, REQUIRED_PERMISSIONS)) {
                EasyPermissions.requestPermissions(this,
                        "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。",
                        REQUEST_CODE_PERMISSIONS,
                        REQUIRED_PERMISSIONS);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded with the request code and permission list the system delivered.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing reopens the lesson after a grant. The next tap passes requestPermission and opens
     * it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a permanent denial the system will not ask again, so the user is sent to the app's
        // own details page in Settings. Otherwise a short refusal toast is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            gotoSetting();
        } else {
            Toast.makeText(this, "申请被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    private void gotoSetting() {
        new AlertDialog.Builder(this)
                .setTitle("权限提醒")
                .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
                .setPositiveButton("前往设置开启", (dialog, which) -> {
                    // 跳到App设置界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI with this app's package name points the settings screen at
                    // this app.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

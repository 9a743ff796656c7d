/*
 * Runs the launch screen. The agreement dialog is shown until the user accepts; after that, the
 * next screen is chosen from the login state and, when CustomMadeUtil.isCustomMade() holds, from a
 * remote school lookup. go() either asks a presenter to load data or posts a delayed message. The
 * presenter callbacks post more messages, and the main-thread handler turns each message code into
 * starting one activity and finishing this one. In this class only resetApiService injects the two
 * presenters, and go() calls it only when a host is stored.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerLaunchPreComponent;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.HighCustomEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.presenter.HighCustomContract;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthContract;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.HostUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.widget.dialog.AgreementDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        SchoolAuthContract.View, HighCustomContract.View {
    @Inject
    SchoolAuthPresenter schoolAuthPresenter;
    @Inject
    HighCustomPresenter highCustomPresenter;
    @BindView(R.id.custom_made)
    ImageView customMadeIV;
    @BindView(R.id.normal)
    TextView normalTV;



    /**
     * 需要进行检测的权限数组
     */
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Request code given to EasyPermissions and passed back to its callbacks.
     */
    private final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Message codes read by the handler. A WHAT_GO_LOGIN message also carries the school auth data
     * in obj.
     */
    private final int WHAT_GO_MAIN = 1001;
    private final int WHAT_GO_SEARCH_SCHOOL = 1002;
    private final int WHAT_GO_LOGIN = 1003;
    /**
     * Created in initViews before go() can post to it.
     */
    private Handler handler;
    /**
     * 需要申请权限集合
     */
    private final ArrayList<String> requestPermissions = new ArrayList<>();
    @BindString(R.string.app_name)
    String appName;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_launch_pre;
    }

    /**
     * Left empty; the presenters are injected by resetApiService, once a host is stored.
     */
    @Override
    protected void initInjector() {

    }

    private static final String TAG = "SplashActivity";

    /**
     * Builds a component that uses this activity as the view for both modules, plus the shared
     * network component, then fills both presenter fields. A second call replaces both presenters.
     */
    private void resetApiService() {
        DaggerLaunchPreComponent.builder()
                .schoolAuthModule(new SchoolAuthModule(this))
                .highCustomModule(new HighCustomModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        // Must run before checkSave, because go() posts to handler.
        initHandler();
        initType();
        // UserManager remembers acceptance, so the dialog appears only until the user accepts
        // once.
        if (UserManager.isAgreement()) {
            checkSave();
        } else {
            showAgreementDialog();
        }
    }

    private void showAgreementDialog() {
        AgreementDialog dialog = new AgreementDialog();
        dialog.show(getSupportFragmentManager(), "tips");
        dialog.setOnDialogClick(new AgreementDialog.OnDialogClick() {
            @Override
            public void ok() {
                // Acceptance is recorded before continuing so later launches skip the dialog;
                // cancel closes the splash instead.
                UserManager.haveAgreement();
                checkSave();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

    private void initHandler() {
        // Tied to the main looper, so a message posted from any thread navigates on the UI thread.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case WHAT_GO_MAIN:
                        //进入主页
                        goTargetActivity(MainActivity.class);
                        break;
                    case WHAT_GO_SEARCH_SCHOOL:
                        goTargetActivity(EnterSchoolActivity.class);
                        break;
                    case WHAT_GO_LOGIN:
                        //去登录页面
                        Object object = msg.obj;
                        // If obj is not a SchoolAuthInfo, for example a null getData() result, the
                        // message is ignored and no activity starts.
                        if (object instanceof SchoolAuthInfo) {
                            goCustomMainActivity((SchoolAuthInfo) object);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }


    private void initType() {
        customMadeIV.setVisibility(View.VISIBLE);
        normalTV.setVisibility(View.GONE);
    }

    private void checkSave() {
        go();
    }

    /**
     * Trace: a logged-in user loads high custom data for their school, or goes to school search
     * after 2000 ms if no presenter exists. A user with an offline login goes to main after 2000
     * ms. Otherwise a custom-made build loads school auth for a fixed id, and every other case
     * goes to school search after 2000 ms.
     */
    private void go() {
        // Runs on every go() call; initViews reaches go() only after the agreement has been
        // accepted.
        YKTApplication.getInstance().initThirdSdk();
        if (CustomMadeUtil.isCustomMade()) {
            // Storing this host first lets the hasHost checks below pass, so the presenters can be
            // built.
            HostUtil.getInstance().insertHost("api.school.example");
        }
        UserManager userManager = UserManager.getInstance();
        UserInfo userInfo = userManager.getLoginUser();
        if (userManager.isLogin()) {
            //Retrofit重新设置HOST地址
            if (highCustomPresenter == null && HostUtil.getInstance().hasHost()) {
                resetApiService();
            }
            if (highCustomPresenter != null) {
                //刷新高校定制
                highCustomPresenter.loadHighCustom(userInfo.getAboutSchoolId());
            } else {
                handler.sendEmptyMessageDelayed(WHAT_GO_SEARCH_SCHOOL, 2000);
            }
        } else {
            LogUtils.d("checkLogin=" + OutLineLoginUtils.getInstance().isLogin());
            if (OutLineLoginUtils.getInstance().isLogin()) {
                handler.sendEmptyMessageDelayed(WHAT_GO_MAIN, 2000);
            } else {
                if (CustomMadeUtil.isCustomMade()) {
                    //Retrofit重新设置HOST地址
                    if (schoolAuthPresenter == null && HostUtil.getInstance().hasHost()) {
                        resetApiService();
                    }
                    if (schoolAuthPresenter != null) {
                        // The fixed id is sent as a string; the reply arrives in
                        // showLoadSchoolAuth.
                        schoolAuthPresenter.loadSchoolAuth(String.valueOf(3068));
                    } else {
                        handler.sendEmptyMessageDelayed(WHAT_GO_SEARCH_SCHOOL, 2000);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(WHAT_GO_SEARCH_SCHOOL, 2000);
                }
            }
        }
    }

    /**
     * The splash is finished after starting the target, so Back does not return to it.
     */
    private void goTargetActivity(Class targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
        finish();
    }

    private void goCustomMainActivity(SchoolAuthInfo schoolAuthInfo) {
        Intent intent = new Intent(this, LaunchMainActivity.class);
        // putExtra accepts this object only if SchoolAuthInfo is Serializable or Parcelable.
        intent.putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID", schoolAuthInfo);
        startActivity(intent);
        finish();
    }


    /**
     * Rebuilds the list of missing permissions on each call, then asks EasyPermissions only if at
     * least one is missing. If all are granted, nothing is requested and no permission callback
     * follows from this call.
     */
    private void requestPermission() {
        if (this.requestPermissions.size() > 0) {
            this.requestPermissions.clear();
        }
        for (String value : this.needPermissions) {
            if (!EasyPermissions.hasPermissions(this, value)) {
                this.requestPermissions.add(value);
            }
        }

        String[] content = new String[this.requestPermissions.size()];
        for (int i = 0; i < this.requestPermissions.size(); i++) {
            content[i] = this.requestPermissions.get(i);
        }

        if (content.length > 0) {
            EasyPermissions.requestPermissions(this, appName + "的正常运行需要这些权限，请开启", REQUEST_PERMISSIONS_CODE, content);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //请求权限回调成功
        go();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //未授权也继续进入
        go();
    }


    @Override
    public void loadSchoolAuthComplete() {

    }


    @Override
    public void loadH5ConfigComplete(H5ConfigEntity entity) {

    }


    @Override
    public void loadHighCustomError(String msg) {

    }

    @Override
    public void showLoadSchoolAuth(SchoolAuthEntity entity) {
        // After 1000 ms the handler receives the entity's data and opens LaunchMainActivity only
        // if that data is a SchoolAuthInfo.
        Message message = new Message();
        message.what = WHAT_GO_LOGIN;
        message.obj = entity.getData();
        handler.sendMessageDelayed(message, 1000);
    }


    @Override
    public void showLoadHighCustom(long code, HighCustomEntity entity) {
        // Data is stored only when the entity's code is 0; other codes skip storing, but
        // navigation still comes from loadHighCustomComplete.
        if (entity.getCode() == 0) {
            HighCustomInfo highCustomInfo = entity.getData();
            //储存高校定制信息到本地
            HighCustomDao.getInstance().insert(highCustomInfo);
        }
    }

    @Override
    public void loadHighCustomComplete() {
        // Goes to main after 1000 ms whether or not showLoadHighCustom stored anything.
        handler.sendEmptyMessageDelayed(WHAT_GO_MAIN, 1000);
    }
}

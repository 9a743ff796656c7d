/*
 * Lets a user name a school, resolve that school's API host and then chain two presenter calls to
 * sign in to it. The name can be typed, scanned from a QR code, or picked on the search screen,
 * and it comes back through onActivityResult. Pressing ok runs loadHost, which fetches a host text
 * file over OkHttp. A valid host is stored, resetApiService re-injects the presenters, and
 * searchSchoolDetail runs. showSearchSchool then calls loadSchoolAuth with the first school's
 * agency id, and showLoadSchoolAuth starts LaunchMainActivity; failCount is shared across the
 * network callbacks and decides when the offline entry appears.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerSearchSchoolComponent;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SearchSchoolDetailModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import com.brarovia.newyunketang.presenter.SchoolAuthContract;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.presenter.SearchSchoolContract;
import com.brarovia.newyunketang.presenter.SearchSchoolPresenter;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.HostUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.widget.dialog.InputDialog;
import com.google.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import pub.devrel.easypermissions.EasyPermissions;

@Deprecated
public class LaunchSearchSchoolActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks,
        SearchSchoolContract.View,
        SchoolAuthContract.View {

    /**
     * Both permissions must be held before the scanner opens, and onPermissionsGranted compares
     * the granted list against this array's length.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * onActivityResult and EasyPermissions use these request codes to tell the three flows apart,
     * so each value must stay distinct.
     */
    private final int REQUEST_CODE_PERMISSION = 110;
    private final int REQUEST_CODE_SCAN_QR_CODE = 111;
    public final int REQUEST_CODE_SCHOOL_NAME = 112;

    /**
     * initInjector injects nothing, so both presenters stay null until resetApiService runs;
     * loadHost and showSearchSchool call it before each presenter is used.
     */
    @Inject
    SchoolAuthPresenter schoolAuthPresenter;
    @Inject
    SearchSchoolPresenter searchSchoolPresenter;

    @BindView(R.id.login_outline)
    TextView loginOutlineTV;
    @BindView(R.id.school_name)
    TextView schoolNameET;
    @BindView(R.id.ok)
    TextView okTV;
    @BindView(R.id.share_container)
    View shareContainer;


    /**
     * Counts consecutive host-lookup failures; any response resets it to 0, and reaching 2 reveals
     * the offline login link.
     */
    private int failCount = 0;

    /**
     * Builds a new component from whatever NetComponentHelper currently returns and injects both
     * presenters, replacing any earlier instances. Calling it after NetComponentHelper.reset gives
     * presenters built on the reset component.
     */
    private void resetApiService() {
        DaggerSearchSchoolComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .searchSchoolDetailModule(new SearchSchoolDetailModule(this))
                .schoolAuthModule(new SchoolAuthModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        // Prefills the name only when the stored user, its school info and the agency name are all
        // present; otherwise the field keeps its layout value.
        UserInfo userInfo = UserManager.getInstance().getUser();
        if(userInfo != null && userInfo.getAboutSchoolInfo() != null){
            if(!TextUtils.isEmpty(userInfo.getAboutSchoolInfo().getAgency_name())){
                schoolNameET.setText(userInfo.getAboutSchoolInfo().getAgency_name());
            }
        }

    }

    @OnTextChanged(value = R.id.school_name)
    public void afterTextChanged(Editable s) {
        // Keeps ok disabled for blank or whitespace-only input; for example, "  " trims to length
        // 0.
        okTV.setEnabled(s.toString().trim().length() > 0);
    }

    /**
     * scanner_qr_code has no bound field, and its click reaches only this method.
     */
    @OnClick({R.id.login_outline, R.id.ok, R.id.scanner_qr_code, R.id.school_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_outline:
                showMacInputDialog();
                break;
            case R.id.scanner_qr_code:
                checkPermission();
                break;
            case R.id.ok:
                loadHost();
                break;
            // Tapping the name field opens the search screen instead of editing in place.
            case R.id.school_name:
                goSearchDetailActivity();
                break;
            default:
                break;
        }
    }

    private void goSearchDetailActivity() {
        // For the shared-element animation to pair the views, the transition names share_container
        // and share_et must match the views on the detail screen. The current text is passed along
        // so the search field starts with it.
        Pair<View, String> pair1 = Pair.create(shareContainer, "share_container");
        Pair<View, String> pair2 = Pair.create(schoolNameET, "share_et");
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair1, pair2);
        Intent intent = new Intent(this, LaunchSearchSchoolDetailActivity.class);
        intent.putExtra(LaunchSearchSchoolDetailActivity.EXTRA_INPUT_RESULT, schoolNameET.getText().toString());
        startActivityForResult(intent, REQUEST_CODE_SCHOOL_NAME, options.toBundle());
    }

    // Looks up the school's API host by name, then queries the school with that host.
    private void loadHost() {

        // A blank name stops here with a toast, before any client or request is built.
        if (TextUtils.isEmpty(schoolNameET.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请输入您要绑定的网校", Toast.LENGTH_SHORT).show();
            return;
        }

        // A new client is built on every tap, with logging level NONE, so the interceptor records
        // nothing. Connects time out after 10 s; reads and writes time out after 60 s.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        // The trimmed name becomes a single path segment with .txt appended; for example, "abc "
        // gives the path /abc.txt.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme("https")
                .host("domainlist.hosts-b.example")
                .addPathSegment(schoolNameET.getText().toString().trim() + ".txt")
                .build();

        Request request = new Request.Builder()
                .url(httpUrl).get().build();

        // enqueue delivers its callbacks off the main thread, so every toast and view change below
        // is routed through runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("onFailure" + e.getLocalizedMessage());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        // Two failures in a row bring the count to 2 and show the offline link,
                        // unless CustomMadeUtil.isYunxiXueYun is true. A response between the
                        // failures resets the count to 0.
                        failCount++;
                        if (failCount >= 2) {
                            if (!CustomMadeUtil.isYunxiXueYun()) {
                                loginOutlineTV.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                failCount = 0;
                // The body is used as the host exactly as read, with no trimming, and it is
                // accepted only if it is non-empty and ends in one of the two listed suffixes.
                String host = response.body().string();

                LogUtils.d("host=" + host);
                if (!TextUtils.isEmpty(host)
                        && (host.endsWith("hosts-a.example") || host.endsWith("hosts-b.example"))) {

                    LogUtils.d("返回host成功:" + host);
                    // The order matters: the host is stored first, then NetComponentHelper is
                    // reset and the presenters are re-injected, and only then is the school
                    // searched.
                    HostUtil.getInstance().insertHost(host);

                    LogUtils.d("开始查询网校信息");
                    NetComponentHelper.reset();
                    resetApiService();
                    searchSchoolPresenter.searchSchoolDetail(schoolNameET.getText().toString());

                } else {
                    LogUtils.d("返回host失败");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "请输入正确的网校名称", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * OK finishes every activity in the application's stack, including this one, and then starts
     * MainActivity; cancel does nothing.
     */
    private void showMacInputDialog() {
        InputDialog inputDialog = new InputDialog();
        inputDialog.show(getSupportFragmentManager(), "mac");
        inputDialog.setOnDialogClickListener(new InputDialog.OnDialogClickListener() {
            @Override
            public void onClickOk() {
                for (Activity activity : YKTApplication.getActivityStack()) {
                    activity.finish();
                }
                Intent intent = new Intent(LaunchSearchSchoolActivity.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * The scanner's answer returns to onActivityResult under REQUEST_CODE_SCAN_QR_CODE.
     */
    private void goScanQRCode() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN_QR_CODE);
    }

    /**
     * Opens the scanner at once when both permissions are held; otherwise it asks for them, and
     * the scanner opens later from onPermissionsGranted.
     */
    private void checkPermission() {
        if (EasyPermissions.hasPermissions(getApplicationContext(), permissions)) {
            goScanQRCode();
        } else {
            EasyPermissions.requestPermissions(this, "请允许以下权限",
                    REQUEST_CODE_PERMISSION, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which reports back through onPermissionsGranted and
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Scans only when this callback reports every permission in the array, for example 2 of 2;
        // a partial grant of 1 opens nothing.
        if (perms.size() == permissions.length) {
            goScanQRCode();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (perms.size() < permissions.length) {
            Toast.makeText(getApplicationContext(), "获取权限失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan is accepted only with result code 161 and a qr_scan_result extra; an empty result
        // shows an error toast instead.
        if (requestCode == REQUEST_CODE_SCAN_QR_CODE && resultCode == 161 && data != null && data.hasExtra("qr_scan_result")) {
            String result = data.getStringExtra("qr_scan_result");
            if (!TextUtils.isEmpty(result)) {
                schoolNameET.setText(result);
            } else {
                Toast.makeText(this, "非法的二维码", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CODE_SCHOOL_NAME && data != null && data.hasExtra(LaunchSearchSchoolDetailActivity.EXTRA_INPUT_RESULT)) {
            // The search screen's result code is not checked. Any non-empty returned name replaces
            // the field, and an empty one leaves it unchanged.
            String schoolName = data.getStringExtra(LaunchSearchSchoolDetailActivity.EXTRA_INPUT_RESULT);
            if (!TextUtils.isEmpty(schoolName))
                schoolNameET.setText(schoolName);
        }
    }

    @Override
    public void searchSchoolComplete() {

    }

    @Override
    public void showSearchSchool(SchoolEntity entity) {
        // Only code 0 with at least one school continues, and the first entry's agency id is used
        // while any others are ignored. A non-zero code shows the server's msg.
        if (entity.getCode() == 0) {
            if (entity.getData().size() > 0) {
                LogUtils.d(entity.getData());

                SchoolAuthInfo schoolInfo = entity.getData().get(0);

                LogUtils.d("schoolInfos=" + schoolInfo.getAgencyId());
                // Re-injects again before loadSchoolAuth, which replaces both presenters with
                // instances from the current network component.
                resetApiService();
                schoolAuthPresenter.loadSchoolAuth(String.valueOf(schoolInfo.getAgencyId()));

            } else {
                Toast.makeText(getApplicationContext(), "获取网校失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void loadSchoolAuthComplete() {

    }

    @Override
    public void showLoadSchoolAuth(SchoolAuthEntity entity) {
        // A non-zero code ends the flow silently; on success the entity's data is passed on under
        // the EXTRA_SCHOOL_ID key.
        if (entity.getCode() == 0) {
            Intent intent = new Intent(this, LaunchMainActivity.class);
            intent.putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID", entity.getData());
            startActivity(intent);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_luanch_search_school;
    }

    /**
     * Left empty; injection happens in resetApiService once a host has been stored.
     */
    @Override
    protected void initInjector() {

    }
}

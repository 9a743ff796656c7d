/*
 * Lets the user bind the app to a school by name and then hands the result to LaunchMainActivity.
 * A name goes from enterSchool to loadHost, which fetches a text file named after it from a fixed
 * HTTPS host. If the body ends with an accepted domain suffix, the host is stored, the network
 * component is rebuilt, the presenter is injected and asked for the school's auth data. That data
 * comes back through showLoadSchoolAuth. Network failures are counted and published through
 * showOutLineLogin.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerEnterSchoolComponent;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.presenter.SchoolAuthContract;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.utils.HostUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.widget.dialog.InputDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 验证网校码
 *
 */
public class EnterSchoolActivity extends BaseActivity implements SchoolAuthContract.View {

    /**
     * Intent extra key: when true, initViews reads the saved user's agency name and starts binding
     * without user input.
     */
    public static final String EXTRA_GO_LOGIN = "EnterSchoolActivity_EXTRA_GO_LOGIN";

    @Inject
    SchoolAuthPresenter schoolAuthPresenter;

    /**
     * Counts network failures since the last response of any kind; onResponse resets it to 0, even
     * when the body is rejected.
     */
    private int failCount = 0;
    /**
     * Holds whether failCount has reached 2, exposed through getShowOutLineLogin; it is only set
     * from inside runOnUiThread, as LiveData.setValue requires the main thread.
     */
    private MutableLiveData<Boolean> showOutLineLogin = new MutableLiveData<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_enter_school;
    }

    /**
     * Left empty because injection happens in resetApiService, which runs only after a host has
     * been inserted and NetComponentHelper reset, so schoolAuthPresenter is set just before
     * loadSchoolAuth is called.
     */
    @Override
    protected void initInjector() {
    }

    /**
     * Builds a new component on each call, taking whatever net component NetComponentHelper
     * returns at that moment.
     */
    private void resetApiService() {
        DaggerEnterSchoolComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .schoolAuthModule(new SchoolAuthModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // Each of the three guards below returns from initViews early, which also skips the
        // initThirdSdk call at the end.
        if (getIntent().getBooleanExtra(EXTRA_GO_LOGIN, false)) {
            final UserInfo user = UserManager.getInstance().getUser();
            if (user == null) return;
            if (user.getAboutSchoolInfo() == null) return;
            if (TextUtils.isEmpty(user.getAboutSchoolInfo().getAgency_name())) return;
            enterSchool(user.getAboutSchoolInfo().getAgency_name());
        }
        //初始化第三方sdk
        YKTApplication.getInstance().initThirdSdk();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ImmerseModeUtils.openStatusBarLightMode(EnterSchoolActivity.this);
    }

    /**
     * Rejects a name that is empty after trimming with a toast and sends no request; otherwise the
     * trimmed name plus ".txt" becomes the single path segment, so " abc " requests abc.txt on the
     * fixed host.
     */
    private void loadHost(final String schoolName) {
        //校验
        if (TextUtils.isEmpty(schoolName.trim())) {
            Toast.makeText(getApplicationContext(), "请输入您要绑定的网校", Toast.LENGTH_SHORT).show();
            return;
        }
        //请求日志级别为NONE，不打印日志
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.level(HttpLoggingInterceptor.Level.NONE);

        // A new client is built for each lookup, with a 10 s connect timeout and 60 s read and
        // write timeouts.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .build();
        //创建一个Request
        HttpUrl url = new HttpUrl.Builder()
                .scheme("https") // 请求协议
                .host("domainlist.school-hosts.example") // 主机地址，域名或IP
                .addPathSegment(schoolName.trim() + ".txt") //添加页面路径
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        final Call call = mOkHttpClient.newCall(request);
        // The callbacks below run on OkHttp's worker thread, which is why toasts and LiveData
        // updates are posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("onFailure" + e.getLocalizedMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getToast().show(getApplicationContext(),"网络连接失败");
                        failCount++;
                        // First failure publishes false, second and later publish true until a
                        // response resets the count.
                        showOutLineLogin.setValue(failCount >= 2);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any response resets the count, whatever its HTTP status or body.
                failCount = 0;
                String host = response.body().string();
                LogUtils.d("host=" + host);
                //返回测试域名或者正式域名(其他域名非法)
                if (!TextUtils.isEmpty(host) && (host.endsWith("school-drm.example") || host.endsWith("school-hosts.example"))) {
                    LogUtils.d("返回host成功:" + host);
                    //插入host
                    HostUtil.getInstance().insertHost(host);
                    //执行网校登录
                    LogUtils.d("开始查询网校信息");
                    // The order matters: the host must be inserted before the reset, and the reset
                    // must happen before re-injection, so that the presenter is built from the
                    // component obtained after the new host was stored.
                    NetComponentHelper.reset();
                    resetApiService();
                    schoolAuthPresenter.loadSchoolAuth(schoolName);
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

    public MutableLiveData<Boolean> getShowOutLineLogin() {
        return showOutLineLogin;
    }

    /**
     * OK finishes every activity in the application's stack and then starts MainActivity; Cancel
     * does nothing.
     */
    public void showMacInputDialog() {
        InputDialog dialog = new InputDialog();
        dialog.show(getSupportFragmentManager(), "mac");
        dialog.setOnDialogClickListener(new InputDialog.OnDialogClickListener() {
            @Override
            public void onClickOk() {
                for (Activity activity : YKTApplication.getActivityStack()) {
                    activity.finish();
                }
                startActivity(new Intent(EnterSchoolActivity.this, MainActivity.class));
            }

            @Override
            public void onClickCancel() {
            }
        });
    }

    /**
     * Public entry point for binding by name; all work is in loadHost.
     */
    public void enterSchool(String schoolName) {
        loadHost(schoolName);
    }

    @Override
    public void showLoadSchoolAuth(SchoolAuthEntity entity) {
        // A non-zero code is ignored here; with code 0, missing data or an agencyId of null or 0
        // only shows a toast.
        if (entity.getCode() == 0) {
            SchoolAuthInfo schoolAuthInfo = entity.getData();
            if (schoolAuthInfo == null || schoolAuthInfo.getAgencyId() == null || schoolAuthInfo.getAgencyId() == 0) {
                ToastUtil.getToast().show(getApplicationContext(),"请输入正确的网校");
                return;
            }
            Intent intent = new Intent(EnterSchoolActivity.this, LaunchMainActivity.class);
            // LaunchMainActivity reads this same key with getParcelableExtra in initViews and
            // onResume.
            intent.putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID",schoolAuthInfo);
            startActivity(intent);
        }
    }

    @Override
    public void loadSchoolAuthComplete() {

    }



}

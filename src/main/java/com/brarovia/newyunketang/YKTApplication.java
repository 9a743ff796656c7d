/*
 * Serves as the process-wide Application object. Before creation it installs MultiDex, and when
 * the class loads it registers a default pull-to-refresh header. In onCreate it publishes itself
 * and the application context through static getters, opens the database session, runs utility
 * setup and starts the user session. Third-party SDKs, such as crash reporting, networking and
 * downloads, start at launch only if a user is already logged in; otherwise they wait for a later
 * call to initThirdSdk. A flag makes repeated calls do nothing.
 */
package com.brarovia.newyunketang;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.arialyy.aria.core.Aria;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.util.UpgradeHelper;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.HostUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.ParamHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.Utils;
import com.brarovia.newyunketang.widget.CustomRefreshHeader;
import com.brarovia.video.NativeFile;
import com.brarovia.video.utils.WaterUtil;
import com.brarovia.wx.WxLoginResponseEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;

public class YKTApplication extends MultiDexApplication {

    /**
     * This class never adds or removes entries; it only hands the list out through
     * getActivityStack.
     */
    private static final ArrayList<Activity> activityStack = new ArrayList<>();
    /**
     * Assigned in onCreate, so getInstance returns null before the Application has been created.
     */
    protected static YKTApplication mInstance = null;
    private IWXAPI mWxApi;
    public WxLoginResponseEvent wx_response_event;
    public boolean isWxLoginResponse = false;
    // 数据库名字
    private static final String DB_NAME = "csd-db";
    private boolean isInitThirdSdk = false;

    // 全局默认的刷新Header
    static {
        // Registered in a static block so the creator is in place as soon as the class loads. A
        // trigger rate of 0.5 starts a refresh once the header has been pulled to half its height.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setHeaderMaxDragRate(1.3f);//最大显示下拉高度/Header标准高度
            layout.setHeaderTriggerRate(0.5f);
            return new CustomRefreshHeader(context);
        });
    }

    public static YKTApplication getInstance() {
        return mInstance;
    }

    public IWXAPI getWxApi() {
        return mWxApi;
    }

    /**
     * Holds the application context rather than an Activity, so no screen is kept alive by it;
     * getContext returns null until onCreate runs.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first so the database and utility setup below can reach the instance and
        // context.
        mInstance = this;
        context = getApplicationContext();
        _initDatabase();
        Utils.init(context);

        //如果已经登陆，就直接初始化第三方sdk
        if (UserManager.getInstance().isLogin()) {
            UserInfo loginUser = UserManager.getInstance().getLoginUser();
            // 设置 userId
            try {
                // Tags crash reports with the login name, falling back to uname when the login is
                // empty or null. Any exception, for example from a null loginUser, is printed and
                // ignored, so initThirdSdk below still runs.
                CrashReport.setUserId(TextUtils.isEmpty(loginUser.getLogin()) ? loginUser.getUname() : loginUser.getLogin());
            } catch (Exception e) {
                e.printStackTrace();
            }
            initThirdSdk();
        }
        // Runs after the login check, so isLogin and getLoginUser above are called before this
        // init.
        UserManager.getInstance().init(getApplicationContext());
        NativeFile.checkSignature();
    }

    /**
     * Not called from this class; the callback only logs once the X5 core has finished
     * initializing.
     */
    public void initX5Webview() {
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {
                LogUtils.d("x5WebView 初始化成功");
            }
        });
    }

    public void initThirdSdk() {
        if (!isInitThirdSdk) {
            // The last argument turns the crash reporter's debug logging off.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            // 设置是否为开发设备
            CrashReport.setIsDevelopmentDevice(getApplicationContext(), BuildConfig.DEBUG_MODE);
            NetComponentHelper.initNet();
            HeaderUtil.init(getApplicationContext());
            DensityUtils.init(getApplicationContext());
            WaterUtil.get().init(getApplicationContext());
            OutLineLoginUtils.getInstance().init(getApplicationContext());
            HostUtil.getInstance().init(getApplicationContext());
            ParamHelper.init(getApplicationContext());
            initAria();
            // Set only after every step above returns. If one throws, the flag stays false and the
            // next call repeats all steps, including the ones that already ran.
            isInitThirdSdk = true;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so that classes in secondary dex files are loadable before onCreate runs.
        MultiDex.install(this);
    }

    public static ArrayList<Activity> getActivityStack() {
        return activityStack;
    }

    private void initAria() {
        // Log level 4 with broadcasts off; downloads split each task over 3 threads and allow at
        // most one task at a time.
        Aria.get(this)
                .getAppConfig()
                .setLogLevel(4)
                .setUseBroadcast(false);
        Aria.get(this)
                .getDownloadConfig()
                .setThreadNum(3)
                .setMaxTaskNum(1);
    }


    private void _initDatabase() {
        // Opens the "csd-db" database with no cursor factory; initSession prepares the session
        // before Utils and UserManager run.
        UpgradeHelper helper = new UpgradeHelper(getApplicationContext(), DB_NAME, null);
        helper.initSession();
    }

    public static Context getContext() {
        return context;
    }

}

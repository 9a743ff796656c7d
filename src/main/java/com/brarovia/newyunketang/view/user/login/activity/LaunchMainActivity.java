/*
 * Launch screen opened after a school is authorised; it holds the SchoolAuthInfo passed in the
 * intent and exposes it through getSchoolInfo. The skip button's visibility is driven by a local
 * broadcast: the receiver is registered in initViews and unregistered in onDestroy. Pressing skip
 * opens MainActivity and finishes this screen. Up navigation is delegated to the NavController of
 * the launchLoginFragment container.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.view.home.activity.MainActivity;

/**
 * 首页
 */
public class LaunchMainActivity extends BaseActivity {
    @BindView(R.id.skip)
    TextView skipTV;
    @BindView(R.id.app_right)
    TextView appRightTV;
    private SchoolAuthInfo schoolInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_launch_main;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(LaunchMainActivity.this);
        // In custom-made builds the app_right text is hidden.
        if (CustomMadeUtil.isCustomMade()) {
            appRightTV.setVisibility(View.GONE);
        }
        schoolInfo = getIntent().getParcelableExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID");
        registerReceiver();
        //初始化第三方sdk
        YKTApplication.getInstance().initThirdSdk();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so getSchoolInfo returns whatever getIntent holds at that time;
        // it is null when the extra is absent.
        schoolInfo = getIntent().getParcelableExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID");
    }

    public SchoolAuthInfo getSchoolInfo() {
        return schoolInfo;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.launchLoginFragment);
        return navController.navigateUp();
    }

    @OnClick(R.id.skip)
    public void onClick(View view) {
        if (view.getId() == R.id.skip) {
            startActivity(new Intent(LaunchMainActivity.this, MainActivity.class));
            finish();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Both the action and the extra must be present; a broadcast without the extra leaves
            // the button unchanged, while an extra of false hides it.
            if ("com.brarovia.newyunketang.ACTION_SKIP_ID".equals(action)
                    && intent.hasExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID")) {
                skipTV.setVisibility(intent.getBooleanExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID", false) ? View.VISIBLE : View.GONE);
            }
        }
    };

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brarovia.newyunketang.ACTION_SKIP_ID");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver, filter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no broadcast reaches skipTV after teardown.
        unRegisterReceiver();
        super.onDestroy();
    }
}

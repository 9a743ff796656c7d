/*
 * Static page that fills the shared text-page layout with a title and an empty-state message, and
 * wires back to close the activity. It does no injection and makes no requests.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;

/**
 * 我的余额 (linked only from the legacy SetCenterFragment). The app has no balance API, so the page
 * shows its title and an empty state.
 */
@Deprecated
public class BalanceActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        // The shared layout must provide the title, msg and back ids that initViews looks up.
        return R.layout.activity_text_page;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        ((TextView) findViewById(R.id.title)).setText("我的余额");
        ((TextView) findViewById(R.id.msg)).setText("暂无余额记录");
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}

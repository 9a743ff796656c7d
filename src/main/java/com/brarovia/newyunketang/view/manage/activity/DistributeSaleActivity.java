/*
 * Static page: it sets a title and an empty-state message on the shared text-page layout and
 * closes on back, with no injection or network calls.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;

/**
 * 分销中心: opened by SetCenterFragment2 only when loadDistributeInfo says distribution is open.
 * The app has no further distribution API, so the page shows its title and an empty state.
 */
public class DistributeSaleActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        // Shares the text-page layout with BalanceActivity, so both rely on the same title, msg
        // and back ids.
        return R.layout.activity_text_page;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        ((TextView) findViewById(R.id.title)).setText("分销中心");
        ((TextView) findViewById(R.id.msg)).setText("暂无分销记录");
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}

/*
 * Reads the logged-in user's stored school record and fills the title, name, logo and HTML intro
 * on one screen. When the user or the record is absent, it shows a fallback name and returns
 * before it touches the logo or the web view.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.UserManager;

/**
 * 关于网校: the school info (name, logo, HTML intro) stored with the user by the login chain.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        UserInfo user = UserManager.getInstance().getUser();
        // A null user short-circuits to a null school, so both missing cases take the single
        // fallback branch below.
        AboutSchoolInfo school = user == null ? null : user.getAboutSchoolInfo();
        TextView nameTV = findViewById(R.id.school_name);
        if (school == null) {
            nameTV.setText("暂无网校信息");
            return;
        }
        nameTV.setText(school.getAgency_name());
        // Glide loads the logo asynchronously; if the load fails, the bundled avatar image is
        // shown in its place.
        GlideApp.with(this).load(school.getAgency_logo()).error(R.mipmap.img_avatar05).into((ImageView) findViewById(R.id.logo_icon));
        // An empty or null intro leaves the WebView untouched. Otherwise the HTML is rendered as
        // inline UTF-8 data with a null base URL and a null history URL.
        if (!TextUtils.isEmpty(school.getAgency_intro())) {
            ((WebView) findViewById(R.id.web_view)).loadDataWithBaseURL(null, school.getAgency_intro(), "text/html", "utf-8", null);
        }
    }
}

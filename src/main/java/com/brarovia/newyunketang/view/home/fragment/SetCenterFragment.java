/*
 * Shows the signed-in user's name and round avatar on a settings-centre page, and turns taps on
 * its entries into screen changes. initViews fills in the user details only when a user is logged
 * in, and hides the FAQ entry for custom-made builds. onClick first refuses to act in offline
 * mode, then picks a target activity by view id, reusing one shared Intent for most launches. The
 * avatar entry is launched for a result, and onActivityResult reloads the user details when that
 * request returns.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.GlideCircleTransform;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity;
import com.brarovia.newyunketang.view.manage.activity.BalanceActivity;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity;
import com.brarovia.newyunketang.view.manage.activity.DownloadManagerActivity;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;
import com.brarovia.newyunketang.view.manage.activity.MessageActivity;
import com.brarovia.newyunketang.view.manage.activity.OrderManagerActivity;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;
import com.brarovia.newyunketang.view.manage.activity.StudyActivity;
import com.brarovia.newyunketang.view.myCollect.activity.MyCollectActivity;

@Deprecated
public class SetCenterFragment extends BaseFragment {

    /**
     * Request code that ties the account-edit launch in onClick to the reload in onActivityResult.
     */
    public static final int REQUEST_CODE_UPDATE_HEAD = 999;

    @BindView(R.id.user_head)
    ImageView userHeadIV;

    @BindView(R.id.user_name)
    TextView userNameTV;

    @BindView(R.id.normal_qa)
    TextView normalQATV;

    /**
     * One Intent shared by most branches of onClick; each branch points it at a new target with
     * setClass before starting it.
     */
    private final Intent intent = new Intent();

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        ImmerseModeUtils.fitsStatusBarPadding(getActivity(),rootView.findViewById(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view));
        // Without a login there is no user to read, so the name and avatar are left as the layout
        // has them.
        if (UserManager.getInstance().isLogin()) {
            initUserInfo();
        }
        if (CustomMadeUtil.isCustomMade()) {
            normalQATV.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.head, R.id.normal_qa, R.id.order_manager, R.id.collect, R.id.download_manager, R.id.alredy_study,
            R.id.about_school, R.id.my_lesson, R.id.go_message, R.id.bind_active_code})
    public void onClick(View v) {
        // Only one case is blocked. A user logged out online but logged in offline sees a short
        // offline-mode notice and the method returns. A user logged out of both, or logged in
        // online, falls through to the switch.
        if (!UserManager.getInstance().isLogin() && OutLineLoginUtils.getInstance().isLogin()) {
            Toast.makeText(YKTApplication.getInstance(), "您当前处于离线模式，该功能不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            // The cast assumes the host activity is MainActivity; switchTab(0) asks it to show its
            // first tab.
            case R.id.my_lesson:
                ((MainActivity) getActivity()).switchTab(0);
                break;
            case R.id.head:
                intent.setClass(getContext(), EditAccountActivity.class);
                // Started for a result so that the avatar and name can be reloaded once the edit
                // screen returns.
                startActivityForResult(intent, REQUEST_CODE_UPDATE_HEAD);
                break;
            case R.id.balance:
                intent.setClass(getContext(), BalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.order_manager:
                intent.setClass(getContext(), OrderManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.about_school:
                intent.setClass(getContext(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.normal_qa:
                intent.setClass(getContext(), WebActivity.class);
                // Hands the FAQ page address to WebActivity as a string extra.
                intent.putExtra("WebBannerActivity_EXTRA_URL", "http://www.edu-portal.example/act.php?to=faq");
                startActivity(intent);
                break;
            case R.id.bind_active_code:
                // Unlike the other branches, this one builds a fresh Intent instead of using the
                // shared one.
                startActivity(new Intent(getContext(), BindActiveCodeActivity.class));
                break;
            case R.id.go_message:
                intent.setClass(getContext(), MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.download_manager:
                intent.setClass(getContext(), DownloadManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.alredy_study:
                intent.setClass(getContext(), StudyActivity.class);
                startActivity(intent);
                break;
            case R.id.feed_back:
                intent.setClass(getContext(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.collect:
                intent.setClass(getContext(), MyCollectActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the settings entry apart from onClick, so it runs without the offline-mode check.
     */
    @OnClick(R.id.go_set)
    public void onClickOutline(View v) {
        switch (v.getId()) {
            case R.id.go_set:
                intent.setClass(getContext(), SetActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("更新一下头像" + requestCode);
        // Only the account-edit request triggers a reload, whatever the result code; any other
        // request code is just logged.
        if (requestCode == REQUEST_CODE_UPDATE_HEAD) {
            initUserInfo();
        }
    }

    /**
     * Reads the current login user, sets the name, and loads the avatar address as a bitmap
     * cropped by GlideCircleTransform with a white colour argument. The returned user is
     * dereferenced at once, so a login user must exist when this runs.
     */
    private void initUserInfo() {
        UserInfo userInfo = UserManager.getInstance().getLoginUser();
        LogUtils.d("开始更新头像" + userInfo.getUserface());
        userNameTV.setText(userInfo.getUname());
        GlideApp.with(getContext())
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new GlideCircleTransform(1.0F, getResources().getColor(R.color.white))))
                .load(userInfo.getUserface())
                .into(userHeadIV);
    }

    /**
     * Nothing is injected for this fragment.
     */
    @Override
    protected void initInjector() {

    }

    /**
     * Layout resource for this page, handed to BaseFragment.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_set_center3;
    }
}

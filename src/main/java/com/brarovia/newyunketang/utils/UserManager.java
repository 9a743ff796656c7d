/*
 * Keeps the signed-in user through one synchronized, lazily created instance, caching a UserInfo
 * in memory and storing it through UserDao, AboutSchoolDao and VIPDetailDao. getLoginUser and
 * isLogin count a user as logged in only while both OAuth token fields are non-empty, reloading
 * the last stored user when the cached one fails that test. Logout blanks those tokens, removes a
 * preference entry, finishes the Activities on YKTApplication's stack and, through logoutSilence,
 * opens an entry screen. init must run before any logout path, because logout uses the
 * SharedPreferences it opens. Static helpers store the agency token, per-domain H5 config and
 * profile data as JSON, and first-run flags, in SharedPreferences.
 */
package com.brarovia.newyunketang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.local.dao.AboutSchoolDao;
import com.brarovia.newyunketang.local.dao.UserDao;
import com.brarovia.newyunketang.local.dao.VIPDetailDao;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.ProfileMenusEntity;
import com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * user维护
 */
public class UserManager implements IUser<UserInfo> {

    private static UserManager userManager;
    private UserInfo userInfo;

    /**
     * Null until init runs; logout() calls sp.edit() without a check, so init must come first.
     */
    private SharedPreferences sp;

    public static synchronized UserManager getInstance() {
        if (userManager == null) {
            userManager = new UserManager();
        }
        return userManager;
    }

    public void init(Context context) {
        // The file name and the key removed in logout() are the same string; logout drops only
        // that entry, not the file.
        sp = context.getApplicationContext()
                .getSharedPreferences("com.brarovia.newyunketang.SP_SHOWED_NOTICE_TIME", Context.MODE_PRIVATE);
    }

    @Override
    public void login(UserInfo userInfo) {
        // The user row is written first, then its school and VIP records; the cached user is set
        // only after all three inserts return.
        UserDao.getInstance().insert(userInfo);
        AboutSchoolDao.getInstance().insert(userInfo.getAboutSchoolInfo());
        VIPDetailDao.getInstance().insert(userInfo.getVipDetailInfo());
        this.userInfo = userInfo;
        LogUtils.d("登录成功");
    }

    /**
     * 退出登录(手动退出)
     */
    private void logout() {
        if (userInfo == null) {
            // Reloads from the DAO when nothing is cached, so logout still clears tokens after the
            // process has restarted.
            userInfo = getLoginUser();//容错性处理
        }

        if (userInfo != null) {
            // The tokens are blanked instead of deleting the row, so findLastLoginUser still
            // returns this user but getLoginUser rejects it.
            userInfo.setOauth_token_secret("");
            userInfo.setOauth_token("");
            UserDao.getInstance().update(userInfo);
            userInfo = null;
        }
        sp.edit().remove("com.brarovia.newyunketang.SP_SHOWED_NOTICE_TIME").apply();
        //关闭全部Activity
        for (int i = 0; i < YKTApplication.getActivityStack().size(); i++) {
            YKTApplication.getActivityStack().get(i).finish();
        }
        YKTApplication.getActivityStack().clear();
    }

    private void logout(final Context context, String msg) {
        // Does nothing when the stack is empty, or when its top is LaunchMainActivity or
        // EnterSchoolActivity, so a user already on an entry screen gets no second logout and no
        // toast.
        ArrayList<Activity> activityStack = YKTApplication.getActivityStack();
        if (activityStack.size() > 0) {
            boolean isLaunchMain = activityStack.get(activityStack.size() - 1) instanceof LaunchMainActivity;
            boolean isEnterSchool = activityStack.get(activityStack.size() - 1) instanceof EnterSchoolActivity;
            boolean isShow = true;
            if (isLaunchMain || isEnterSchool) {
                isShow = false;
            }
            if (isShow && context != null) {
                logoutSilence(context, true);
                // The application context is used because logoutSilence has just finished the
                // Activities on the stack.
                ToastUtil.getToast().show(context.getApplicationContext(), msg);
            }
        }
    }

    public void modifyPasswordSuccess(Context context, String msg) {
        logout(context, msg);
    }

    /**
     * 处理登录失效
     */
    @Override
    public void showError(Context context, BaseEntity result) {
        // The code is cast to int before matching: 10000 logs out with the server message, 1 logs
        // out with a fixed message, and any other code only shows the message.
        switch ((int) (result.getCode())) {
            case 10000:
                logout(context, result.getMsg());
                break;
            case 1:
                logout(context, "登录授权已失效，请重新登录。");
                break;
            default:
                ToastUtil.getToast().show(context.getApplicationContext(), result.getMsg());
                break;

        }
    }

    /**
     * 关闭主页面且悄悄退出登录（不用弹窗）
     */
    public void logoutSilence(Context context, boolean isGoLogin) {
        logout();
        Intent intent = new Intent();
        // Needed because the context may be the application context, and starting an Activity from
        // a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这句很重要，否则会报错
        // CustomMadeUtil picks the entry screen; isGoLogin reaches only EnterSchoolActivity.
        if (CustomMadeUtil.isCustomMade()) {
            intent.setClass(context, LaunchMainActivity.class);
        } else {
            intent.setClass(context, EnterSchoolActivity.class);
            intent.putExtra("EnterSchoolActivity_EXTRA_GO_LOGIN", isGoLogin);
        }
        context.startActivity(intent);
    }

    /**
     * Clears tokens only, leaving Activities and preferences alone; unlike logout(), it does
     * nothing when no user is cached and does not reload from the DAO.
     */
    public void logoutCompat() {
        if (userInfo == null) {
            return;
        }
        userInfo.setOauth_token_secret("");
        userInfo.setOauth_token("");
        UserDao.getInstance().update(userInfo);
        userInfo = null;
    }

    @Override
    public boolean isLogin() {
        return getLoginUser() != null;
    }

    @Override
    public UserInfo getLoginUser() {
        // Fast path: the cached user counts only while both tokens are non-empty.
        if (userInfo != null &&
                !TextUtils.isEmpty(userInfo.getOauth_token()) &&
                !TextUtils.isEmpty(userInfo.getOauth_token_secret())) {
            return userInfo;
        }
        // The field is replaced even when the reloaded user is then rejected, so a user without
        // tokens stays cached.
        userInfo = UserDao.getInstance().findLastLoginUser();
        if (userInfo == null) {
            return null;
        } else {
            if (!TextUtils.isEmpty(userInfo.getOauth_token()) &&
                    !TextUtils.isEmpty(userInfo.getOauth_token_secret())) {
                return userInfo;
            } else {
                return null;
            }
        }

    }

    @Override
    public UserInfo getUser() {
        // Returns the last stored user whether or not the tokens are set, and leaves the cached
        // field unchanged.
        return UserDao.getInstance().findLastLoginUser();
    }

    public boolean isVIP() {
        // Reads only the cached user with no DAO reload, so this stays false until login or
        // getLoginUser has filled the cache.
        if (userInfo == null) {
            return false;
        }
        VIPDetailInfo vipDetailInfo = userInfo.getVipDetailInfo();
        // stime must be positive, and an etime of 0 means no end; otherwise etime is in seconds
        // and is scaled to milliseconds, for example etime 100 becomes 100000 ms, far below
        // currentTimeMillis, so it counts as expired.
        return vipDetailInfo != null && vipDetailInfo.getStime() > 0 && (vipDetailInfo.getEtime() == 0 || vipDetailInfo.getEtime() * 1000L > System.currentTimeMillis());
    }

    /**
     * 判断该用户是不是有效用户（即登录状态有效）
     */
    public static boolean isValidUser(UserInfo user) {
        // Same token test as getLoginUser, applied to any given user without touching the cache.
        return user != null &&
                !TextUtils.isEmpty(user.getOauth_token()) &&
                !TextUtils.isEmpty(user.getOauth_token_secret());
    }

    /**
     * 保存agencytoken
     */
    public static void setAgencytoken(String agencytoken) {
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences("lastAgencytoken", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("agencytoken", agencytoken);
        edit.apply();
    }

    /**
     * 获取agencytoken
     */
    public static String getAgencytoken() {
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences("lastAgencytoken", Context.MODE_PRIVATE);
        // Returns null until setAgencytoken has been called.
        return preferences.getString("agencytoken", null);
    }

    /**
     * 保存 本地存储版本的 H5ConfigInfo
     */
    public static void saveH5Config(String deomain, H5ConfigEntity.H5ConfigInfo h5ConfigInfo) {
        // A null config returns early, so an earlier stored value stays in place.
        if (h5ConfigInfo == null) {
            return;
        }
        String toJSONString = JSON.toJSONString(h5ConfigInfo);
        // Each domain gets its own preference file, named from MD5Util.MD5 of the domain plus a
        // suffix; getH5Config must build the same name to read it back.
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences(MD5Util.MD5(deomain) + "_h5config", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("h5config", toJSONString);
        edit.apply();
    }

    /**
     * 获取 本地存储版本的 H5ConfigInfo
     */
    public static H5ConfigEntity.H5ConfigInfo getH5Config(String deomain) {
        Log.e("getH5Config:", MD5Util.MD5(deomain));
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences(MD5Util.MD5(deomain) + "_h5config", Context.MODE_PRIVATE);
        String h5config = preferences.getString("h5config", null);
        // null means nothing has been saved for this domain; otherwise fastjson rebuilds the
        // object from the stored JSON.
        if (h5config != null) {
            return JSON.parseObject(h5config, H5ConfigEntity.H5ConfigInfo.class);
        }
        return null;
    }

    /**
     * 保存 本地存储版本的 ProfileMenusInfo[]
     */
    public static void saveProfileMenus(String deomain, List<ProfileMenusEntity.ProfileMenuList> menus) {
        if (menus == null) {
            return;
        }
        // An empty list is stored as "[]" and comes back from getProfileMenus as an empty list,
        // not null.
        String toJSONString = JSON.toJSONString(menus);
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences(MD5Util.MD5(deomain) + "_profileMenus", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("menus", toJSONString);
        edit.apply();
    }

    /**
     * 获取 本地存储版本的 ProfileMenusInfo[]
     */
    public static List<ProfileMenusEntity.ProfileMenuList> getProfileMenus(String deomain) {
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences(MD5Util.MD5(deomain) + "_profileMenus", Context.MODE_PRIVATE);
        String menus = preferences.getString("menus", null);
        if (menus != null) {
            // parseArray rebuilds the list with ProfileMenuList elements.
            return JSON.parseArray(menus, ProfileMenusEntity.ProfileMenuList.class);
        }
        return null;
    }

    /**
     * 保存 本地存储版本的 ProfileMenusInfo.Extra_data
     */
    public static void saveProfileExtra(String deomain, ProfileMenusEntity.Extra_data extra_data) {
        if (extra_data == null) {
            return;
        }
        String toJSONString = JSON.toJSONString(extra_data);
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences(MD5Util.MD5(deomain) + "_profileExtra", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("extra", toJSONString);
        edit.apply();
    }

    /**
     * 保存本地已同意隐私协议
     */
    public static void haveAgreement() {
        // Shares the DHF_Settings file with the base-permission flag; the two are separate keys.
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences("DHF_Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("is_agreement", true);
        edit.apply();
    }

    /**
     * 获取本地是否同意隐私协议
     */
    public static boolean isAgreement() {
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences("DHF_Settings", Context.MODE_PRIVATE);
        // Defaults to false until haveAgreement has run.
        return preferences.getBoolean("is_agreement", false);
    }

    /**
     * 存储首次打开已经进行过基础权限校验
     */
    public static void haveCheckBasePermissions() {
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences("DHF_Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("isCheckBasePermissions", true);
        edit.apply();
    }

    /**
     * 获取首次打开是否已经进行过基础权限校验
     */
    public static boolean isCheckBasePermissions() {
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences("DHF_Settings", Context.MODE_PRIVATE);
        // Defaults to false until haveCheckBasePermissions has run.
        return preferences.getBoolean("isCheckBasePermissions", false);
    }


    /**
     * 获取 本地存储版本的 ProfileMenusInfo.Extra_data
     */
    public static ProfileMenusEntity.Extra_data getProfileExtra(String deomain) {
        // Uses the same per-domain file naming as saveProfileExtra.
        SharedPreferences preferences = YKTApplication.getInstance().getSharedPreferences(MD5Util.MD5(deomain) + "_profileExtra", Context.MODE_PRIVATE);
        String extra = preferences.getString("extra", null);
        if (extra != null) {
            return JSON.parseObject(extra, ProfileMenusEntity.Extra_data.class);
        }
        return null;
    }
}

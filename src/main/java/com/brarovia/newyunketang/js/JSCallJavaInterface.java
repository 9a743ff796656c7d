/*
 * Exposes native actions to a WebView's JavaScript through @JavascriptInterface methods: reading
 * the logged-in user as JSON, closing the host activity or setting its result, copying text,
 * sharing, and opening web pages or lesson details. Every action runs against the
 * AppCompatActivity passed to the constructor. Lesson navigation takes two steps: toView records
 * the lesson type in baseType and asks the injected LessonDetailIntroPresenter to load details,
 * and the presenter calls back showLoadLessonDetailIntro. That callback checks storage permission
 * before starting LessonDetailActivity. Both constructors run initInjector, so
 * lessonDetailIntroPresenter is set before any JavaScript call reaches toView.
 */
package com.brarovia.newyunketang.js;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerLessonDetailJsComponent;
import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.NativeUserInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.presenter.LessonDetailIntroContract;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.CustomWebFragment;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;
import com.brarovia.newyunketang.widget.dialog.SimpleShareDialog;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the View of the lesson-detail-intro contract, so the presenter can report back here,
 * and as the EasyPermissions callback target for the storage permission request.
 */
public class JSCallJavaInterface implements LessonDetailIntroContract.View, EasyPermissions.PermissionCallbacks{

    /**
     * Host activity used to finish, set results, show dialog fragments and alert dialogs, reach
     * the clipboard and start activities.
     */
    private AppCompatActivity context;
    private String customWebTitle;
    /**
     * Lesson type chosen by the most recent toView call and read later in
     * showLoadLessonDetailIntro, so a second toView before the first callback arrives changes the
     * type sent with the first lesson.
     */
    private LessonType baseType;

    /**
     * Builds a component from a LessonDetailIntroModule that binds this object as the contract's
     * View, plus the shared net component, then injects lessonDetailIntroPresenter. Both
     * constructors call it after context is set.
     */
    protected void initInjector() {
        DaggerLessonDetailJsComponent.builder()
                .lessonDetailIntroModule(new LessonDetailIntroModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Inject
    LessonDetailIntroPresenter lessonDetailIntroPresenter;

    public JSCallJavaInterface(AppCompatActivity context) {
        this.context = context;
        initInjector();
    }

    /**
     * Same as the one-argument constructor, but it also stores customWebTitle, which goWebActivity
     * later passes as the new page's title; with the other constructor that title stays null.
     */
    public JSCallJavaInterface(AppCompatActivity context, String customWebTitle) {
        this.context = context;
        this.customWebTitle = customWebTitle;
        initInjector();
    }

    /**
     * Returns the current login to the page as JSON. For a logged-in user the sixth constructor
     * argument is an empty string and the device id is attached. When logged out, every argument
     * is null except the sixth, which carries a please-log-in text.
     */
    @JavascriptInterface
    public String getUserInfo(){
        UserInfo user = UserManager.getInstance().getLoginUser();
        NativeUserInfo nativeUserInfo;
        if(user != null){
            nativeUserInfo = new NativeUserInfo(
                    user.getUserface(),
                    user.getUid().longValue(),
                    user.getOauth_token_secret(),
                    user.getOauth_token(),
                    user.getUname(),
                    "",
                    user.getAboutSchoolId(),
                    AndroidUtil.getDeviceId(context));
        } else{
            nativeUserInfo = new NativeUserInfo(null, null, null, null, null, "请先登录", null,null);
          }
        LogUtils.d("jsCall:getUserInfo");
        // A Gson built without serializeNulls leaves null fields out of the JSON, so the
        // logged-out result carries only the non-null values.
        return new GsonBuilder().create().toJson(nativeUserInfo);
    }

    //关闭当前WebView中所属的Activity
    @JavascriptInterface
    public void finishActivity(){
        context.finish();
        LogUtils.d("JSCall:finishActivity");
    }

    /**
     * The parameter order here is url, content, title, unlike share(url, title, content, imgurl).
     * Each value goes into ShareDialog's arguments under its own key, and there are none of the
     * emptiness checks that share makes.
     */
    @JavascriptInterface
    public void shareTo(String url, String content, String title){
        LogUtils.d("JSCall url:" + url, "content:" + content, "title:" + title);
        ShareDialog dialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ShareDialog_EXTRACT_SHARE_URL",url);
        bundle.putString("ShareDialog_EXTRACT_SHARE_TITLE",title);
        bundle.putString("ShareDialog_EXTRACT_SHARE_CONTENT",content);
        dialog.setArguments(bundle);
        dialog.show(context.getSupportFragmentManager(),"shareDialog");

    }

    @JavascriptInterface
    public boolean isCustomMade(){
        // CustomMadeUtil is called twice, once for the log line and once for the return value.
        LogUtils.d("isCustomMade:" + CustomMadeUtil.isCustomMade());
        return CustomMadeUtil.isCustomMade();
    }

    @JavascriptInterface
    public boolean socialShareEnable(){
        LogUtils.d("shareEnable:" + CustomMadeUtil.socialShareEnable());
        return CustomMadeUtil.socialShareEnable();
    }

    /**
     * Sets the host activity's result to RESULT_OK for true and RESULT_CANCELED for false; the
     * activity that started this one receives it when this one finishes.
     */
    @JavascriptInterface
    public void refreshData(boolean result){
        LogUtils.d("JSCall：" + result);
        context.setResult(result ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    /**
     * Puts data on the system clipboard as plain text and replaces the previous clip; the label
     * string is only metadata on the clip.
     */
    @JavascriptInterface
    public void appCopy(String data){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("dhf", data);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Starts the lesson-detail flow. src_id must be a positive integer: for example,
     * toView("live", "42") sets baseType to LESSON_TYPE_LIVE and requests details for lesson 42,
     * while "0" or an empty or null id shows the not-found toast.
     */
    @JavascriptInterface
    public void toView(String mobsttype, String src_id) {
        if (src_id != null && src_id.length() > 0) {
            // Text that is not an int, including values above 2147483647, makes parseInt throw
            // NumberFormatException, which propagates out of this method.
            long lessonID = Integer.parseInt(src_id);
            if (lessonID > 0) {
                BaseLessonInfo lessonInfo = new BaseLessonInfo();
                lessonInfo.setId(lessonID);
                // The type match is exact and case-sensitive. Any other value, including null,
                // falls through to the unknown-type toast.
                if ("video".equals(mobsttype)) {
                    baseType = LessonType.LESSON_TYPE_RECORD;
                    lessonDetailIntroPresenter.loadLessonDetailIntro(baseType, lessonInfo);
                } else if ("live".equals(mobsttype)) {
                    baseType = LessonType.LESSON_TYPE_LIVE;
                    lessonDetailIntroPresenter.loadLessonDetailIntro(baseType, lessonInfo);
                } else if ("class".equals(mobsttype)) {
                    baseType = LessonType.LESSON_TYPE_CLASS;
                    lessonDetailIntroPresenter.loadLessonDetailIntro(baseType, lessonInfo);
                } else {
                    showToast("课程类型不存在");
                }
            } else {
                showToast("课程不存在");
            }

        } else {
            showToast("课程不存在");
        }
    }

    /**
     * Uses the application instance, not the activity, as the toast context.
     */
    private void showToast(String message) {
        ToastUtil.getToast().show(YKTApplication.getInstance(), message);
    }

    /**
     * Does nothing; the outcome of a load is handled in showLoadLessonDetailIntro.
     */
    @Override
    public void loadLessonDetailIntroComplete() {

    }

    /**
     * Presenter callback after toView. If requestPermission has just shown a dialog or request,
     * the method returns at once and the lesson is not opened, so the page must call toView again
     * once access is granted. Otherwise the entity's data is converted to a BaseLessonInfo, the id
     * is copied from the requested lessonInfo, and the result is sent to LessonDetailActivity.
     */
    @Override
    public void showLoadLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo lessonInfo) {
        if (requestPermission()) {
            return;
        }
        if (entity != null && entity.getData() != null) {
            BaseLessonInfo info = entity.getData().convertToBaseInfo();
            info.setId(lessonInfo.getId());
            Intent mIntent = new Intent();
            mIntent.setClass(context, LessonDetailActivity.class);
            mIntent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
            // Relies on toView having set baseType before the load was requested.
            mIntent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", baseType.getLessonType());
            context.startActivity(mIntent);
        } else {
            showToast("课程详情请求失败");
        }
    }

    /**
     * Opens SimpleShareDialog only when url, title, content and imgurl are all non-empty. The
     * checks run in that order, so when several values are missing only the first one's toast
     * appears; an empty url and title together show the empty-address message.
     */
    @JavascriptInterface
    public void share(String url, String title, String content, String imgurl) {
        if (url != null && url.length() > 0) {
            if (title != null && title.length() > 0) {
                if (content != null && content.length() > 0) {
                    if (imgurl != null && imgurl.length() > 0) {
                        SimpleShareDialog dialog = new SimpleShareDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("SimpleShareDialog_EXTRACT_SHARE_URL", url);
                        bundle.putString("SimpleShareDialog_EXTRACT_SHARE_TITLE", title);
                        bundle.putString("SimpleShareDialog_EXTRACT_SHARE_CONTENT", content);
                        bundle.putString("SimpleShareDialog_EXTRACT_SHARE_IMG_URL", imgurl);
                        dialog.setArguments(bundle);
                        dialog.show(context.getSupportFragmentManager(), "SimpleShareDialog");
                    } else {
                        showToast("分享图片为空");
                    }
                } else {
                    showToast("分享内容为空");
                }
            } else {
                showToast("分享标题为空");
            }
        } else {
            showToast("分享地址为空");
        }
    }

    /**
     * Opens BaseWebActivity with an empty title on the url rebuilt by CustomWebFragment's
     * buildUrl, using the agency token or an empty string when there is none. A type of 1 passes
     * true as the last start argument, and any other number passes false.
     */
    @JavascriptInterface
    public void openNewWebpage(String url, int type) {
        if (url != null && url.length() > 0) {
            String token = UserManager.getAgencytoken();
            token = token == null ? "" : token;
            BaseWebActivity.start(context, "", CustomWebFragment.Companion.buildUrl(context, token, url), type == 1 ? true : false);
        } else {
            showToast("地址不存在");
        }
    }

    //原生跳转webview
    @JavascriptInterface
    public void goWebActivity(String url){
        Intent intent = new Intent(context, HomeWebActivity.class);
        String token = UserManager.getAgencytoken();
        token = token == null ? "" : token;
        intent.putExtra(HomeWebActivity.Companion.getEXTRA_URL(), CustomWebFragment.Companion.buildUrl(context, token, url));
        intent.putExtra(HomeWebActivity.Companion.getEXTRA_TITLE(), customWebTitle);
        context.startActivity(intent);
    }

    /**
     * Request code passed to EasyPermissions.requestPermissions and reused in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * Holds the same two storage permissions as the local perms array in requestPermission;
     * onRequestPermissionsResult reports results against this list.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns true when storage access is missing and the user has just been prompted, which tells
     * the caller to stop; false means access is already in place. From API level R the check is
     * all-files access, and the positive button opens the system screen for it. Below R, read and
     * write permissions are checked through EasyPermissions.
     */
    private Boolean requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//android 11 请求管理文件的权限
            if (Environment.isExternalStorageManager()) {
                return false;
            } else {
                new AlertDialog.Builder(context)
                        .setTitle("温馨提示")
                        .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                context.startActivity(intent);
                            }
                        })
                        .create().show();
                return true;
            }
        } else {
            String perms[] = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            if (EasyPermissions.somePermissionPermanentlyDenied(context, Arrays.asList(perms))) {
                //是否有某些权限的“不再询问”被勾选调用该方法
                gotoSetting();
                return true;
            } else if (!EasyPermissions.hasPermissions(context, perms)) {
                EasyPermissions.requestPermissions(
                        context,
                        "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。",
                        REQUEST_CODE_PERMISSIONS,
                        perms);
                return true;
            }
        }

        return false;
    }

    //获取文件夹权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(REQUEST_CODE_PERMISSIONS, REQUIRED_PERMISSIONS, grantResults, this);
    }

    /**
     * Does nothing, so a grant does not reopen the pending lesson; the page has to call toView
     * again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A permanent denial leads to the settings dialog, because a new request would not show the
     * system prompt; an ordinary denial only shows a short toast.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        if (EasyPermissions.somePermissionPermanentlyDenied(context, perms)) {
            //是否有某些权限的“不再询问”被勾选调用该方法
            gotoSetting();
        } else {
            Toast.makeText(context, "申请被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog whose positive button opens this app's details page in system settings,
     * addressed by a package: URI built from the app's package name; the negative button just
     * closes it.
     */
    private void gotoSetting() {
        new AlertDialog.Builder(context)
                .setTitle("权限提醒")
                .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
                .setPositiveButton("前往设置开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

}

/*
 * Shows the logged-in user's profile and lets them change avatar, nickname, age, sex, phone,
 * password and WeChat binding. Nickname, avatar, age, sex and WeChat changes go through injected
 * presenters. Each presenter's show callback checks for code 0, writes the new value into the
 * login user via UserManager.login, and usually updates the matching label. An avatar change
 * chains three activity results: album or camera, then the system crop screen, then upload. desUri
 * and folderPath carry state between those steps and are saved across recreation. The
 * school-permission record loaded at start gates the password screen and WeChat binding; WeChat
 * auth replies arrive either through EventBus or through flags on the application object checked
 * in onResume.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerEditAccountComponent;
import com.brarovia.newyunketang.injector.modules.BindWechatModule;
import com.brarovia.newyunketang.injector.modules.ChangeAgeModule;
import com.brarovia.newyunketang.injector.modules.ChangeSexModule;
import com.brarovia.newyunketang.injector.modules.ModifyUserNameModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.UploadHeadModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.BindWechatEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.UploadHeadEntity;
import com.brarovia.newyunketang.presenter.BindWechatContract;
import com.brarovia.newyunketang.presenter.BindWechatPresenter;
import com.brarovia.newyunketang.presenter.ChangeAgeContract;
import com.brarovia.newyunketang.presenter.ChangeAgePresenter;
import com.brarovia.newyunketang.presenter.ChangeSexContract;
import com.brarovia.newyunketang.presenter.ChangeSexPresenter;
import com.brarovia.newyunketang.presenter.ModifyUserNameContract;
import com.brarovia.newyunketang.presenter.ModifyUserNamePresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthContract;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.presenter.UploadHeadContract;
import com.brarovia.newyunketang.presenter.UploadHeadPresenter;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.widget.dialog.AgePikerDialog;
import com.brarovia.newyunketang.widget.dialog.BottomDialog;
import com.brarovia.newyunketang.widget.dialog.NickNameInputDialog;
import com.brarovia.wx.WxLoginResponseEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人信息相关
 */
public class EditAccountActivity extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, ModifyUserNameContract.View
        , UploadHeadContract.View,SchoolAuthContract.View, ChangeAgeContract.View, ChangeSexContract.View,BindWechatContract.View {
    private static final String TAG = "EditAccountActivity";

    /**
     * Stays null until showLoadSchoolAuth gets a code-0 reply; the password action and bindWechat
     * refuse to proceed while it is null.
     */
    private SchoolAuthInfo schoolAuth;

    @BindView(R.id.head)
    ImageView headIV;
    @BindView(R.id.user_name)
    TextView userNameTV;

    @BindView(R.id.edit_user_nick_name)
    TextView userNickNameTV;

    @BindView(R.id.edit_phone)
    TextView phoneTV;

    @BindView(R.id.user_bind_wechat)
    TextView userBindWechatTV;

    @BindView(R.id.edit_user_sex)
    TextView userSexTV;
    @BindView(R.id.edit_user_age)
    TextView userAgeTV;

    /**
     * Only the camera permission is requested; onPermissionsGranted compares the granted list size
     * against this array's length, so with this single entry one grant is enough to open the
     * avatar dialog.
     */
    String[] permissions = {Manifest.permission.CAMERA};

    /**
     * Distinct request codes route results in onRequestPermissionsResult and onActivityResult; the
     * crop code is passed into cropImageUri rather than fixed inside it.
     */
    private final int REQUEST_CODE_PERMISSIONS = 110;
    private final int REQUEST_CODE_IMAGE = 102;
    private final int REQUEST_CODE_CAMERA = 103;
    private final int REQUEST_CODE_CROP = 104;

    /**
     * Forwards the system result to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (perms.size() == permissions.length) {
            showEditHeadDialog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (perms.size() < permissions.length) {
            Toast.makeText(getApplicationContext(), "获取相机权限失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Set in initUserInfo and read afterwards for the openid check on the WeChat row and the sex
     * dialog's preselected entry, while the result handlers fetch the user from UserManager again.
     */
    private UserInfo userInfo;

    /**
     * Filled by initInjector; each presenter is built with this activity as its view, so its
     * results come back through the show and Complete methods below.
     */
    @Inject
    ModifyUserNamePresenter modifyUserNamePresenter;
    @Inject
    UploadHeadPresenter uploadHeadPresenter;
    @Inject
    SchoolAuthPresenter schoolAuthPresenter;
    @Inject
    ChangeAgePresenter changeAgePresenter;
    @Inject
    ChangeSexPresenter changeSexPresenter;
    @Inject
    BindWechatPresenter bindWechatPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_account;
    }

    @Override
    protected void initInjector() {
        DaggerEditAccountComponent
                .builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .modifyUserNameModule(new ModifyUserNameModule(this))
                .uploadHeadModule(new UploadHeadModule(this))
                .schoolAuthModule(new SchoolAuthModule(this))
                .changeAgeModule(new ChangeAgeModule(this))
                .changeSexModule(new ChangeSexModule(this))
                .bindWechatModule(new BindWechatModule(this))
                .build()
                .inject(this);
    }

    /**
     * The WeChat binding row starts hidden; initUserInfo then fills the labels and starts the
     * school-permission request.
     */
    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        bindWxLayout.setVisibility(View.GONE);
        initUserInfo();
    }


    /**
     * One handler for all clickable rows, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.edit_head, R.id.edit_user_nick_name, R.id.edit_phone, R.id.edit_user_password, R.id.edit_user_age, R.id.edit_user_sex,R.id.user_bind_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.edit_head:// 更换头像
                // Camera permission is checked first; the picker dialog opens only once it is
                // held.
                checkPermission();
                break;

            case R.id.edit_user_nick_name://修改昵称
                showModifyNickNameDialog();
                break;

            case R.id.edit_phone:// 修改手机号码
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;

            case R.id.edit_user_password:// 修改密码
                //判断是否能够使用修改密码功能
                if (schoolAuth == null) {
                    Toast.makeText(getApplicationContext(), "获取权限中，请稍后...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // open_password 0 blocks the password screen; any other value lets it open.
                if (schoolAuth.getOpen_password() == 0) {
                    Toast.makeText(getApplicationContext(), "该网校暂未开放修改密码功能。", Toast.LENGTH_LONG).show();
                    return;
                }
                startActivity(new Intent(this, ModifyPasswordActivity.class));

                break;

                case R.id.user_bind_wechat://绑定openid,
                    //已经绑定---提示谢绝修改
                    if (TextUtils.isEmpty(userInfo.getOpenid())) {
                        bindWechat();
                    } else {
                        ToastUtil.getToast().showError(getApplicationContext(), "如需解绑请联系当前网校老师");
                    }
                    break;

            case R.id.edit_user_age:// 选择年龄
                showAgePickerDialog();
                break;
            case R.id.edit_user_sex://选择性别
                showSexPickerDialog();
                break;
        }
    }


    /**
     * Sends the school-permission request only when logged in, then fills the avatar, phone,
     * names, WeChat state, sex and age from the login user.
     */
    private void initUserInfo() {
        if (UserManager.getInstance().isLogin()) {
            schoolAuthPresenter.loadSchoolAuth(String.valueOf(UserManager.getInstance().getLoginUser().getAboutSchoolId()));
        }

        userInfo = UserManager.getInstance().getLoginUser();
        // Glide draws the avatar URL as a circle and falls back to the bundled image on error.
        GlideApp
                .with(this)
                .load(userInfo.getUserface())
                .circleCrop()
                .error(R.mipmap.img_wode02)
                .into(headIV);

        String phone = userInfo.getPhone();
        LogUtils.d("phone:" + phone);
        if (!TextUtils.isEmpty(phone)) {
            // An 11-digit number keeps its first three and last four digits, e.g. 12345678901
            // becomes 123****8901; other non-empty lengths show unmasked, and a null or empty
            // phone shows blank.
            if (phone.length() == 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
        } else {
            phone = "";
        }
        phoneTV.setText(phone);
        userNickNameTV.setText(userInfo.getUname());
        userNameTV.setText(userInfo.getLogin());

        // Only a non-empty openid shows the bound label.
        userBindWechatTV.setText(TextUtils.isEmpty(userInfo.getOpenid()) ? "" : "已绑定");

        String sex = "";
        // Stored sex 1 and 2 map to the two labels; any other value, such as 0, leaves the field
        // blank.
        if (1 == userInfo.getSex()) {
            sex = "男";
        } else if (2 == userInfo.getSex()) {
            sex = "女";
        }
        userSexTV.setText(sex);

        String age = "";
        // Age is a boxed value; null or non-positive ages show blank.
        if (userInfo.getAge() != null && userInfo.getAge() > 0) {
            age = String.valueOf(userInfo.getAge());
        }
        userAgeTV.setText(age);
    }


    private void checkPermission() {
        Log.d(TAG, "checkPermission: " + EasyPermissions.hasPermissions(this, permissions));
        // If the permission is missing, EasyPermissions prompts with the rationale text and the
        // outcome returns through onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            showEditHeadDialog();
        } else {
            EasyPermissions.requestPermissions(this, "设置头像功能，需要使用您的相机与相册。", REQUEST_CODE_PERMISSIONS, permissions);
        }
    }


    /**
     * 弹出选择头像方式
     */
    private void showEditHeadDialog() {
        // Entry 0 of the picker opens the album and any other entry the camera, so the
        // get_pic_type array order must match.
        BottomDialog pictureDialog = new BottomDialog();
        ArrayList<String> myList = new ArrayList<>(Arrays.asList(picType));
        Bundle bundle = new Bundle();
        bundle.putBoolean("BottomDialog_IS_SHOW_CANCEL", true);
        bundle.putStringArrayList("BottomDialog_SHOW_MSG", myList);
        pictureDialog.setArguments(bundle);
        pictureDialog.show(getSupportFragmentManager(), "edit_head_dialog");
        //监听事件
        pictureDialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(int position) {
                if (position == 0) {//相册
                    openAlbum();
                } else {//相机
                    // For the camera, a target file is named up front and wrapped as a content Uri
                    // through the app's FileProvider authority for the camera app to write into;
                    // the Uri is kept in desUri for the later crop and upload.
                    File file = createDesFile();
                    String authority = getPackageName() + ".utilcode.provider";
                    desUri = FileProvider.getUriForFile(EditAccountActivity.this, authority, file);
                    openCamera(desUri);
                }
            }

            @Override
            public void onClickCancel() {
            }
        });
    }

    private void openAlbum() {
        // Picks an image from the shared media store; the chosen Uri comes back in data.getData().
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, REQUEST_CODE_IMAGE);
    }

    private void openCamera(Uri uri) {
        Intent intent = new Intent();
        // The write grant lets the camera app store its photo at the Uri passed in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode" + requestCode + "  data" + data);
        // Any cancelled step ends the chain; the avatar and upload are untouched.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            // Album pick: the picked Uri is the crop source, and a new file Uri target is created
            // so the cropped image lands in the app's folder.
            case REQUEST_CODE_IMAGE:
                if (data == null) {
                    return;
                }
                desUri = Uri.fromFile(createDesFile());
                cropImageUri(data.getData(), desUri, 1, 1, 500, 500, REQUEST_CODE_CROP);
                break;
            // Camera: the photo is already at desUri, so it is cropped onto itself.
            case REQUEST_CODE_CAMERA:
                cropImageUri(desUri, desUri, 1, 1, 500, 500, REQUEST_CODE_CROP);
                break;

            // Crop done: the image at desUri is shown right away, before the upload result
            // arrives.
            case REQUEST_CODE_CROP:
                GlideApp
                        .with(this)
                        .load(desUri)
                        .circleCrop()
                        .error(R.mipmap.img_wode02)
                        .into(headIV);

                uploadHeadImg();
                break;
            default:
                break;
        }
    }


    /**
     * Creates the app folder under the external storage root if needed and returns a file named by
     * the current millisecond time, e.g. …/12345.jpg; it also sets folderPath, which uploadHeadImg
     * relies on later.
     */
    private File createDesFile() {
        folderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/com.brarovia.dhf/";
        File folder = new File(folderPath);
        if (!folder.exists()) {
            boolean created = folder.mkdirs();
            Log.d("com.miui.gallery", "createDesFile: " + created);
        }
        return new File(folderPath, System.currentTimeMillis() + ".jpg");
    }

    /**
     * Target Uri of the pending capture or crop: a content Uri on the camera path, a file Uri on
     * the album path.
     */
    private Uri desUri;

    /**
     * desUri and folderPath live only in fields, so they are saved here to survive the activity
     * being recreated while the camera or crop screen is in front.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("desUri", desUri);
        outState.putString("folderPath", folderPath);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        desUri = savedInstanceState.getParcelable("desUri");
        folderPath = savedInstanceState.getString("folderPath");
    }

    /**
     * Launches the system crop action with a 1:1 frame and 500x500 output; because return-data is
     * false, the JPEG is written to desUri rather than returned in the Intent.
     */
    private void cropImageUri(Uri srcUri, Uri desUri, int aspectX, int aspectY, int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX); // 裁剪框比例
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width); // 输出图片大小
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        // Read and write access to desUri is granted to three fixed package names before launch,
        // so those crop handlers can write the output.
        getApplicationContext().grantUriPermission("com.miui.gallery", desUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getApplicationContext().grantUriPermission("com.miui.gallery.open", desUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getApplicationContext().grantUriPermission("com.android.fileexplorer.myprovider", desUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivityForResult(intent, requestCode);
    }

    /**
     * Folder path ending in a slash, set by createDesFile and restored after recreation.
     */
    String folderPath;

    /**
     * Turns desUri back into a File for upload. For a content Uri, the last path segment is the
     * file name and is joined to folderPath, e.g. a Uri ending in /12345.jpg gives folderPath +
     * 12345.jpg; the upload is skipped if that file is missing. For a file Uri, the encoded path
     * is used as is.
     */
    private void uploadHeadImg() {
        Log.d(TAG, "uploadHeadImg: desUri="+desUri.toString()+"  EncodedPath="+desUri.getEncodedPath()+"\n"+folderPath);
        if (desUri.toString().startsWith("content")){
            String pathEncode = desUri.getEncodedPath();
            String[] paths = pathEncode.split("/");
            String fileName = paths[paths.length - 1];
            String filePath = folderPath + fileName;
            File file = new File(filePath);
            LogUtils.d("开始上传文件"+file.getAbsolutePath());
            //上传头像
            if (!file.exists()){
                LogUtils.d("文件不存在"+file.getAbsolutePath());
                return;
            }
            uploadHeadPresenter.uploadHead(new File(filePath));
        }else {
            //上传头像
            uploadHeadPresenter.uploadHead(new File(desUri.getEncodedPath()));
        }
    }


    /**
     * On code 0, the nickname saved in modifyNickName when the dialog sent it is written to the
     * login user, and the label then reads it back from UserManager.
     */
    @Override
    public void showModifyUserName(BaseEntity entity) {
        if (entity.getCode() != 0) {
            UserManager.getInstance().showError(getApplicationContext(), entity);
        } else {
            UserInfo loginUser = UserManager.getInstance().getLoginUser();
            loginUser.setUname(modifyNickName);
            UserManager.getInstance().login(loginUser);
            userNickNameTV.setText(UserManager.getInstance().getLoginUser().getUname());
        }
    }

    @Override
    public void modifyUserNameComplete() {

    }

    /**
     * On code 0, the large avatar URL from the reply replaces the user's face and result code 999
     * is set for the caller; the avatar view already shows the local crop.
     */
    @Override
    public void showUploadHead(UploadHeadEntity entity) {
        if (entity.getCode() == 0) {
            Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
            UserInfo loginUser = UserManager.getInstance().getLoginUser();
            loginUser.setUserface(entity.getData().getBig());
            UserManager.getInstance().login(loginUser);
            setResult(999);//返回修改值--需要更新
        } else {
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
    }

    @Override
    public void uploadHeadComplete() {

    }

    /**
     * Avatar picker entries; index 0 must be the album entry.
     */
    @BindArray(R.array.get_pic_type)
    String[] picType;

    /**
     * Sex labels; showChangeSex treats index 0 as stored sex 1 and index 1 as stored sex 2.
     */
    @BindArray(R.array.sex)
    String[] sexArray;

    @Override
    public void loadSchoolAuthComplete() {

    }

    @Override
    public void showLoadSchoolAuth(SchoolAuthEntity entity) {
        // Non-zero codes leave schoolAuth unchanged, so the gated actions keep showing the wait
        // message.
        if (entity.getCode() == 0) {
            /*
             * 获取网校权限-判断密码是否可以修改
             * 1:是 0:否
             */
            schoolAuth = entity.getData();
        }
    }

    /**
     * 选择年龄对话框
     */
    private void showAgePickerDialog() {
        AgePikerDialog agePikerDialog = new AgePikerDialog();
        agePikerDialog.show(getSupportFragmentManager(), "agePikerDialog");
        agePikerDialog.setOnOKClickListener(new AgePikerDialog.OnOKClickListener() {
            @Override
            public void clickOK(int age) {
                // Only the request is sent here; the label and the user update in showChangeAge
                // once the server replies with code 0.
                changeAgePresenter.changeAge(age);
            }
        });
    }

    /**
     * 选择性别对话框
     */
    private void showSexPickerDialog() {
        BottomDialog pictureDialog = new BottomDialog();
        ArrayList<String> myList = new ArrayList<>(Arrays.asList(sexArray));
        // Stored sex 1 preselects entry 0; any other value preselects entry 1.
        int sex = userInfo.getSex();
        int currentIndex = sex == 1 ? 0 : 1;
        Bundle bundle = new Bundle();
        bundle.putBoolean("BottomDialog_IS_SHOW_CANCEL", true);
        bundle.putStringArrayList("BottomDialog_SHOW_MSG", myList);
        bundle.putInt("BottomDialog_SELECTED_ITEM_POSITION", currentIndex);
        pictureDialog.setArguments(bundle);
        pictureDialog.show(getSupportFragmentManager(), "edit_sex_dialog");
        //监听事件
        pictureDialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(int position) {
                // The dialog position is sent as is; showChangeSex converts it to the stored code.
                changeSexPresenter.changeSex(position);
            }

            @Override
            public void onClickCancel() {
            }
        });
    }

    @Override
    public void changeAgeComplete() {

    }

    @Override
    public void showChangeAge(BaseEntity entity, int age) {
        long code = entity.getCode();
        // On code 0, the age handed back with the reply is shown and saved to the login user;
        // otherwise nothing changes.
        if (code == 0) {
            userAgeTV.setText(String.valueOf(age));
            UserInfo loginUser = UserManager.getInstance().getLoginUser();
            loginUser.setAge(age);
            UserManager.getInstance().login(loginUser);
        }
    }

    @Override
    public void changeSexComplete() {

    }

    @Override
    public void showChangeSex(BaseEntity entity, int which) {
        long code = entity.getCode();
        if (code == 0) {
            userSexTV.setText(sexArray[which]);
            // Position 0 becomes 1 and position 1 becomes 2; any other position stores 0.
            int sex = 0;
            if (which == 0) {
                sex = 1;
            } else if (which == 1) {
                sex = 2;
            }
            UserInfo loginUser = UserManager.getInstance().getLoginUser();
            loginUser.setSex(sex);
            UserManager.getInstance().login(loginUser);
        }
    }

    @BindView(R.id.bindWxLayout)
    View bindWxLayout;//默认隐藏


    @Override
    public void bindWechatComplete() {

    }

    /**
     * 绑定微信
     */
    private void bindWechat() {
        // schoolAuth is needed because the later bind call sends its agency token.
        if (schoolAuth == null) {
            Toast.makeText(getApplicationContext(), "获取权限中，请稍后...", Toast.LENGTH_SHORT).show();
            return;
        }

        // A null API object means the app-level WeChat setup is missing; otherwise the installed
        // client is checked before authorization is requested.
        IWXAPI wxApi = YKTApplication.getInstance().getWxApi();
        if (wxApi != null) {
            if (!wxApi.isWXAppInstalled()) {
                ToastUtil.getToast()
                        .show(YKTApplication.getInstance(),
                                "您还未安装微信客户端！");
            } else {
                // 微信授权
                SendAuth.Req req = new SendAuth.Req();
                // Requests user-info scope; the reply arrives later as an EventBus event or
                // through the flags on the application object.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login";
                wxApi.sendReq(req);
            }
        } else {
            ToastUtil.getToast()
                    .show(YKTApplication.getInstance(), "微信无法登录，项目配置错误");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a WeChat reply stored on the application object while this screen was not in
        // front, then clears the flag and the event so the reply is handled once.
        if (YKTApplication.getInstance().isWxLoginResponse) {//用微信登录
            if (YKTApplication.getInstance().wx_response_event != null) {
                doWxLoginResponse(YKTApplication.getInstance().wx_response_event);
            }
            YKTApplication.getInstance().isWxLoginResponse = false;
            YKTApplication.getInstance().wx_response_event = null;
        }
    }

    /**
     * EventBus delivers a live reply on the main thread, and the same handler runs for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginResponseEvent(WxLoginResponseEvent response) {
        doWxLoginResponse(response);
    }

    private void doWxLoginResponse(WxLoginResponseEvent response_event) {
        WxLoginResponseEvent response = response_event;
        if (response_event != null) {
            // error 1 binds straight away with the auth code, the school's agency token and an
            // empty first argument; 2 and 3 show cancel and refusal messages, and any other value
            // shows a generic failure.
            switch (response_event.error) {
                case 1://授权成功
                    String auth_code = response.auth_code;
                    bindWechatPresenter.bindWechat("", auth_code, schoolAuth.getAgency_token());//直接绑定
                    break;
                case 2://授权取消
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "绑定已取消");
                    break;
                case 3://授权被拒绝
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "绑定已拒绝");
                    break;
                default:
                    ToastUtil.getToast()
                            .show(YKTApplication.getInstance(),
                                    "绑定失败，请升级微信至最新版本或者联系客服人员");
                    break;
            }
        }
    }


    @Override
    public void showBindWechat(BindWechatEntity entity) {
        long code = entity.getCode();
        // On code 0, the returned openid is stored, the row shows the bound label and is disabled
        // while the openid is non-empty; otherwise the server message is shown.
        if (code == 0) {
            UserInfo loginUser = UserManager.getInstance().getLoginUser();
            loginUser.setOpenid(entity.getData());
            UserManager.getInstance().login(loginUser);

            userBindWechatTV.setText(TextUtils.isEmpty(loginUser.getOpenid()) ? "" : "已绑定");
            //不能重复绑定，一次绑定--解绑得找老师
            userBindWechatTV.setEnabled(TextUtils.isEmpty(loginUser.getOpenid()));;

            ToastUtil.getToast().show(getApplicationContext(), "绑定成功");

        } else {
            ToastUtil.getToast().showError(getApplicationContext(), entity.getMsg());
        }
    }

    @Override
    public void bindWechatError(String string) {
        ToastUtil.getToast().showError(getApplicationContext(), string);
    }


    /**
     * Nickname last sent to the server, read back by showModifyUserName.
     */
    String modifyNickName = "";

    private void showModifyNickNameDialog() {
        NickNameInputDialog nickNameInputDialog = new NickNameInputDialog();
        nickNameInputDialog.show(getSupportFragmentManager(), "nickNameInputDialog");
        nickNameInputDialog.setOnClickSendListener(new NickNameInputDialog.OnClickSendListener() {
            @Override
            public void click(String nickName) {
                // Stored before the request because showModifyUserName reads the name from this
                // field, not from the reply.
                modifyNickName = nickName;
                modifyUserNamePresenter.modifyUserName(nickName);
            }
        });
    }

}

/*
 * Entry screen where the user reaches a school in one of three ways: a detail screen opened with a
 * shared-element transition, a QR code scan, or an offline login handled by the host activity.
 * When views are set up, two tappable agreement titles are rendered. If the agreement has not yet
 * been accepted, a dialog also appears, and cancelling it closes the activity. The scan path runs
 * checkPermission, then goScanQRCode, then onActivityResult, which passes the scanned string to
 * EnterSchoolActivity.enterSchool. The offline-login row's visibility follows a Boolean LiveData
 * from that activity, and both it and the scan result act only when the host is
 * EnterSchoolActivity.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity;
import com.brarovia.newyunketang.widget.dialog.AgreementDialog;
import com.google.zxing.activity.CaptureActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class EnterSchoolFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

  @BindView(R.id.go_detail)
  View searchContainer;
  @BindView(R.id.input_container)
  TextView inputContainerTV;
  @BindView(R.id.outline_login)
  TextView outlineLoginTV;
  @BindView(R.id.open_user_protocol_privacy)
  TextView userProtocolPrivacyTV;

  /**
   * The scanner opens only when both entries are held. The two permission callbacks compare their
   * lists against this array's length of two.
   */
  private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.CAMERA};
  //申请权限回调
  private final int REQUEST_CODE_PERMISSION = 110;
  //扫描二维码
  private final int REQUEST_CODE_SCAN_QR_CODE = 111;

  @Override
  protected int attachLayoutRes() {
    return R.layout.fragment_enter_school;
  }

  @Override
  protected void initInjector() {

  }

  @Override
  protected void initViews(View view, @Nullable Bundle savedInstanceState) {
    ImmerseModeUtils.fitsStatusBarPadding(getActivity(), view);
    initHyperlinks();
    // The dialog reappears on every view setup until its ok button records acceptance through
    // UserManager.haveAgreement.
    if(!UserManager.isAgreement()){
      showAgreementDialog();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The fragment is the lifecycle owner, so updates stop once it is destroyed. Under any other
    // host activity the row keeps the visibility set in the layout.
    if (getActivity() instanceof EnterSchoolActivity) {
      ((EnterSchoolActivity) getActivity()).getShowOutLineLogin().observe(this, new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
          // The Boolean is unboxed here, so the LiveData is expected to carry true or false rather
          // than null.
          outlineLoginTV.setVisibility(aBoolean?View.VISIBLE:View.GONE);
        }
      });
    }
  }

  @OnClick({R.id.go_detail, R.id.go_qr_code, R.id.outline_login})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.go_detail:
        goDetail(view);
        break;
      case R.id.go_qr_code:
        checkPermission();
        break;
      case R.id.outline_login:
        // Offline login does nothing unless the host is EnterSchoolActivity, which owns the input
        // dialog.
        if (getActivity() instanceof EnterSchoolActivity){
          ((EnterSchoolActivity) getActivity()).showMacInputDialog();
        }
        break;
    }
  }

  /**
   * 初始化显示用户协议和隐私协议
   */
  private void initHyperlinks() {
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    // Only the two bracketed titles carry a HyperlinkSpan. The connector appended between them has
    // none, so tapping it does nothing.
    ssb.append("《用户使用协议》",
      new HyperlinkSpan("https://school.example/news/detail/2415"),
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    ssb.append("和");
    ssb.append("《隐私政策》",
      new HyperlinkSpan("https://school.example/news/detail/592"),
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    // LinkMovementMethod routes touches on the text to each span's onClick. Without it the spans
    // are drawn but never fire.
    userProtocolPrivacyTV.setMovementMethod(LinkMovementMethod.getInstance());
    userProtocolPrivacyTV.setText(ssb);
  }

  /**
   * Tappable span that opens its stored address with an ACTION_VIEW intent, or shows an error
   * toast when the address is empty. It also recolours its text and removes the underline.
   */
  private class HyperlinkSpan extends ClickableSpan {
    //超连接的地址
    private String link;

    HyperlinkSpan(String link) {
      this.link = link;
    }

    @Override
    public void onClick(View widget) {
      if (TextUtils.isEmpty(link)) {
        ToastUtil.getToast().show(YKTApplication.getInstance(), "链接错误");
      } else {
        Intent intent = new Intent();
        intent.setData(Uri.parse(link));
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
      }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      //设置文字的颜色
      ds.setColor(getResources().getColor(R.color.text_green_light));
      //去掉下划线
      ds.setUnderlineText(false);
    }
  }

  private void showAgreementDialog(){
    AgreementDialog agreementDialog=new AgreementDialog();
    agreementDialog.show(getChildFragmentManager(), "tips");
    agreementDialog.setOnDialogClick(new AgreementDialog.OnDialogClick() {
      @Override
      public void ok() {
        // Recording acceptance here is what stops initViews from showing the dialog again on later
        // visits.
        UserManager.haveAgreement();
      }

      @Override
      public void cancel() {
        // Declining closes the hosting activity, so the screen cannot be used without agreeing.
        // The null check covers a fragment that has already been detached.
        if(getActivity()!=null){
          getActivity().finish();
        }
      }
    });
  }

  private void goDetail(View view) {
    // Each transition name must match a view with the same transition name in the detail screen
    // for that view to animate across.
    Navigator.Extras extras = new FragmentNavigator.Extras.Builder()
      .addSharedElement(searchContainer, "search_container")
      .addSharedElement(inputContainerTV, "input_container")
      .build();
    NavController navController=Navigation.findNavController(view);
    navController.navigate(R.id.action_enterSchoolFragment_to_enterSchoolDetailFragment,
      null,null,extras);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the scanner request is handled, and only with result code 161. Any other code, for
    // example from leaving the scanner with back, is ignored without a message.
    if (requestCode == REQUEST_CODE_SCAN_QR_CODE && resultCode == 161) {
      if (data != null && data.hasExtra("qr_scan_result")) {
        String url = data.getStringExtra("qr_scan_result");
        // An empty string shows the invalid-QR toast. Null data or a missing extra shows nothing
        // at all.
        if (!TextUtils.isEmpty(url)) {
          if (getActivity() instanceof EnterSchoolActivity) {
            ((EnterSchoolActivity) getActivity()).enterSchool(url);
          }
        } else {
          ToastUtil.getToast().show(YKTApplication.getInstance(), "非法的二维码");
        }
      }
    }
  }

  private void goScanQRCode() {
    Intent intent = new Intent();
    intent.setClass(getContext(), CaptureActivity.class);
    startActivityForResult(intent, REQUEST_CODE_SCAN_QR_CODE);
  }

  private void checkPermission() {
    // When both permissions are already held, the scanner opens at once. Otherwise EasyPermissions
    // asks the user and reports back through the callbacks below.
    if (EasyPermissions.hasPermissions(YKTApplication.getInstance(), permissions)) {
      // Already have permission, do the thing
      goScanQRCode();
    } else {
      // Do not have permissions, request them now
      EasyPermissions.requestPermissions(this, "请允许以下权限",
        REQUEST_CODE_PERMISSION, permissions);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Without this forwarding, EasyPermissions never calls onPermissionsGranted or
    // onPermissionsDenied.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forward results to EasyPermissions
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // The scanner opens only when both permissions arrive granted together. For example, if camera
    // is granted but storage is denied, the granted list has size 1, not 2, so nothing opens here.
    if (perms.size() == permissions.length) {
      goScanQRCode();
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Any refusal shows this toast, even when only the storage permission was denied. In the
    // example above the denied list has size 1, which is less than 2.
    if (perms.size() < permissions.length) {
      Toast.makeText(YKTApplication.getInstance(), "获取相机权限失败", Toast.LENGTH_LONG).show();
    }
  }
}

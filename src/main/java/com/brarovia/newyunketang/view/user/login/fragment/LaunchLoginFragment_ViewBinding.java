/*
 * Wires the login fragment's layout to its fields and handlers. The constructor finds each
 * required view by id, casts it into the matching fragment field, and attaches listeners that
 * forward to the fragment. Edits in the user-name and password fields both reach the fragment's
 * afterTextChanged. Taps on every clickable view reach its single onClick, which has to tell the
 * views apart by id. unbind may run once: it clears the fragment's view fields, removes every
 * listener, then lets the base binding finish.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LaunchLoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind, so a non-null value means the binding is
   * still live.
   */
  private LaunchLoginFragment target;

  /**
   * Views that carry listeners are kept here so unbind can detach exactly what was attached; the
   * forgot-password view and both WeChat login views have no fragment field and are reachable only
   * through these.
   */
  private View userNameView;
  private TextWatcher userNameTextWatcher;
  private View passwordView;
  private TextWatcher passwordTextWatcher;
  private View switchRegisterView;
  private View outlineLoginView;
  private View loginView;
  private View backView;
  private View clearView;
  private View forgotPasswordView;
  private View onlyWechatLoginView;
  private View wechatLoginView;

  public LaunchLoginFragment_ViewBinding(final LaunchLoginFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, if the id is missing from the source
    // view, so binding fails at once on a layout that lacks any of these views.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userNameET' and method 'afterTextChanged'");
    target.userNameET = Utils.castView(view, R.id.user_name, "field 'userNameET'", EditText.class);
    userNameView = view;
    // The fragment is called from onTextChanged, so it runs once per edit; the watcher's
    // beforeTextChanged and afterTextChanged do nothing.
    userNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The changed text arrives as a CharSequence and is cast to Editable for the fragment
        // method; the string arguments only name the listener and target methods for the error
        // raised if that cast fails.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable arg0) {
      }
    };
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordET' and method 'afterTextChanged'");
    target.passwordET = Utils.castView(view, R.id.password, "field 'passwordET'", EditText.class);
    passwordView = view;
    // Same forwarding as the user-name watcher, so the fragment gets the same call from either
    // field and can tell them apart only through the Editable it receives.
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable arg0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.switch_register, "field 'switchRegisterTV' and method 'onClick'");
    target.switchRegisterTV = Utils.castView(view, R.id.switch_register, "field 'switchRegisterTV'", TextView.class);
    switchRegisterView = view;
    // The debouncing listener ignores taps that arrive right after an accepted one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outline_login, "field 'outlineLoginTV' and method 'onClick'");
    target.outlineLoginTV = Utils.castView(view, R.id.outline_login, "field 'outlineLoginTV'", TextView.class);
    outlineLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
    target.loginTV = Utils.castView(view, R.id.login, "field 'loginTV'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.schoolNameTV = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolNameTV'", TextView.class);
    target.normalContainer  = Utils.findRequiredView(source,R.id.normal_container,"field 'normalContainer'");
    target.onlyWechatContainer=Utils.findRequiredView(source,R.id.only_wechat_container,"field 'onlyWechatContainer'");

    target.onlyWechatSchoolNameTV = Utils.findRequiredViewAsType(source, R.id.only_wechat_school_name, "field 'onlyWechatSchoolNameTV'", TextView.class);

    // The back button's id comes from a different R class than the rest of this layout, so any id
    // check for it has to use that same class.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "field 'backIV'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechatLoginBottomContainer = Utils.findRequiredView(source, R.id.wechat_login_bottom_container, "field 'wechatLoginBottomContainer'");

    view = Utils.findRequiredView(source, R.id.clear, "field 'clearIV' and method 'onClick'");
    target.clearIV = Utils.castView(view, R.id.clear, "field 'clearIV'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userProtocolPrivacyTV = Utils.findRequiredViewAsType(source, R.id.open_user_protocol_privacy, "field 'userProtocolPrivacyTV'", TextView.class);
    target.agreementUser = Utils.findRequiredViewAsType(source, R.id.agreementUser, "field 'agreementUser'", CheckBox.class);
    // Bound for clicks only, with no fragment field, so this binding holds the only reference,
    // which unbind clears.
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.only_wechat_login, "method 'onClick'");
    onlyWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes a second unbind throw instead of
    // clearing the fragment twice.
    LaunchLoginFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.userNameET = null;
    target.passwordET = null;
    target.switchRegisterTV = null;
    target.outlineLoginTV = null;
    target.loginTV = null;
    target.schoolNameTV = null;
    target.normalContainer  = null;
    target.onlyWechatContainer= null;
    target.onlyWechatSchoolNameTV=null;
    target.backIV = null;
    target.wechatLoginBottomContainer = null;
    target.clearIV = null;
    target.userProtocolPrivacyTV = null;
    target.agreementUser = null;


    ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
    // Removal needs the exact watcher instance added in the constructor, which is why it was
    // stored; the reference is dropped only afterwards.
    userNameTextWatcher = null;
    userNameView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;


    // Clearing each click listener releases the anonymous listener and its captured reference to
    // the fragment.
    switchRegisterView.setOnClickListener(null);
    switchRegisterView = null;
    outlineLoginView.setOnClickListener(null);
    outlineLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    onlyWechatLoginView.setOnClickListener(null);
    onlyWechatLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;

    // The base binding is unbound last, after this subclass has released its own views.
    super.unbind();
  }
}

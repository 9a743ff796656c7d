/*
 * Binds a login fragment's views to its fields and handlers, and takes those links down again in
 * unbind. The constructor finds each required view by id, stores it in the fragment's field where
 * one exists, and attaches listeners. Text watchers on the user name, SMS code, password and
 * get-code views call target.afterTextChanged. Clicks on the login, get-code and back views call
 * target.onClick, and the password show toggle calls target.onCheckedChanged. Each view and
 * watcher is also kept here so unbind can remove exactly what was added; unbind works once and
 * throws on a second call.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LaunchWechatCreateYKTAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private LaunchWechatCreateYKTAccountFragment target;

  private View userNameRoot;

  private TextWatcher userNameTextWatcher;

  private View smsCodeRoot;

  private TextWatcher smsCodeTextWatcher;

  private View passwordRoot;

  private TextWatcher passwordTextWatcher;

  private View loginRoot;

  private View getSmsCodeRoot;

  private TextWatcher getSmsCodeTextWatcher;

  private View passwordHidShowRoot;

  private View backRoot;

  public LaunchWechatCreateYKTAccountFragment_ViewBinding(
      final LaunchWechatCreateYKTAccountFragment target, View source) {
    // The base binding gets the fragment and the root view's context before any view here is
    // looked up.
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView fails when the id is not found under source; the quoted text names the
    // field and method that needed the view in that failure.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userNameET' and method 'afterTextChanged'");
    target.userNameET = Utils.castView(view, R.id.user_name, "field 'userNameET'", EditText.class);
    // Kept so unbind can take this watcher off the same view it was added to.
    userNameRoot = view;
    userNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The fragment is told on onTextChanged, not afterTextChanged, so it sees each edit as it
        // is made; castParam casts the CharSequence to the Editable that the fragment's
        // afterTextChanged takes.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      // The other two callbacks are empty, so onTextChanged is the only one that reaches the
      // fragment.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.sms_code, "field 'smsCodeET' and method 'afterTextChanged'");
    target.smsCodeET = Utils.castView(view, R.id.sms_code, "field 'smsCodeET'", EditText.class);
    smsCodeRoot = view;
    smsCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(smsCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordET' and method 'afterTextChanged'");
    target.passwordET = Utils.castView(view, R.id.password, "field 'passwordET'", EditText.class);
    passwordRoot = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
    target.loginTV = Utils.castView(view, R.id.login, "field 'loginTV'", TextView.class);
    loginRoot = view;
    // DebouncingOnClickListener drops clicks that arrive before the pending one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view carries both a click listener and a text watcher, so unbind has to remove both.
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV', method 'onClick', and method 'afterTextChanged'");
    target.getSmsCodeTV = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
    getSmsCodeRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    getSmsCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(getSmsCodeTextWatcher);
    // Only a handler is bound here, so no fragment field points at this toggle; the checked state
    // goes straight to onCheckedChanged.
    view = Utils.findRequiredView(source, R.id.password_hid_show, "method 'onCheckedChanged'");
    passwordHidShowRoot = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // This id comes from the com.brarovia.newyunketang.xiaoxiaoribenyu R class, not from the R imported
    // above.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    backRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchWechatCreateYKTAccountFragment target = this.target;
    // A second unbind fails fast instead of clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views; the fragment must not use them after
    // unbind.
    target.userNameET = null;
    target.smsCodeET = null;
    target.passwordET = null;
    target.loginTV = null;
    target.getSmsCodeTV = null;

    ((TextView) userNameRoot).removeTextChangedListener(userNameTextWatcher);
    userNameTextWatcher = null;
    userNameRoot = null;
    ((TextView) smsCodeRoot).removeTextChangedListener(smsCodeTextWatcher);
    smsCodeTextWatcher = null;
    smsCodeRoot = null;
    ((TextView) passwordRoot).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordRoot = null;
    // Click listeners are replaced with null rather than removed, since a view holds only one.
    loginRoot.setOnClickListener(null);
    loginRoot = null;
    getSmsCodeRoot.setOnClickListener(null);
    ((TextView) getSmsCodeRoot).removeTextChangedListener(getSmsCodeTextWatcher);
    getSmsCodeTextWatcher = null;
    getSmsCodeRoot = null;
    ((CompoundButton) passwordHidShowRoot).setOnCheckedChangeListener(null);
    passwordHidShowRoot = null;
    backRoot.setOnClickListener(null);
    backRoot = null;

    // The base class is unbound last, after every listener added here is gone.
    super.unbind();
  }
}

/*
 * Attaches LaunchRegisterFragment to its layout. The constructor finds each required view in the
 * source view, stores the typed views in the fragment's fields, and wires text, click and checked
 * listeners that forward to the fragment's handlers. Every view and text watcher it wires is also
 * kept in its own field, so unbind can detach exactly those listeners and clear the fragment's
 * references. unbind may run only once.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LaunchRegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LaunchRegisterFragment target;

  private View view7f0a034f;

  private View view7f0a03c1;

  private View view7f0a002d;

  private View view7f0a0037;

  private TextWatcher view7f0a0037TextWatcher;

  private View view7f0a013d;

  private TextWatcher view7f0a013dTextWatcher;

  private View view7f0a01b7;

  private TextWatcher view7f0a01b7TextWatcher;

  private View view7f0a03dd;

  public LaunchRegisterFragment_ViewBinding(final LaunchRegisterFragment target, View source) {
    // The base binding receives the fragment and the source's context before any field here is
    // set.
    super(target, source.getContext());

    this.target = target;

    View view;
    TextWatcher view7f0a0037TextWatcher;
    // findRequiredView fails when the id is missing from the source, and castView fails when the
    // view is not an EditText; the description strings name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'phoneET' and method 'afterTextChanged'");
    target.phoneET = Utils.castView(view, R.id.user_name, "field 'phoneET'", EditText.class);
    view7f0a0037 = view;
    // The watcher calls the fragment's afterTextChanged from onTextChanged, casting the
    // CharSequence to Editable, so the fragment reacts on every change. The other two callbacks do
    // nothing.
    view7f0a0037TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0037TextWatcher);
    // The local watcher shadows the field of the same name and is copied into it here, so unbind
    // removes this same instance.
    this.view7f0a0037TextWatcher = view7f0a0037TextWatcher;
    TextWatcher view7f0a013dTextWatcher;
    // The SMS code field gets the same wiring as the phone field, with its own watcher, and the
    // password field follows.
    view = Utils.findRequiredView(source, R.id.sms_code, "field 'smsCodeET' and method 'afterTextChanged'");
    target.smsCodeET = Utils.castView(view, R.id.sms_code, "field 'smsCodeET'", EditText.class);
    view7f0a013d = view;
    view7f0a013dTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a013dTextWatcher);
    this.view7f0a013dTextWatcher = view7f0a013dTextWatcher;
    TextWatcher view7f0a01b7TextWatcher;
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordET' and method 'afterTextChanged'");
    target.passwordET = Utils.castView(view, R.id.password, "field 'passwordET'", EditText.class);
    view7f0a01b7 = view;
    view7f0a01b7TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01b7TextWatcher);
    this.view7f0a01b7TextWatcher = view7f0a01b7TextWatcher;
    view = Utils.findRequiredView(source, R.id.register, "field 'registerTV' and method 'onClick'");
    target.registerTV = Utils.castView(view, R.id.register, "field 'registerTV'", TextView.class);
    view7f0a034f = view;
    // DebouncingOnClickListener forwards taps to the fragment's onClick. The register, get-code
    // and back views share that one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_hid_show, "field 'passwordHidShowCB' and method 'onCheckedChanged'");
    target.passwordHidShowCB = Utils.castView(view, R.id.password_hid_show, "field 'passwordHidShowCB'", CheckBox.class);
    view7f0a03c1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
    target.getSmsCodeTV = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
    view7f0a002d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no fragment field; it is looked up only to attach its click listener and
    // is kept here for unbind.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    view7f0a03dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchRegisterFragment target = this.target;
    // A second unbind finds target null and throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared first, then each text watcher is removed from its own
    // view and both references are dropped.
    target.phoneET = null;
    target.smsCodeET = null;
    target.passwordET = null;
    target.registerTV = null;
    target.passwordHidShowCB = null;
    target.getSmsCodeTV = null;

    ((TextView) view7f0a0037).removeTextChangedListener(view7f0a0037TextWatcher);
    view7f0a0037TextWatcher = null;
    view7f0a0037 = null;
    ((TextView) view7f0a013d).removeTextChangedListener(view7f0a013dTextWatcher);
    view7f0a013dTextWatcher = null;
    view7f0a013d = null;
    ((TextView) view7f0a01b7).removeTextChangedListener(view7f0a01b7TextWatcher);
    view7f0a01b7TextWatcher = null;
    view7f0a01b7 = null;
    // Click and checked listeners are set to null so that these views can no longer call into the
    // fragment.
    view7f0a034f.setOnClickListener(null);
    view7f0a034f = null;
    ((CompoundButton) view7f0a03c1).setOnCheckedChangeListener(null);
    view7f0a03c1 = null;
    view7f0a002d.setOnClickListener(null);
    view7f0a002d = null;
    view7f0a03dd.setOnClickListener(null);
    view7f0a03dd = null;

    // The base binding unbinds last, after this class's listeners are detached.
    super.unbind();
  }
}

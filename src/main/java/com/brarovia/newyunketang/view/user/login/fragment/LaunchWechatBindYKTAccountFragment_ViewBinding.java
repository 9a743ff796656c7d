/*
 * Binds the fragment's views and listeners. The constructor looks up each required view, casts it
 * into the fragment's fields where there is one, and attaches text watchers that call
 * afterTextChanged and debounced click listeners that call onClick. Each view and watcher is kept
 * in a field so unbind can detach them all and null the fragment's view fields. unbind works only
 * once.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LaunchWechatBindYKTAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LaunchWechatBindYKTAccountFragment target;

  private View view7f0901b8;

  private TextWatcher view7f0901b8TextWatcher;

  private View view7f0901ba;

  private TextWatcher view7f0901baTextWatcher;

  private View view7f09022e;

  private View view7f0900b8;

  private View view7f09011d;

  public LaunchWechatBindYKTAccountFragment_ViewBinding(final LaunchWechatBindYKTAccountFragment target,
      View source) {
    // The base binding is set up first with the same target, and super.unbind() is called last to
    // match.
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.edit_user_name, "field 'userNameET' and method 'afterTextChanged'");
    target.userNameET = Utils.castView(view, R.id.edit_user_name, "field 'userNameET'", EditText.class);
    view7f0901b8 = view;
    view7f0901b8TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The fragment's handler runs on onTextChanged, not afterTextChanged, so the login button
        // state updates during each edit. castParam turns the CharSequence into the Editable the
        // handler expects.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901b8TextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_user_password, "field 'userPasswordET' and method 'afterTextChanged'");
    target.userPasswordET = Utils.castView(view, R.id.edit_user_password, "field 'userPasswordET'", EditText.class);
    view7f0901ba = view;
    view7f0901baTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901baTextWatcher);
    // The login view is both a field and a click target; the other two views are only click
    // targets, so they are kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
    target.loginTV = Utils.castView(view, R.id.login, "field 'loginTV'", TextView.class);
    view7f09022e = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts at most one login
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_account, "method 'onClick'");
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchWechatBindYKTAccountFragment target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameET = null;
    target.userPasswordET = null;
    target.loginTV = null;

    ((TextView) view7f0901b8).removeTextChangedListener(view7f0901b8TextWatcher);
    view7f0901b8TextWatcher = null;
    view7f0901b8 = null;
    ((TextView) view7f0901ba).removeTextChangedListener(view7f0901baTextWatcher);
    view7f0901baTextWatcher = null;
    view7f0901ba = null;
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;

    super.unbind();
  }
}

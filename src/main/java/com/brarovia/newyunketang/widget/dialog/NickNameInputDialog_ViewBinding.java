/*
 * ButterKnife binding for NickNameInputDialog. It attaches a TextWatcher to the nickname field and
 * a debouncing click listener to the send view, and stores both views in the dialog's fields. The
 * nickname view and the watcher instance are kept so unbind can remove that exact watcher.
 * removeTextChangedListener matches by instance, so a new watcher would not detach the old one.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class NickNameInputDialog_ViewBinding implements Unbinder {
  private NickNameInputDialog target;

  private View boundNickNameView;
  private TextWatcher nickNameWatcher;
  private View boundSendView;

  public NickNameInputDialog_ViewBinding(NickNameInputDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nick_name, "field 'nickNameET' and method 'afterTextChanged'");
    target.nickNameET = Utils.castView(view, R.id.nick_name, "field 'nickNameET'", EditText.class);
    boundNickNameView = view;
    // Only onTextChanged forwards. Despite its name, the dialog's afterTextChanged therefore runs
    // on every change, before the edit completes.
    nickNameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam turns the CharSequence into Editable. An EditText passes its Editable here, so
        // the cast succeeds. A different view class under this id would fail at this point.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nickNameWatcher);
    // The send view needs both a field, so the dialog can enable it, and a click handler.
    view = Utils.findRequiredView(source, R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = Utils.castView(view, R.id.send, "field 'sendTV'", TextView.class);
    boundSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameET = null;
    target.sendTV = null;

    ((TextView) boundNickNameView).removeTextChangedListener(nickNameWatcher);
    nickNameWatcher = null;
    boundNickNameView = null;
    boundSendView.setOnClickListener(null);
    boundSendView = null;
  }
}

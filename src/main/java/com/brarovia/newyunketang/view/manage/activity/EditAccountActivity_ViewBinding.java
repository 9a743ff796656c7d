/*
 * Finds the account screen's views under the given root, stores them in the activity's fields,
 * routes eight rows' clicks to the activity's single onClick, and loads two string arrays from
 * resources. unbind reverses this by clearing the fields and detaching every listener. A second
 * unbind throws because target is already null.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

/**
 * Binds the account rows, sends every row click to onClick and fills the picture-source and sex
 * arrays.
 */
public class EditAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set once in the constructor and nulled in unbind; null marks the binding as released.
   */
  private EditAccountActivity target;

  /**
   * Kept only so unbind can reach these views again to detach their listeners. For back, head and
   * password they are the only reference this binding holds.
   */
  private View boundEditUserNickNameView;
  private View boundEditPhoneView;
  private View boundUserBindWechatView;
  private View boundEditUserSexView;
  private View boundEditUserAgeView;
  private View boundBackView;
  private View boundEditHeadView;
  private View boundEditUserPasswordView;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's content.
   */
  public EditAccountActivity_ViewBinding(EditAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAccountActivity_ViewBinding(final EditAccountActivity target, View source) {
    // The base binding gets the context before any lookup here runs.
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description appears in the message.
    target.headIV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headIV'", ImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
    // One view serves both as a field and as a click source; castView then checks its type
    // separately.
    view = Utils.findRequiredView(source, R.id.edit_user_nick_name, "field 'userNickNameTV' and method 'onClick'");
    target.userNickNameTV = Utils.castView(view, R.id.edit_user_nick_name, "field 'userNickNameTV'", TextView.class);
    boundEditUserNickNameView = view;
    // The debouncing listener ignores a repeat click until it re-arms after the current one, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All rows share this one handler, which must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'phoneTV' and method 'onClick'");
    target.phoneTV = Utils.castView(view, R.id.edit_phone, "field 'phoneTV'", TextView.class);
    boundEditPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bind_wechat, "field 'userBindWechatTV' and method 'onClick'");
    target.userBindWechatTV = Utils.castView(view, R.id.user_bind_wechat, "field 'userBindWechatTV'", TextView.class);
    boundUserBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_sex, "field 'userSexTV' and method 'onClick'");
    target.userSexTV = Utils.castView(view, R.id.edit_user_sex, "field 'userSexTV'", TextView.class);
    boundEditUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_age, "field 'userAgeTV' and method 'onClick'");
    target.userAgeTV = Utils.castView(view, R.id.edit_user_age, "field 'userAgeTV'", TextView.class);
    boundEditUserAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no listener, so unbind only clears the field.
    target.bindWxLayout = Utils.findRequiredView(source, R.id.bindWxLayout, "field 'bindWxLayout'");
    // Back, head and password have no activity field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    boundBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_head, "method 'onClick'");
    boundEditHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_password, "method 'onClick'");
    boundEditUserPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The arrays come from the root view's context. unbind does not clear them, because it nulls
    // only view fields.
    Resources res = source.getContext().getResources();
    target.picType = res.getStringArray(R.array.get_pic_type);
    target.sexArray = res.getStringArray(R.array.sex);
  }

  @Override
  public void unbind() {
    EditAccountActivity target = this.target;
    // Guards against a second unbind; the check must come before target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIV = null;
    target.userNameTV = null;
    target.userNickNameTV = null;
    target.phoneTV = null;
    target.userBindWechatTV = null;
    target.userSexTV = null;
    target.userAgeTV = null;
    target.bindWxLayout = null;

    // Each listener is removed before its view field is nulled, because the listener keeps a
    // reference to the activity.
    boundEditUserNickNameView.setOnClickListener(null);
    boundEditUserNickNameView = null;
    boundEditPhoneView.setOnClickListener(null);
    boundEditPhoneView = null;
    boundUserBindWechatView.setOnClickListener(null);
    boundUserBindWechatView = null;
    boundEditUserSexView.setOnClickListener(null);
    boundEditUserSexView = null;
    boundEditUserAgeView.setOnClickListener(null);
    boundEditUserAgeView = null;
    boundBackView.setOnClickListener(null);
    boundBackView = null;
    boundEditHeadView.setOnClickListener(null);
    boundEditHeadView = null;
    boundEditUserPasswordView.setOnClickListener(null);
    boundEditUserPasswordView = null;

    // The base unbind runs last, after this class has cleared its own state.
    super.unbind();
  }
}

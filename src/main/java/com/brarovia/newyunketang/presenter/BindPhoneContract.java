/*
 * Pairs a request that binds a phone number with an auth code with the view callbacks for the
 * response and the request's end.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

/**
 * 描述: 绑定手机号码
 */
public interface BindPhoneContract {
    interface View {
        void showBind(BaseEntity entity);
        void bindComplete();
    }

    interface Presenter {
        void bind(String phone, String authCode);
    }
}

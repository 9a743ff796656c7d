/*
 * Interfaces for the password-reset screen: the presenter sends the phone, new password, its
 * confirmation, a token and country, and the view gets the reply and an end signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

/**
 * 忘记密码契约类(第三层)
 */

public interface ForgotPasswordContract {
    interface View {
        //视觉层
        void showForgotPassword(BaseEntity baseEntity);
        //请求结束
        void forgotPasswordComplete();
    }

    interface  Presenter {
        //数据层
        void forgotPassword(String mobile,String password, String verifyPassword,String token,long country);
    }
}

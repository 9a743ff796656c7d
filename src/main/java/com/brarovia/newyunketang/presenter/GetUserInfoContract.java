/*
 * Interfaces for loading the profile after login: the presenter sends the token and its secret,
 * and the view gets the UserEntity and a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;

/**
 * 登录成功后，获取用户资料的契约类（第三层）
 */

public interface GetUserInfoContract {
    interface View {
        //视觉层
        void showUserInfo(UserEntity userEntity);
        //请求结束
        void showUserInfoComplete();
    }

    interface  Presenter {
        //数据层
        void loadUserInfo(String token, String token_secret);
    }
}

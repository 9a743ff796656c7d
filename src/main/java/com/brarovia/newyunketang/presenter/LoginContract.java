/*
 * Declares a login presenter with two paths, phone number with password and openId with unionId,
 * both also taking device details. Its view gets the user, a completion, or an error. A separate
 * callback covers an openId login with no bound account and receives the openid and a user flag.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;

public interface LoginContract {

     interface  Presenter{

        public void login( String phoneNum, String password,String device, long device_type,String describe);
        public void wechatLogin( String openId, String unionId, String device, String describe);
    }
    interface  View{
        public void showLogin(UserEntity userEntity);

        public void showLoginComplete();


        public void showLoginError(String msg);

        public void showWechatLoginError(String userInfoOpenid, String userflag);
        /**
         * 微信登录未绑定账号
         */
        public void showWechatLoginBindAccount(String userInfoOpenid, String userflag);
    }
}

/*
 * Pairs the view and presenter interfaces for binding a WeChat login to a YKT account. The
 * presenter sends the bind request, and the view gets the resulting user and then a completion
 * signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;

public interface WechatBindYKTAccountContract {

    interface View {

        void showBindYKTAccount(UserEntity entity);

        void bindYKTAccountComplete();
    }

    interface Presenter {

        void bindYKTAccount(String unionid, String openid, String nickName, long userId, String code, String mobile, String password);
    }
}

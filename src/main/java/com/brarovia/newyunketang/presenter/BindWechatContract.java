/*
 * Pairs a WeChat binding request with three view callbacks: the response, completion, and a
 * separate error message.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BindWechatEntity;

/**
 * 描述: 绑定微信
 */
public interface BindWechatContract {
    interface View {
        void showBindWechat(BindWechatEntity entity);

        void bindWechatComplete();

        void bindWechatError(String error);
    }

    interface Presenter {
        void bindWechat(String token, String openId, String unionId);
    }
}

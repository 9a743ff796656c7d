/*
 * Interfaces for the HighCustom page: the presenter loads data for an enterprise id and fetches an
 * H5 configuration for a service phone. Unlike the other contracts here, its View also has a
 * separate error callback that carries a message.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.HighCustomEntity;

/**
 * 高定页契约类（第三层）
 */

public interface HighCustomContract {
    interface View {
        //视觉层
        void showLoadHighCustom(long hadForgot,HighCustomEntity highCustom);
        //请求结束
        void loadHighCustomComplete();
        //显示请求错误返回
        void loadHighCustomError(String errorMessage);
        //获取H5配置网址返回
        void loadH5ConfigComplete(H5ConfigEntity h5ConfigEntity);
    }

    interface  Presenter {
        //数据层
        void loadHighCustom(long enterpriseId);
        //获取H5配置回来的网址
        void loadH5Config(String servicePhone);
    }
}

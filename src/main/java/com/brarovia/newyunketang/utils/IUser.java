/*
 * Contract for tracking the logged-in user of type T and for reporting failed results.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;

import com.brarovia.newyunketang.model.entity.BaseEntity;

/**
 * 用户管理接口
 */
public interface IUser<T> {

    void login(T user);

    void showError(Context context, BaseEntity result);

    boolean isLogin();

    T getLoginUser();

    T getUser();
}

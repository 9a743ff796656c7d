/*
 * Sends password login and WeChat login requests through ApiService on an IO thread and reports
 * the results to a LoginContract.View on the Android main thread. Both requests add the device
 * name and version code from HeaderUtil as trailing arguments. Before a user record reaches the
 * view, it is stamped with the current time. When an avatar is present, its real_path is copied
 * into the userface field. Each observer calls the view's completion callback on both success and
 * failure, and on failure it then shows an error message.
 */
package com.brarovia.newyunketang.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.WxLoginResEntity;
import com.brarovia.newyunketang.utils.HeaderUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter implements LoginContract.Presenter {

    private static final String TAG = "LoginPresenter";
    /**
     * The constructor sets this once and nothing here clears it, so the view is held for as long
     * as a pending request's observer is alive.
     */
    private LoginContract.View view;
    private ApiService apiService;

    @Inject
    public LoginPresenter(LoginContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void login(String phone, String password, String code, long uuid, String uuid_path) {
        // All six arguments are Strings, so only their position decides what the server receives:
        // phone, password, code, uuid_path, device name, then the version code turned into text.
        apiService.login_v2(phone, password, code, uuid_path, HeaderUtil.getDeviceName(), String.valueOf(HeaderUtil.getVersionCode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(TAG, "check login: 发起登录请求");
                    }

                    @Override
                    public void onNext(UserEntity entity) {
                        Log.d(TAG, "onNext: " + entity);
                        // Data can be null, for example when the server rejects the login. In that
                        // case the entity still goes to showLogin unchanged, and the view must
                        // check it.
                        if (entity.getData() != null) {
                            // Stores the moment of login in epoch milliseconds on the user record
                            // before the view sees it.
                            entity.getData().setTime(System.currentTimeMillis());
                            if (entity.getData().avatar != null) {
                                // Copies the avatar's real_path into userface so the view reads
                                // the picture location from a single field.
                                entity.getData().setUserface(entity.getData().avatar.real_path);
                            }
                        }
                        view.showLogin(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        // RxJava sends no onComplete after onError, so this call ends the view's
                        // loading state by hand before the fixed fallback prompt is shown instead
                        // of the exception text.
                        onComplete();
                        view.showLoginError("请尝试其他登录方式");
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: ");
                        view.showLoginComplete();
                    }
                });
    }

    @Override
    public void wechatLogin(String code, String state, String token, String uuid_path) {
        // Token goes first and code third here, which is not the order of this method's own
        // parameters.
        apiService.wechatLogin_V2(token, state, code, uuid_path, HeaderUtil.getDeviceName(), String.valueOf(HeaderUtil.getVersionCode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxLoginResEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(TAG, "LaunchLoginFragment check login: 发起登录请求");
                    }

                    @Override
                    public void onNext(WxLoginResEntity entity) {
                        Log.d(TAG, "onNext: " + entity);
                        // Branches on the response code: 0 is inspected further, 500 may carry a
                        // unionid, and any other code shows the message as a plain error.
                        if (entity.getCode() == 0) {
                            if (entity.getData() != null && entity.getData().user != null) {
                                entity.getData().user.setTime(System.currentTimeMillis());
                                // A user whose type is "new" is not logged in. Instead the view is
                                // asked to bind an account using the returned unionid.
                                if ("new".equals(entity.getData().user.getType())) {
                                    view.showWechatLoginBindAccount(entity.getMsg(), entity.getData().unionid);
                                } else {
                                    // Rewraps the WeChat user in a UserEntity carrying the same
                                    // code and message, so showLogin receives the same type as the
                                    // password login path.
                                    UserEntity user = new UserEntity();
                                    user.setCode(entity.getCode());
                                    user.setMsg(entity.getMsg());
                                    user.setData(entity.getData().user);
                                    if (user.getData().avatar != null) {
                                        user.getData().setUserface(user.getData().avatar.real_path);
                                    }
                                    view.showLogin(user);
                                }
                            } else if (entity.getData() != null && !TextUtils.isEmpty(entity.getData().unionid)) {
                                view.showWechatLoginBindAccount(entity.getMsg(), entity.getData().unionid);
                            } else {
                                view.showLoginError(entity.getMsg());
                            }
                        } else if (entity.getCode() == 500) {
                            if (entity.getData() != null && !TextUtils.isEmpty(entity.getData().unionid)) {
                                // For code 500 with a unionid, the message and unionid go to a
                                // separate WeChat error callback rather than the generic one.
                                view.showWechatLoginError(entity.getMsg(), entity.getData().unionid);
                            } else {
                                view.showLoginError(entity.getMsg());
                            }
                        } else {
                            view.showLoginError(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "LaunchLoginFragment onError: " + e.getMessage());
                        // The view's loading state is ended first. Unlike login, the raw exception
                        // message is shown here, and Throwable.getMessage may return null.
                        onComplete();
                        view.showLoginError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: ");
                        view.showLoginComplete();
                    }
                });
    }
}

/*
 * Loads the user's profile through ApiService with the given token pair and passes the UserEntity
 * to the view. showUserInfoComplete follows the result, and it also follows a failure. On failure
 * the view gets no error detail.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.UserEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 加载用户信息p层
 */

public class GetUserInfoPresenter  implements GetUserInfoContract.Presenter{
    private ApiService apiService;
    private GetUserInfoContract.View view;

    @Inject
    public GetUserInfoPresenter(GetUserInfoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadUserInfo(String token, String token_secret) {
        // Although observeOn precedes subscribeOn, subscribeOn acts on the subscription wherever
        // it appears. The request still runs on IO, and results still arrive on the main thread.
        apiService.loadUserInfo(token,token_secret)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        view.showUserInfo(userEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called explicitly since RxJava does not emit onComplete after onError;
                        // without it the view would keep waiting after a failed load.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.showUserInfoComplete();
                    }
                });
    }
}

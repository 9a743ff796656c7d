/*
 * Fetches a user's base info through ApiService.getUserBaseInfo_v2 on the io scheduler and hands
 * the result to the view on the main thread. Success and failure both end in
 * getUserBaseInfoComplete, with null standing for failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.UserBaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UserBaseInfoPresenter implements UserBaseInfoContract.Presenter {
    private UserBaseInfoContract.View view;
    private ApiService apiService;

    @Inject
    public UserBaseInfoPresenter(UserBaseInfoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getUserBaseInfo(String userId) {
        apiService.getUserBaseInfo_v2(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserBaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBaseEntity userBaseEntity) {
                        // Each emitted entity is forwarded as is.
                        view.getUserBaseInfoComplete(userBaseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is dropped and null is sent instead, so the view must treat a
                        // null argument as a failed load.
                        view.getUserBaseInfoComplete(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

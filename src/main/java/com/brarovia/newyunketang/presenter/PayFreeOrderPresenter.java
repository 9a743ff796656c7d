/*
 * Places an order for a free course by sending the course id, lesson type and user token to
 * ApiService. The call is made on the IO scheduler and its results arrive on the main thread. The
 * server's SimpleEntity goes to showPayFreeOrder, and payFreeOrderComplete follows on success and
 * also stands in for the error callback.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.SimpleEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PayFreeOrderPresenter implements PayFreeOrderContract.Presenter {

    private PayFreeOrderContract.View view;
    private ApiService apiService;

    @Inject
    public PayFreeOrderPresenter(PayFreeOrderContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void payFreeOrder(int id, LessonType type, String token) {
        // The LessonType enum is converted to the server's value with getLessonType before the
        // request is built. A null type throws a NullPointerException here, before any request is
        // made.
        apiService.payFreeOrder(id, type.getLessonType(), token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleEntity entity) {
                        view.showPayFreeOrder(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view learns of a failure only when payFreeOrderComplete arrives
                        // without a showPayFreeOrder call before it.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.payFreeOrderComplete();
                    }
                });
    }
}

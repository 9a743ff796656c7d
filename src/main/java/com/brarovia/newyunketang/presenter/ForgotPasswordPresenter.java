/*
 * Sends a password-reset request through ApiService with the five values passed through as given,
 * off the main thread. The BaseEntity reply goes to the view on the main thread. Nothing here
 * compares password with verifyPassword. forgotPasswordComplete follows on both success and
 * failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ForgotPasswordPresenter implements ForgotPasswordContract.Presenter{
    private ApiService apiService;
    private ForgotPasswordContract.View view;

    @Inject
    public ForgotPasswordPresenter(ForgotPasswordContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void forgotPassword(String mobile, String password, String verifyPassword, String token, long country) {
        apiService.forgotPassword(mobile,password,verifyPassword,token,country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        view.showForgotPassword(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava sends no onComplete after onError, so this call gives the view
                        // its end signal on failure. The view gets no error detail, only that
                        // signal.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.forgotPasswordComplete();
                    }
                });
    }
}

/*
 * Sends a phone and password to ApiService's checkVIP, passes the VIPEntity reply to the view,
 * then calls checkVIPComplete. subscribeOn io keeps the request off the main thread, and observeOn
 * delivers results on the Android main thread.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.VIPEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CheckVIPPresenter implements CheckVIPContract.Presenter {
    private CheckVIPContract.View view;
    private ApiService apiService;

    @Inject
    public CheckVIPPresenter(CheckVIPContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void checkVIP(String phone, String password) {
        // Both strings are forwarded exactly as given, with no null or empty check here.
        apiService.checkVIP(phone, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VIPEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VIPEntity vip) {
                        view.showCheckVIP(vip);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are folded into the completion call, and the view receives no
                        // Throwable.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.checkVIPComplete();
                    }
                });
    }
}

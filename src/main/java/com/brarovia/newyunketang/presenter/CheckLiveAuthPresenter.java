/*
 * Requests a LiveAuthEntity for a virtualId through ApiService and hands it to the view with the
 * caller's showToast flag, then signals completion. The call runs on io and the observer runs on
 * the Android main thread.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LiveAuthEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CheckLiveAuthPresenter implements CheckLiveAuthContract.Presenter {

    private ApiService apiService;
    private CheckLiveAuthContract.View view;

    @Inject
    public CheckLiveAuthPresenter(ApiService apiService, CheckLiveAuthContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void checkLiveAuth(int virtualId, boolean showToast) {
        // Only virtualId goes to ApiService; showToast never leaves this method except through the
        // view callback.
        apiService.checkLiveAuth(virtualId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveAuthEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveAuthEntity liveAuth) {
                        // showToast is captured from the call and passed through unchanged for the
                        // view to use.
                        view.showLiveAuth(liveAuth, showToast);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets checkLiveAuthComplete alone, with no
                        // LiveAuthEntity.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.checkLiveAuthComplete();
                    }
                });
    }
}

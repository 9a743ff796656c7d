/*
 * Sends the given version number to ApiService's checkVersion and passes the VersionEntity reply
 * to the view, then signals completion. The request runs on io and the observer on the Android
 * main thread. Errors are logged through LogUtils after the completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CheckVersionPresenter implements CheckVersionContract.Presenter {
    private CheckVersionContract.View view;
    private ApiService apiService;

    @Inject
    public CheckVersionPresenter(CheckVersionContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void checkVersion(long version) {
        // The second argument is fixed at 3 for every check, so only version varies between calls.
        apiService.checkVersion(version, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VersionEntity checkVersion) {
                        view.showCheckVersion(checkVersion);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view's completion runs before the error is logged, so the log line
                        // comes after whatever checkVersionComplete does.
                        onComplete();
                        LogUtils.e("versionCheck:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.checkVersionComplete();
                    }
                });
    }
}

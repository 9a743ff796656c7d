/*
 * Loads one page of HomeCustomEntity2 data from ApiService and hands it with the isRefresh flag to
 * the view, then calls loadSuperCustomInfoComplete with the same flag after success or failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SuperCustomInfoPresenter implements SuperCustomInfoContract.Presenter {
    private ApiService apiService;
    private SuperCustomInfoContract.View view;

    @Inject
    public SuperCustomInfoPresenter(ApiService apiService, SuperCustomInfoContract.View view){
        this.apiService=apiService;
        this.view=view;
    }
    @Override
    public void loadSuperCustomInfo(int page, final boolean isRefresh) {

        apiService.loadSuperCustomInfo(page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeCustomEntity2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeCustomEntity2 homeCustomEntity2) {
                        view.showSuperCustomInfo(homeCustomEntity2,isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Completion is reported before logging, so the view learns the request
                        // ended even on failure; the log entry records the failing page with the
                        // error message.
                        onComplete();
                        LogUtils.e("IndexSection: page:"+page, "error:"+e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.loadSuperCustomInfoComplete(isRefresh);
                    }
                });
    }
}

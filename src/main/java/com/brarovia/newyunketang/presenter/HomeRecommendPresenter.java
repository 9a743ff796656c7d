/*
 * Loads the home recommendation entity, which takes no arguments, and forwards it to the injected
 * view. The view sees showLoadRecommendLessons for each item and then
 * LoadRecommendLessonsComplete, whether the request ends normally or fails; the error itself is
 * dropped.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HomeRecommendPresenter implements HomeRecommendContract.Presenter {

    private ApiService apiService;
    private HomeRecommendContract.View view;

    @Inject
    public HomeRecommendPresenter(ApiService apiService, HomeRecommendContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadRecommendLessons() {

        // Even with observeOn placed before subscribeOn, the request still runs on io and the
        // callbacks on the main thread, because subscribeOn applies upstream wherever it sits in
        // the chain.
        apiService.loadHomeRecommend().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeRecommendEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeRecommendEntity data) {

                        view.showLoadRecommendLessons(data);

                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.LoadRecommendLessonsComplete();
                    }
                });

    }
}

/*
 * Requests replay data for a given URL and hands it to the injected view on the main thread,
 * together with the caller's title, which is never sent to the server. Success and failure both
 * end with the view's completion callback, and an error's cause is dropped.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoadReplayUrlPresenter implements LoadReplayUrlContract.Presenter {

    private ApiService apiService;
    private LoadReplayUrlContract.View view;

    @Inject
    public LoadReplayUrlPresenter(ApiService apiService, LoadReplayUrlContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }
    /**
     * 获取录像或者回放地址
     *
     */
    @Override
    public void loadReplayUrl(final String title,String url){
        // subscribeOn acts on the upstream regardless of coming after observeOn, so the request
        // runs on io and the callbacks on the main thread.
        apiService.loadReplayUrl(url).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ReplayUrlEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReplayUrlEntity replayUrlEntity) {
                view.showReplayUrl(title,replayUrlEntity);
            }

            @Override
            public void onError(Throwable e) {
                onComplete();
            }

            @Override
            public void onComplete() {
                view.loadReplayUrlComplete();
            }
        });
    }

}

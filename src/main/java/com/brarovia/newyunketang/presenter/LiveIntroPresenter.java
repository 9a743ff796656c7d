/*
 * Fetches the intro for one live id on io and delivers it to the view on the main thread. On
 * success the view gets showLoadLiveIntro and then loadLiveIntroComplete; an error skips the data
 * call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LiveIntroEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LiveIntroPresenter implements LiveIntroContract.Presenter {

    private LiveIntroContract.View view;
    private ApiService apiService;

    @Inject
    public LiveIntroPresenter(LiveIntroContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadLiveIntro(int liveId) {
        apiService.loadLiveIntro(liveId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveIntroEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveIntroEntity data) {
                        view.showLoadLiveIntro(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The throwable is neither logged nor shown. Ending through onComplete
                        // gives the view one completion call per request on both paths, since Rx
                        // never calls onComplete after onError.
                        onComplete();

                    }

                    @Override
                    public void onComplete() {
                        view.loadLiveIntroComplete();

                    }
                });
    }
}

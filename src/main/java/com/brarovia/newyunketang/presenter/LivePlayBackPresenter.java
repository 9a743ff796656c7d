/*
 * Asks the API for a live session's playback lessons and passes the result to the injected view on
 * the main thread. Success and failure both end with the view's completion callback, so the view
 * can end any loading state either way.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LivePlayBackEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@Deprecated
public class LivePlayBackPresenter implements LivePlayBackContract.Presenter {

    private ApiService apiService;
    private LivePlayBackContract.View view;

    @Inject
    public LivePlayBackPresenter(ApiService apiService, LivePlayBackContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }





/**
 * 直播回放录制
 *
 */
    @Deprecated
    @Override
    public void loadLivePlayBackLessons(int live_id) {
        // The live_id and a fixed 10 go to the server unchanged. The call runs on the io scheduler
        // and its callbacks on the Android main thread, so the view may touch the UI directly.
        apiService.loadLivePlayBack(live_id, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LivePlayBackEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LivePlayBackEntity livePlayBackEntity) {
                view.showLivePlayBackLessons(livePlayBackEntity);
            }

            @Override
            public void onError(Throwable e) {
                // An error is turned into a normal completion, and the view is never told its
                // cause.
                onComplete();
            }

            @Override
            public void onComplete() {
                view.loadLivePlayBackLessonsComplete();
            }
        });
    }

}

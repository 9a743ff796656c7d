/*
 * Loads the videos of a live session from the API and hands them to the injected view on the main
 * thread, together with the enterRoomId the caller gave. Only live_id goes to the server.
 * enterRoomId is carried through the callback unchanged and, being an Integer, may be null.
 * Success and failure both end with the view's completion callback.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LiveVideoPresenter implements LiveVideoContract.Presenter {

    private LiveVideoContract.View view;
    private ApiService apiService;

    @Inject
    public LiveVideoPresenter(LiveVideoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * 获取录像或者回放地址
     *
     * @param live_id 直播ID
     */
    @Override
    public void loadLiveVideos(final Integer enterRoomId, int live_id) {
        apiService.loadLiveVideos(live_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveVideosEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(LiveVideosEntity liveVideosEntity) {
                view.showLiveVideos(enterRoomId,liveVideosEntity);
            }

            @Override
            public void onError(Throwable throwable) {
                onComplete();
                // The view is first told of completion. The error's message is then only logged at
                // debug level.
                LogUtils.d("loadLiveVideosError" + throwable.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
                view.loadLiveVideoComplete();
            }
        });

    }


}

/*
 * Fetches the pull URL for a live session, stamps the requested live id onto the returned data,
 * and hands it to the injected view on the main thread. A failure is logged and reported to the
 * view only as a completion, so the completion callback follows both success and failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LivePullUrlPresenter implements LivePullUrlContract.Presenter {
    private LivePullUrlContract.View view;
    private ApiService apiService;

    @Inject
    public LivePullUrlPresenter(LivePullUrlContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * 加载直播拉流地址
     *
     * @param liveId   直播id
     * @param courseId 课程id
     */
    @Override
    public void loadLivePullUrl(final int liveId, String courseId) {

        // Besides the caller's ids, the call sends a fixed 1 and "2.01". The request runs on io
        // and the callbacks on the main thread.
        apiService.loadLiveUrl(liveId, courseId,1,"2.01").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LivePullUrlEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(LivePullUrlEntity livePullUrlEntity) {
                //增加liveId
                if (livePullUrlEntity.getData() != null) {
                    // The caller's liveId is captured from the enclosing call and copied onto the
                    // response data. A response with null data reaches the view without it.
                    livePullUrlEntity.getData().setLiveId(liveId);
                }
                view.showLivePullUrl(livePullUrlEntity);
            }

            @Override
            public void onError(Throwable throwable) {
                // An error reaches the view as an ordinary completion, and its message is only
                // logged at debug level.
                onComplete();
                LogUtils.d("showLivePullUrl" + throwable.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
                view.loadLivePullUrlComplete();

            }
        });
    }
}

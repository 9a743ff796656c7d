/*
 * Loads one page of the live list for a given type and passes it to the injected view on the main
 * thread. A request ends with the view's completion callback after success or failure, and a
 * failure's message is logged as a warning.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LivesPresenter implements LivesContract.Presenter {

    private LivesContract.View view;
    private ApiService apiService;

    @Inject
    public LivesPresenter(LivesContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


    @Override
    public void loadLives(int page, int live_type) {
        // The page size is fixed at 10, the per-page count the contract notes. page and live_type
        // go to the server as given, with the call on io and the callbacks on the main thread.
        apiService.loadLives(page, 10, live_type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LivesEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LivesEntity livesEntity) {
                view.showLives(livesEntity);
            }

            @Override
            public void onError(Throwable e) {
                onComplete();
                LogUtils.w("直播列表错误:"+e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
                view.loadLivesComplete();
            }
        });

    }
}

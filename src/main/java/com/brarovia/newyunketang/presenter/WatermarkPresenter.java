/*
 * Fetches a watermark for one room and user through ApiService and passes the result to the view.
 * The request runs on the RxJava io scheduler and its results come back on the Android main
 * thread, so the view callbacks may touch the UI. The view gets showWatermark for each emitted
 * entity and then loadWatermarkComplete once, after either success or failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WatermarkPresenter implements WatermarkContract.Presenter {

    private WatermarkContract.View view;
    private ApiService apiService;

    @Inject
    public WatermarkPresenter(WatermarkContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadWatermark(long roomId, long userId) {
        apiService.loadWatermark(roomId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WatermarkEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WatermarkEntity watermarkEntity) {
                        view.showWatermark(watermarkEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the same completion callback as success, so the view can
                        // end its loading state either way. The error itself is only logged and
                        // never shown to the view.
                        onComplete();
                        LogUtils.d("getTeacherwatermar:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.loadWatermarkComplete();
                    }
                });
    }
}

/*
 * Deprecated presenter that calls the free-live purchase API on the IO scheduler and reports on
 * the main thread. The view gets showBuyFreeLive for each response and then buyFreeLiveComplete.
 * After an error it gets only buyFreeLiveComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 描述: 购买免费直播课程（已废弃）
 */
@Deprecated
public class BuyFreeLivePresenter implements BuyFreeLiveContract.Presenter {
    private ApiService apiService;
    private BuyFreeLiveContract.View view;

    @Inject
    public BuyFreeLivePresenter(ApiService apiService, BuyFreeLiveContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void buyFreeLive(int liveId) {
        // The int liveId is passed to the API unchanged; no range check is made here.
        apiService.buyFreeLive(liveId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseEntity>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseEntity entity) {
                    view.showBuyFreeLive(entity);
                }

                @Override
                public void onError(Throwable e) {
                    // The error is dropped so that the view still receives its completion
                    // callback.
                    onComplete();
                }

                @Override
                public void onComplete() {
                    view.buyFreeLiveComplete();
                }
            });
    }
}

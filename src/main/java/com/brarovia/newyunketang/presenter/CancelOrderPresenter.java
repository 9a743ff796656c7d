/*
 * Cancels an order by id through the API and reports on the main thread. The view gets
 * showCancelOrder for each response and then cancelOrderComplete. A failure is reported only as
 * cancelOrderComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CancelOrderPresenter implements CancelOrderContract.Presenter {
    private ApiService apiService;
    private CancelOrderContract.View view;

    @Inject
    public CancelOrderPresenter(ApiService apiService, CancelOrderContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void cancelOrder(int oid) {
        // subscribeOn moves the request to the IO scheduler even though it follows observeOn, and
        // callbacks still arrive on the main thread.
        apiService.cancelOrder(oid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<BaseEntity>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseEntity entity) {
                    view.showCancelOrder(entity);
                }

                @Override
                public void onError(Throwable e) {
                    // Errors end as a plain completion, so the view cannot tell them apart from
                    // success by this callback.
                    onComplete();
                }

                @Override
                public void onComplete() {
                    view.cancelOrderComplete();
                }
            });
    }
}

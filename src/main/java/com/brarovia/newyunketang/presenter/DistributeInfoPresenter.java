/*
 * Requests the DistributeEntity for an id through ApiService and passes it to the view, then sends
 * a completion callback. The completion callback also fires when the request fails. On failure the
 * view gets no data and no error detail, only the end signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.DistributeEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DistributeInfoPresenter implements DistributeInfoContract.Presenter{
    private ApiService apiService;
    private DistributeInfoContract.View view;

    @Inject
    public DistributeInfoPresenter(DistributeInfoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadDistributeInfo(long id) {
        // observeOn comes before subscribeOn here, but subscribeOn affects the subscription
        // wherever it sits in the chain. The request still runs on an IO thread, and the callbacks
        // still arrive on the main thread.
        apiService.loadDistributeInfo(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DistributeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DistributeEntity distributeEntity) {
                        view.showDistributeInfo(distributeEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called explicitly because RxJava ends with onError instead of
                        // onComplete; without it the view would never hear that the request ended.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadDistributeInfoComplete();
                    }
                });
    }
}

/*
 * Loads a VIPExplainEntity through ApiService on the io scheduler and passes it to the view on the
 * main thread. loadVIPExplainComplete follows both a normal end and an error, giving the view one
 * place that runs after every attempt.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.VIPExplainEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class VIPExplainPresenter implements VIPExplainContract.Presenter {
    private VIPExplainContract.View view;
    private ApiService apiService;

    @Inject
    public VIPExplainPresenter(VIPExplainContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadVIPExplain() {
        apiService.loadVIPExplain()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VIPExplainEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VIPExplainEntity vipExplainEntity) {
                        // Runs for each item the request emits, before the completion call.
                        view.showLoadVIPExplain(vipExplainEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is turned into a normal completion, so no message is shown and
                        // the view only sees loadVIPExplainComplete.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadVIPExplainComplete();
                    }
                });
    }
}

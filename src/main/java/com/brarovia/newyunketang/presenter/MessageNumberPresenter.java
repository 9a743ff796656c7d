/*
 * Fetches a message count from ApiService and passes it to a MessageNumberContract.View. The
 * request runs on an IO thread with callbacks on the main thread. The observer forwards each
 * result to showMessageNumber, then signals completion through loadMessageNumberComplete on
 * success or failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.MessageNumberEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MessageNumberPresenter implements MessageNumberContract.Presenter {

    private MessageNumberContract.View view;
    private ApiService apiService;

    @Inject
    public MessageNumberPresenter(MessageNumberContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadMessageNumber() {
        // observeOn is written before subscribeOn here. RxJava applies subscribeOn to the source
        // wherever it appears in the chain, so the request still runs on the IO scheduler and
        // callbacks still arrive on the main thread.
        apiService.loadMessageNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MessageNumberEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageNumberEntity entity) {
                        view.showMessageNumber(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are not logged and produce no error callback. The view only
                        // receives loadMessageNumberComplete, the same signal as a successful
                        // finish.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadMessageNumberComplete();
                    }
                });
    }
}

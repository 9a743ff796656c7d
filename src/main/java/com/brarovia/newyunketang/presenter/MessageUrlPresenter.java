/*
 * Requests a message URL entity from ApiService on an IO thread and passes it to a
 * MessageUrlContract.View on the main thread. Completion is signalled through
 * loadMessageUrlComplete whether the request succeeds or fails. The class is marked deprecated.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.MessageUrlEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class MessageUrlPresenter implements MessageUrlContract.Presenter {

    private ApiService apiService;
    private MessageUrlContract.View view;

    public MessageUrlPresenter(ApiService apiService, MessageUrlContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadMessageUrl() {
        apiService.loadMessageUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageUrlEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageUrlEntity entity) {
                        view.showMessageUrl(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only end the loading state through onComplete. Nothing is logged,
                        // and the view gets no error callback.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadMessageUrlComplete();
                    }
                });
    }
}

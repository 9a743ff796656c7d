/*
 * Loads the messages for a course and topic from ApiService and passes them to a
 * MessageContract.View. The request runs on an IO thread with results on the main thread. The
 * isRefresh flag is not used here; it travels back with each result so the view can choose between
 * replacing and appending. Completion is signalled on success and on failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.MessageEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MessagePresenter implements MessageContract.Presenter {

    private MessageContract.View view;
    private ApiService apiService;

    @Inject
    public MessagePresenter(MessageContract.View view, ApiService apiService){
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadMessage(int courseId, int topicId, final boolean isRefresh) {

        apiService.loadMessage(courseId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageEntity msg) {
                        view.showLoadMessage(msg, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava sends no onComplete after an error, so calling it here ends the
                        // view's loading state. The error is not logged, and the view receives no
                        // error callback.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadMessageCompete();
                    }
                });
    }
}

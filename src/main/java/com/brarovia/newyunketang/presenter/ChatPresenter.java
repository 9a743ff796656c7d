/*
 * Loads chat info from the injected ApiService with no arguments, passes the ChatEntity to the
 * view, and then calls its completion method. The request runs on the io scheduler and results
 * arrive on the Android main thread.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.ChatEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ChatPresenter implements ChatContract.Presenter {
    private ChatContract.View view;
    private ApiService apiService;

    /**
     * Takes the view before the ApiService, the order in which ChatPresenter_Factory passes them.
     */
    @Inject
    public ChatPresenter(ChatContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadChatInfo() {
        apiService.loadChatInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChatEntity chatEntity) {
                        view.showChatInfo(chatEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load reaches the view only as the loadChatInfoComplete call
                        // that also follows success.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadChatInfoComplete();
                    }
                });
    }
}

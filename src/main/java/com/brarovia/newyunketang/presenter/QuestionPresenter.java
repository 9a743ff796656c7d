/*
 * Loads question-and-answer data for an id and passes it to the view. The request subscribes on
 * the IO scheduler and the callbacks run on the main thread. Success calls showLoadQuestion, and
 * completion or failure calls showLoadQuestionComplete; failures are also logged at debug level.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class QuestionPresenter implements QuestionContract.Presenter {

    private QuestionContract.View view;
    private ApiService apiService;

    @Inject
    public QuestionPresenter(QuestionContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadQuestion(String id) {
        // The id goes to the service unchanged. observeOn coming before subscribeOn does not
        // change the threading here, because subscribeOn applies to the upstream request wherever
        // it sits in the chain.
        apiService.loadQuestion(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<QAEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QAEntity entity) {
                        view.showLoadQuestion(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told that loading has finished before the error message is
                        // logged.
                        onComplete();
                        LogUtils.d("问答异常:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.showLoadQuestionComplete();
                    }
                });
    }
}

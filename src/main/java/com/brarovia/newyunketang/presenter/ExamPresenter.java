/*
 * Fetches exam data through ApiService on an IO thread and delivers the ExamEntity to the view on
 * the main thread. Each request ends with loadExamComplete, whether it succeeded or failed.
 * Failures are also logged through LogUtils with their localized message.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.ExamEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ExamPresenter implements ExamContract.Presenter{
    private ApiService apiService;
    private ExamContract.View view;

    @Inject
    public ExamPresenter(ExamContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadExam() {
        apiService.loadExamInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExamEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExamEntity examEntity) {
                        view.showLoadExam(examEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("题库"+e.getLocalizedMessage());
                        // RxJava does not follow onError with onComplete, so this explicit call is
                        // what lets the view leave its loading state after a failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadExamComplete();
                    }
                });
    }
}

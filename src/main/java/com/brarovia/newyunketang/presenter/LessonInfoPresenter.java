/*
 * Loads info for one lesson id on io and reports to the view on the main thread. On success the
 * view gets showLoadLessonInfo and then loadLessonInfoComplete; on failure it gets only
 * loadLessonInfoComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LessonInfoPresenter implements LessonInfoContract.Presenter {

    private LessonInfoContract.View view;
    private ApiService apiService;

    @Inject
    public LessonInfoPresenter(LessonInfoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


    @Override
    public void loadLessonInfo(int lessonId) {

        apiService.loadLessonInfo(lessonId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LessonInfoEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LessonInfoEntity data) {

                        view.showLoadLessonInfo(data);

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The error is discarded. Because Rx never calls onComplete after onError,
                        // calling it here means the view's completion callback runs exactly once
                        // per request on either path, and a failure shows only as the absence of a
                        // data call.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                        view.loadLessonInfoComplete();
                    }
                });
    }
}

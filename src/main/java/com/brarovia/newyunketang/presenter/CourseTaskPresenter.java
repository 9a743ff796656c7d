/*
 * Fetches course tasks through ApiService's courseTask_v2 on an IO thread and hands the outcome to
 * the View on the Android main thread. Unlike its siblings, it uses one callback for both
 * outcomes: the entity on success and null on failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.CourseTaskEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CourseTaskPresenter implements CourseTaskContract.Presenter {

    private CourseTaskContract.View view;
    private ApiService apiService;

    @Inject
    public CourseTaskPresenter(CourseTaskContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getCourseTask(String id, String cid, String type) {
        apiService.courseTask_v2(id, cid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseTaskEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CourseTaskEntity courseTaskEntity) {
                        view.courseTaskComplete(courseTaskEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is reported as courseTaskComplete(null), so the view must
                        // null-check before reading the entity.
                        view.courseTaskComplete(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

/*
 * Loads one page of the user's collected lessons from ApiService and hands it to a
 * MyCollectLessonsContract.View with the caller's refresh flag. The LessonType is first mapped to
 * the numeric course value the request needs. The request runs on an IO thread with results on the
 * main thread. Completion is signalled after success and after failure alike.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.CollectEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MyCollectLessonsPresenter implements MyCollectLessonsContract.Presenter {

    private ApiService apiService;
    private MyCollectLessonsContract.View view;

    @Inject
    public MyCollectLessonsPresenter(ApiService apiService, MyCollectLessonsContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadMyCollectLessons(LessonType type, int page, final boolean isRefresh) {

        // Any type not matched below keeps 2. For example, LESSON_TYPE_LIVE on page 3 calls
        // loadMyCollect(6, 3, 10), and LESSON_TYPE_CLASS calls it with 7. A null type makes the
        // enum switch throw a NullPointerException before any request is sent.
        int course = 2;
        switch (type) {
            case LESSON_TYPE_LIVE:
                course = 6;
                break;
            case LESSON_TYPE_CLASS:
                course = 7;
                break;
        }
        // The page size is fixed at 10 items per request. The page number is passed through
        // without bounds checks.
        apiService.loadMyCollect(course, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectEntity collectEntity) {
                        view.showLoadMyCollectLessons(collectEntity, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after an error, so this call ends the
                        // view's loading state. The failure itself is neither logged nor reported
                        // to the view.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadMyCollectLessonsComplete();
                    }
                });
    }
}

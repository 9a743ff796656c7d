/*
 * Fetches one page of the user's lessons of a given type through ApiService and hands the result
 * to the injected view. The request runs on the IO scheduler and its callbacks arrive on the
 * Android main thread. A received entity goes to showMyLessons together with the refresh flag.
 * Both normal completion and failure end in loadMyLessonsComplete, so the view gets a completion
 * signal either way.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MyLessonsPresenter implements MyLessonsContract.Presenter {

    private MyLessonsContract.View view;
    private ApiService apiService;

    @Inject
    public MyLessonsPresenter(ApiService apiService, MyLessonsContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadMyLessons(LessonType lessonType, int page, boolean isRefresh) {
        // The page size is fixed at 10, and the enum is turned into the server's lesson type value
        // by getLessonType. subscribeOn still moves the request onto the IO thread even though it
        // follows observeOn; observeOn only decides where the Observer callbacks run.
        apiService.loadMyLessons(lessonType.getLessonType(), page, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MyLessonsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyLessonsEntity entity) {
                        // isRefresh is passed through untouched, so the view can tell a refresh
                        // apart from loading a further page.
                        view.showMyLessons(entity, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is routed into the completion path so the view's loading state
                        // ends the same way as on success; the error itself is not passed to the
                        // view.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadMyLessonsComplete();
                    }
                });
    }
}

/*
 * Loads the lessons of one kind: loadVIPFreeLessons maps the LessonType to an endpoint name, runs
 * ApiService.loadVIPFreeLesson on the io scheduler, and on the main thread sends the result to the
 * view method for that same type. Completion is reported through loadVIPFreeLessonsComplete after
 * success or failure.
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

/**
 * @描述 直播、录播和面授所有课时，供VIP免费专区课时展示用
 */

public class VIPFreeLessonPresenter implements VIPFreeLessonContract.Presenter {
    private VIPFreeLessonContract.View view;
    private ApiService apiService;

    @Inject
    public VIPFreeLessonPresenter(VIPFreeLessonContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadVIPFreeLessons(LessonType lessonType) {
        String url = "";
        // Switching on a null lessonType throws NullPointerException before any request is made; a
        // constant not listed here leaves url as initialised.
        switch (lessonType) {
            case LESSON_TYPE_LIVE:
                url = "GetAllLiveOfVip";
                break;
            case LESSON_TYPE_CLASS:
                url = "GetAllClassOfVip";
                break;
            case LESSON_TYPE_RECORD:
                url = "GetAllVideoOfVip";
                break;
        }
        apiService.loadVIPFreeLesson(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MyLessonsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyLessonsEntity myLessonsEntity) {
                        // The same lessonType captured from the outer call picks the show method,
                        // so the result goes to the callback matching the endpoint that was
                        // queried.
                        switch (lessonType) {
                            case LESSON_TYPE_LIVE:
                                view.showLoadVIPFreeLiveLessons(myLessonsEntity);
                                break;
                            case LESSON_TYPE_CLASS:
                                view.showLoadVIPFreeClassLessons(myLessonsEntity);
                                break;
                            case LESSON_TYPE_RECORD:
                                view.showLoadVIPFreeRecordLessons(myLessonsEntity);
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are swallowed and become the shared completion call, with no show
                        // method invoked.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadVIPFreeLessonsComplete();
                    }
                });
    }
}

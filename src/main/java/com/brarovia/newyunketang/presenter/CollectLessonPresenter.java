/*
 * Sends a collect request for one lesson and reports back to the View. The LessonType is mapped to
 * an integer code, the request runs through ApiService on an IO thread, and the View hears back on
 * the Android main thread. A returned SimpleEntity goes to showCollectLesson. Both a normal end
 * and a failure end in collectLessonComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.SimpleEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CollectLessonPresenter implements CollectLessonContract.Presenter {
    private CollectLessonContract.View view;
    private ApiService apiService;

    @Inject
    public CollectLessonPresenter(CollectLessonContract.View view, ApiService apiService){
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void collectLesson(int id, int cid, LessonType type) {
        // API type code: 2 by default, 6 for live lessons, 7 for class lessons
        int typeInt = 2;

        // Any constant other than the two listed keeps the default 2. A null type throws
        // NullPointerException here, before any request is made.
        switch (type){
            case LESSON_TYPE_LIVE:
                typeInt = 6;
                break;
            case LESSON_TYPE_CLASS:
                typeInt = 7;
                break;
        }
        // The type code goes between id and cid, following the ApiService parameter order rather
        // than this method's own order.
        apiService.collectLesson(id, typeInt, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleEntity>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(SimpleEntity simpleEntity) {
                                   view.showCollectLesson(simpleEntity);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // A failure takes the completion path, so the view is told the
                                   // call finished but gets no entity and no error.
                                   onComplete();
                               }

                               @Override
                               public void onComplete() {
                                   view.collectLessonComplete();
                               }
                           }
                );
    }
}

/*
 * Loads one page of study record lessons for a lesson type, mapping the type to a request string,
 * and passes the CollectEntity plus the isRefresh flag to the view, ending with
 * loadStudyRecordLessonsComplete.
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

public class StudyRecordPresenter implements StudyRecordContract.Presenter {
    private ApiService apiService;
    private  StudyRecordContract.View view;
    @Inject
    public StudyRecordPresenter(ApiService apiService,StudyRecordContract.View view){
        this.apiService=apiService;
        this.view=view;
    }
    @Override
    public void loadStudyRecordLessons(LessonType type, int page, final boolean isRefresh) {
        // Starts empty so any LessonType not matched below is sent as an empty string instead of a
        // category.
        String lessonType = "";
        // Switching on a null type throws NullPointerException before any request; for example
        // LESSON_TYPE_LIVE maps to live and LESSON_TYPE_RECORD to video.
        switch (type){
            case LESSON_TYPE_CLASS:
                lessonType="classVideo";
                break;
            case LESSON_TYPE_LIVE:
                lessonType="live";
                break;
            case LESSON_TYPE_RECORD:
                lessonType="video";
                break;
        }
        apiService.loadStudyRecord(lessonType,page,1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectEntity collectEntity) {
                        // isRefresh is returned untouched so the view handles the page according
                        // to the mode that made the request.
                        view.showLoadStudyRecordLessons(collectEntity,isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadStudyRecordLessonsComplete();
                    }
                });
    }
}

/*
 * Requests the intro for one lesson and returns it to the view together with the BaseLessonInfo
 * the caller supplied. On success the view gets showLoadLessonDetailIntro and then
 * loadLessonDetailIntroComplete; on error it gets only the completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LessonDetailIntroPresenter implements LessonDetailIntroContract.Presenter {

    private ApiService apiService;
    private LessonDetailIntroContract.View view;

    @Inject
    public LessonDetailIntroPresenter(ApiService apiService, LessonDetailIntroContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadLessonDetailIntro(LessonType type,BaseLessonInfo selfLessonInfo) {

        // selfLessonInfo and type must be non-null, because getId() and getLessonType() are read
        // before the request is made, and the id is narrowed to int. The info object is captured
        // by the observer and passed back unchanged in onNext, so the view receives the same
        // reference it passed in.
        apiService.loadLessonIntro((int)selfLessonInfo.getId(),type.getLessonType()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<LessonDetailIntroEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LessonDetailIntroEntity data) {

                        view.showLoadLessonDetailIntro(data,selfLessonInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                     onComplete();
                    }

                    @Override
                    public void onComplete() {

                        view.loadLessonDetailIntroComplete();
                    }
                });



    }
}

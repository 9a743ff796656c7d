/*
 * Loads one page of comments for a lesson and reports it to the view. Each request ends with
 * loadLessonCommentComplete, which comes after showLessonComment on success or directly on error,
 * where the exception is dropped.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LessonCommentPresenter implements LessonCommentContract.Presenter {

    private LessonCommentContract.View view;
    private ApiService apiService;

    @Inject
    public LessonCommentPresenter(LessonCommentContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadLessonComment(int lessonId, LessonType type, int page) {
        // type must be non-null because ordinal() is called before the request is built. The type
        // is sent as its ordinal plus one, so the first LessonType constant becomes 1 and the
        // third becomes 3; reordering the enum changes what is sent. The fourth argument is fixed
        // at 10 for every page.
        apiService.loadLessonComment(lessonId, type.ordinal() + 1, page, 10)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<LessonCommentEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LessonCommentEntity data) {

                        view.showLessonComment(data);


                    }

                    @Override
                    public void onError(Throwable e) {

                        onComplete();


                    }

                    @Override
                    public void onComplete() {

                        view.loadLessonCommentComplete();

                    }
                });
    }
}

/*
 * Loads the chapter list of one recorded lesson by id and passes it to the view. The ApiService
 * call runs on the io scheduler, and its results come back on the Android main thread. Each
 * emitted entity goes to showRecordLessonChapter. The view then gets
 * loadRecordLessonChapterComplete whether the sequence finishes normally or fails, because onError
 * delegates to onComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RecordLessonChapterPresenter implements RecordLessonChapterContract.Presenter {

    private ApiService apiService;
    private RecordLessonChapterContract.View view;

    @Inject
    public RecordLessonChapterPresenter(ApiService apiService,RecordLessonChapterContract.View view){
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadRecordLessonChapter(int lessonId) {
        apiService.loadRecordLessonChapter(lessonId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecordLessonChapterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecordLessonChapterEntity value) {
                            view.showRecordLessonChapter(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are neither shown nor logged here. Calling onComplete only makes
                        // sure the view still gets its completion callback, so the view must not
                        // assume showRecordLessonChapter ran first.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadRecordLessonChapterComplete();
                    }
                });
    }
}

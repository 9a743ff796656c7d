/*
 * Fetches the video entity for one chapter of a recorded lesson and hands it to the view, together
 * with flags marking whether that chapter is the first or the last. The flags are not sent to
 * ApiService. The anonymous observer captures them from the method parameters and echoes them back
 * in showRecordLessonVideo. A failure skips the data callback, still calls
 * loadRecordLessonVideoCompete, and then logs the error's localized message.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RecordLessonVideoPresenter implements RecordLessonVideoContract.Presenter {

    private ApiService apiService;
    private RecordLessonVideoContract.View view;

    @Inject
    public RecordLessonVideoPresenter(ApiService apiService,RecordLessonVideoContract.View view){
        this.apiService = apiService;
        this.view = view;
    }
    @Override
    public void loadRecordLessonVideo(int lessonId,int chapterId,boolean isFirstChapter,boolean isLastChapter) {
        // observeOn is placed before subscribeOn here, but RxJava applies subscribeOn to the whole
        // upstream wherever it sits. The request still runs on the io scheduler, and emissions are
        // still delivered on the main thread.
        apiService.loadRecordLessonVideo(lessonId,chapterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<RecordLessonVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecordLessonVideoEntity value) {
                            view.showRecordLessonVideo(value,isFirstChapter,isLastChapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        LogUtils.e("GetAllFileByChapterId :" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.loadRecordLessonVideoCompete();
                    }
                });
    }
}

/*
 * Reports a lesson's watch time: sendStudyRecord turns its arguments into an ApiService request,
 * runs it on the io scheduler and calls the view back on the Android main thread. The view hears
 * when the server answers and, after success or failure alike, when the call is over.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SyncStudyRecordPresenter implements SyncStudyRecordContract.Presenter {
    private SyncStudyRecordContract.View view;
    private ApiService apiService;

    @Inject
    public SyncStudyRecordPresenter(SyncStudyRecordContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void sendStudyRecord(int courseId, long lessonId, LessonType lessonType, long animationSeek) {
        long ceil = (long) Math.ceil(lessonId / 1000);

        // The seek value is passed on unchanged as the active time and logged before the request
        // is made.
        long activeTimeSeconds = animationSeek;
        LogUtils.d("观看时间秒数：" + activeTimeSeconds);
        // The lesson type goes out as its enum position plus one, so the first LessonType constant
        // is sent as 1 and the second as 2. subscribeOn puts the request on the io scheduler and
        // observeOn moves callbacks to the main thread, whichever order the two are chained in.
        apiService.sendStudyRecord(courseId, ceil, null, lessonType.ordinal() + 1, activeTimeSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        view.showStudyRecord();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is routed through onComplete so that sendStudyRecordCompete
                        // runs on both paths; the error itself is only logged, never shown.
                        onComplete();
                        LogUtils.d(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.sendStudyRecordCompete();
                    }
                });
    }
}

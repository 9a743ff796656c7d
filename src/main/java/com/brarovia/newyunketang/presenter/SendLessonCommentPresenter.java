/*
 * Posts a lesson comment through ApiService and reports the response entity to the view, followed
 * by sendLessonCommentComplete after success or failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SendLessonCommentPresenter implements SendLessonCommentContract.Presenter {
    private ApiService apiService;
    private SendLessonCommentContract.View view;
    @Inject
    public SendLessonCommentPresenter(ApiService apiService,SendLessonCommentContract.View view){
        this.apiService = apiService;
        this.view=view;
    }

    @Override
    public void sendLessonComment(int lessonId, LessonType type, String remark, int lessonGrade) {
        // The lesson type is sent as its ordinal plus one, so the first LessonType constant
        // becomes 1 and the second 2; reordering the enum constants changes what the server
        // receives. A null type throws NullPointerException here before any request is made.
        apiService.sendLessonComment(lessonId,type.ordinal()+1,remark,lessonGrade).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<SendLessonCommentEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendLessonCommentEntity sendLessonCommentEntity) {
                        view.showSendLessonComment(sendLessonCommentEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not shown to the view; only the completion callback runs.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.sendLessonCommentComplete();
                    }
                });
    }
}

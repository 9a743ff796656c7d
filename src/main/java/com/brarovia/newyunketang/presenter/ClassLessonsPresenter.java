/*
 * Fetches one page of class lessons for a category through ApiService on an IO thread and reports
 * to the View on the Android main thread. Each result goes to showLoadClassLessons. Both a normal
 * end and a failure end with loadClassLessonsComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.ClassLessonsEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ClassLessonsPresenter implements ClassLessonsContract.Presenter {

    private ApiService apiService;
    private ClassLessonsContract.View view;

    @Inject
    public ClassLessonsPresenter(ApiService apiService, ClassLessonsContract.View view){
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadClassLessons(int page, String category) {
        // A fixed 10 is passed between page and category. subscribeOn acts upstream wherever it is
        // written, so the request still runs on IO and callbacks still arrive on the main thread,
        // even though the two calls appear in the reverse order.
        apiService.loadClassLessons(page , 10, category)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ClassLessonsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClassLessonsEntity classLessonsEntity) {
                        view.showLoadClassLessons(classLessonsEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reuses the completion path, so the view gets
                        // loadClassLessonsComplete but neither the error nor an entity.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadClassLessonsComplete();
                    }
                });
    }
}

/*
 * Loads a ClassCategoryEntity2 through ApiService's loadClassCategory_v2 and shows it in the view,
 * then calls the completion method. The reply and any error are both logged at debug level before
 * the view is notified. Work is subscribed on io and observed on the Android main thread.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ClassLessonCategoryPresenter implements ClassLessonCategoryContract.Presenter {

    private ApiService apiService;
    private ClassLessonCategoryContract.View view;

    @Inject
    public ClassLessonCategoryPresenter(ApiService apiService, ClassLessonCategoryContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadClassLessonCategory(String classCateId, int position) {
        // classCateId and position are forwarded unchanged to loadClassCategory_v2.
        apiService.loadClassCategory_v2(classCateId, position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ClassCategoryEntity2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClassCategoryEntity2 classLessonCategory1) {
                        // Logs the reply's message followed directly by its code, with no
                        // separator.
                        LogUtils.d("加载班级列表1:" + classLessonCategory1.getMsg() + classLessonCategory1.getCode());
                        view.showClassLessonCategory(classLessonCategory1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the localized error message, then gives the view the same
                        // completion call as on success.
                        LogUtils.d("加载班级列表2:" + e.getLocalizedMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadClassLessonCategoryComplete();
                    }
                });
    }
}

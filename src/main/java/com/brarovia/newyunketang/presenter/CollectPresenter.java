/*
 * Loads one page of collected lessons through ApiService on an IO thread and reports to the View
 * on the Android main thread. Each emitted RecordLessonEntity goes to showLoadCollect. The
 * sequence ends with loadCollectComplete whether it finished or failed.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CollectPresenter implements CollectContract.Presenter {
    private CollectContract.View view;
    private ApiService apiService;

    @Inject
    public CollectPresenter(CollectContract.View view, ApiService apiService){
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadCollect(int page) {
        // Only the page number is sent; unlike the class-lesson and coupon loads, no fixed extra
        // argument is added.
        apiService.loadCollect(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecordLessonEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecordLessonEntity recordLessonEntity) {
                        view.showLoadCollect(recordLessonEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure reuses onComplete, so the callbacks alone do not let the view
                        // tell an error from a finished load.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadCollectComplete();
                    }
                });
    }
}

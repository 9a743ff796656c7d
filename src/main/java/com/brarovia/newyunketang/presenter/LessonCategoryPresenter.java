/*
 * Fetches category information for one catetoryId on io and passes it to the view on the main
 * thread. On success the view gets showLoadLessonCategory and then loadLessonCategoryComplete. On
 * failure the data call is skipped and only completion is signalled, with the error discarded.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LessonCategoryPresenter implements LessonCategoryContract.Presenter {

    private LessonCategoryContract.View view;
    private ApiService apiService;

    @Inject
    public LessonCategoryPresenter(LessonCategoryContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadLessonCategory(long catetoryId) {
        // The first argument is fixed at 1 for every request; only catetoryId varies between
        // calls.
        apiService.loadLessonCategoryInfo(1,catetoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LessonCategoryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LessonCategoryEntity data) {
                        view.showLoadLessonCategory(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Routing the error through onComplete gives a single exit path, so the
                        // view ends the request the same way on success and failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadLessonCategoryComplete();
                    }
                });
    }
}

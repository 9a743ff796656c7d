/*
 * Loads lesson categories through ApiService on an IO thread and adds an extra category at the
 * front of a successful reply. The entity then goes to the View on the Android main thread.
 * Completion and failure both end in loadDiscoverLessonCategoryComplete, and failures are also
 * logged.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class DiscoverLessonCategoryPresenter implements DiscoverLessonCategoryContract.Presenter {

    private DiscoverLessonCategoryContract.View view;
    private ApiService apiService;

    @Inject
    public DiscoverLessonCategoryPresenter(DiscoverLessonCategoryContract.View view, ApiService apiService){
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadDiscoverLessonCategory() {
        // The argument is always 1; the method takes no parameters, so callers cannot change it.
        apiService.loadDiscoverLessonCategory(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecordLessonEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecordLessonEntity recordLessonEntity) {
                        // Prepend an "all courses" category with id 0
                        if (recordLessonEntity.getCode() == 0){
                            // Only a reply with code 0 is changed; any other code reaches the view
                            // untouched. The category list must be non-null and mutable, since
                            // add(0, …) inserts in place: a three-item list becomes four items
                            // with the new entry first.
                            List<RecordLessonEntity.RecordLessonDto.CateInfo> cateList =
                                    recordLessonEntity.getData().getCate();
                            RecordLessonEntity.RecordLessonDto.CateInfo cateInfo = new RecordLessonEntity.RecordLessonDto.CateInfo();
                            cateInfo.setTitle("全部课程");
                            // Id 0 marks the added entry; title and id are the only fields set on
                            // it.
                            cateInfo.setZy_video_category_id(0);
                            cateList.add(0, cateInfo);
                        }
                        // Runs for every reply, whatever its code.
                        view.ShowLoadDiscoverLessonCategory(recordLessonEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is notified first, then the error message is logged under the
                        // "NewGetAllVideo:" prefix.
                        onComplete();
                        LogUtils.e("NewGetAllVideo:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.loadDiscoverLessonCategoryComplete();
                    }
                });
    }
}

/*
 * Loads a course's lesson catalog, stores successful responses in the disk cache, and hands every
 * response to the injected view on the main thread. The view's completion callback follows both
 * success and failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.utils.CacheDiskUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoadLessonCatalogPresenter implements LoadLessonCatalogContract.Presenter {
    private LoadLessonCatalogContract.View view;
    private ApiService apiService;

    @Inject
    public LoadLessonCatalogPresenter(LoadLessonCatalogContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


    /**
     * 获取课程目录
     */
    @Override
    public void loadLessonCatalog(int courseId, String token) {
        // The key is the course id followed by a fixed request path, so course 12 gives a key
        // starting "12index.php" and each course has its own entry.
        final String key =courseId+"index.php?app=api&mod=Video&act=getCourseVideo";
        // observeOn sits before subscribeOn here, but RxJava applies subscribeOn to the upstream
        // wherever it is placed. The call still runs on io, and the callbacks still reach the main
        // thread.
        apiService.loadLessonCatalog(courseId, token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<LessonCatalogEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LessonCatalogEntity lessonCatalogEntity) {
                if (lessonCatalogEntity.getCode() == 0) {
                    // Only code 0 responses are cached, for 24*60*60 = 86400 in the cache's time
                    // unit. Other codes still reach the view but are not stored.
                    CacheDiskUtils.getInstance().put(key,lessonCatalogEntity,24*60*60);
                }

                view.showLoadLessonCatalog(lessonCatalogEntity);
            }

            @Override
            public void onError(Throwable e) {
                onComplete();
            }

            @Override
            public void onComplete() {
                view.loadLessonCatalogComplete();
            }
        });
    }
}

/*
 * Loads one page of online videos, keeps successful responses in the disk cache and forwards every
 * received response to the view. The network call runs on the IO scheduler with callbacks on the
 * main thread. Errors fall through to the same completion callback as success and are then logged.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.OnLineVideoEntity;
import com.brarovia.newyunketang.utils.CacheDiskUtils;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OnLineVideoPresenter implements OnLineVideoContract.Presenter {

    private OnLineVideoContract.View view;
    private ApiService apiService;

    @Inject
    public OnLineVideoPresenter(OnLineVideoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadOnlineVideo(int page) {
        // The cache key is the page number placed in front of the request path, so each page gets
        // its own entry; page 2 gives a key starting with "2index.php".
        final String key = page + "index.php?app=api&mod=Video&act=videoList";
        apiService.loadOnlineVideo(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OnLineVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OnLineVideoEntity entity) {
                        // cache successful responses for one day
                        if (entity.getCode() == 0L) {
                            CacheDiskUtils.getInstance().put(key, entity, 86400);
                        }
                        // The view is called whether or not the response was cached, so a response
                        // whose code is not 0 still reaches it and the view has to inspect the
                        // code itself.
                        view.showLoadOnlineVideo(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Completion is signalled to the view before the error is logged, so the
                        // view leaves its loading state even on a network failure.
                        onComplete();
                        LogUtils.d("拉取在线课程错误" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.loadOnLineVideoComplete();
                    }
                });
    }
}

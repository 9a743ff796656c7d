/*
 * Fetches the recommended-live data through ApiService and hands it to the injected view. The
 * request subscribes on the RxJava io scheduler and delivers on the Android main thread, so both
 * view callbacks run on the UI thread. A successful response calls showRecommendLive for each
 * emitted entity and then loadRecommendLiveComplete. A failure skips the data callback but still
 * ends with loadRecommendLiveComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RecommendLivePresenter implements RecommendLiveContract.Presenter {

    private RecommendLiveContract.View view;
    private ApiService apiService;

    @Inject
    public RecommendLivePresenter(RecommendLiveContract.View view,ApiService apiService){
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadRecommendLive() {
            apiService.loadRecommendLive().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RecommendLiveEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RecommendLiveEntity value) {
                                view.showRecommendLive(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors go through onComplete first so the view ends its loading
                            // state the same way as on success. The localized message is logged
                            // only after that, and the Throwable itself never reaches the view.
                            onComplete();
                            LogUtils.e("拉取推荐异常"+ e.getLocalizedMessage());
                        }

                        @Override
                        public void onComplete() {
                            view.loadRecommendLiveComplete();
                        }
                    });
    }

}

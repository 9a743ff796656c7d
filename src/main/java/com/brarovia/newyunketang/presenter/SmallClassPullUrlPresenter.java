/*
 * Implements the LivePullUrlContract presenter for small classes: loads a live pull URL by id and
 * token, tags the returned data with that id, and passes it to the view on the main thread,
 * finishing with loadLivePullUrlComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SmallClassPullUrlPresenter implements LivePullUrlContract.Presenter {
    private LivePullUrlContract.View view;
    private ApiService apiService;
    @Inject
    public SmallClassPullUrlPresenter(LivePullUrlContract.View view, ApiService apiService){
        this.view = view;
        this.apiService = apiService;
    }
    @Override
    public void loadLivePullUrl(int id, String token) {
        // The id parameter is captured by the anonymous observer, so it must stay effectively
        // final within this method.
        apiService.loadSmallClassLiveUrl(id,token,1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivePullUrlEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LivePullUrlEntity livePullUrlEntity) {
                        // The id is copied onto the data only when data is present; with null data
                        // the entity still reaches the view, untagged.
                        if (livePullUrlEntity.getData()!=null) {
                            livePullUrlEntity.getData().setLiveId(id);
                        }
                        view.showLivePullUrl(livePullUrlEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure ends with the same completion callback as success; the error is
                        // only logged.
                        onComplete();
                        LogUtils.d("showLivePullUrl"+e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.loadLivePullUrlComplete();
                    }
                });
    }
}

/*
 * Requests a share URL for one lesson and sends the resulting ShareUrlEntity to the view, then
 * calls loadShareUrlComplete once the stream ends or fails.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.ShareUrlEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ShareUrlPresenter implements ShareUrlContract.Presenter {
    private ShareUrlContract.View view;
    private ApiService apiService;
    @Inject
    public ShareUrlPresenter(ShareUrlContract.View view, ApiService apiService){
        this.view = view;
        this.apiService =apiService;
    }
    @Override
    public void loadShareUrl(LessonType type,int id) {
        // The request key is type.getLessonType() rather than the enum ordinal, so the value sent
        // depends on that accessor; a null type fails here before subscribing.
        apiService.loadShareUrl(type.getLessonType(),id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ShareUrlEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ShareUrlEntity shareUrlEntity) {
                        view.showLoadShareUrl(shareUrlEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request produces no showLoadShareUrl call, only the completion
                        // callback, so the view must not expect an entity after completion.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadShareUrlComplete();
                    }
                });
    }
}

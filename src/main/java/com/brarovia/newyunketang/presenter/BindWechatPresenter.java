/*
 * Binds a WeChat account through the v2 API and reports to the view on the main thread. A response
 * reaches showBindWechat and is followed by bindWechatComplete. A failure reaches bindWechatError
 * with a fixed message instead, and completion is not called, because RxJava delivers only one
 * terminal event.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BindWechatEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 描述: 绑定微信
 */
public class BindWechatPresenter implements BindWechatContract.Presenter {
    private ApiService apiService;
    private BindWechatContract.View view;

    @Inject
    public BindWechatPresenter(ApiService apiService, BindWechatContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void bindWechat(String token, String openId, String unionId) {
        // The API takes openId, unionId, token, while this method takes token first, so the
        // arguments are reordered here. subscribeOn affects the upstream subscription wherever it
        // sits in the chain, so placing observeOn first still delivers the callbacks on the main
        // thread.
        apiService.bindWechat_v2(openId, unionId, token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<BindWechatEntity>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BindWechatEntity entity) {
                    view.showBindWechat(entity);
                }

                @Override
                public void onError(Throwable e) {
                    // The Throwable is not passed on, and the view always gets this same message.
                    view.bindWechatError("绑定失败，请稍后重试");
                }

                @Override
                public void onComplete() {
                    view.bindWechatComplete();
                }
            });
    }
}

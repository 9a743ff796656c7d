/*
 * Sends a request to bind a WeChat identity to a YKT account through ApiService and reports back
 * to the view. The request runs on the io scheduler and results come back on the main thread. The
 * view gets showBindYKTAccount with the returned user, then bindYKTAccountComplete once, both on
 * success and on failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WechatBindYKTAccountPresenter implements WechatBindYKTAccountContract.Presenter {

    private WechatBindYKTAccountContract.View view;
    private ApiService apiService;

    @Inject
    public WechatBindYKTAccountPresenter(WechatBindYKTAccountContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void bindYKTAccount(String unionid, String openid, String nickname, long autoLogin, String code, String mobile, String password) {
        apiService.wechatBindYKTAccount(unionid, openid, nickname, autoLogin, code, mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        view.showBindYKTAccount(userEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Completion is signalled on failure too, so the view stops waiting even
                        // when no user arrives. The error is only logged.
                        onComplete();
                        LogUtils.d("wechatBindYKTAccount:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.bindYKTAccountComplete();
                    }
                });
    }
}

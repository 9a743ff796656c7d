/*
 * Loads banner data for the logged-in user and hands it to the injected view on the main thread.
 * The user's token secret and token are read from UserManager at call time and sent with the
 * request. The view is told of completion after success or failure, but not when no user is logged
 * in.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.utils.UserManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoadBannerPresenter implements LoadBannerContract.Presenter {
    private LoadBannerContract.View view;
    private ApiService apiService;

    @Inject
    public LoadBannerPresenter(LoadBannerContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }
    /**
     * 加载banner数据
     */
    @Override
    public void loadBanner() {

        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        // With no logged-in user the method returns before any request. Neither showLoadBanner nor
        // loadBannerComplete runs, so a waiting view gets no signal.
        if (loginUser==null) {
            return;
        }
        String oauth_token_secret = loginUser.getOauth_token_secret();
        String oauth_token = loginUser.getOauth_token();
        apiService.loadBanner(oauth_token_secret,oauth_token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BannerEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BannerEntity bannerEntity) {
                view.showLoadBanner(bannerEntity);
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the same way as a success, and its cause is dropped.
                onComplete();

            }

            @Override
            public void onComplete() {
                view.loadBannerComplete();
            }
        });

    }
}

/*
 * Fetches profile and menu data for a user token and delivers it to the view through one callback.
 * The request subscribes on the IO scheduler and results arrive on the main thread. The view
 * receives the entity on success and null on error, so profileMenusComplete serves both as the
 * result and as the end signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.ProfileMenusEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProfileMenusInfoPresenter implements ProfileMenusInfoContract.Presenter {

    private ProfileMenusInfoContract.View view;
    private ApiService apiService;

    @Inject
    public ProfileMenusInfoPresenter(ProfileMenusInfoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadProfileMenusInfo(String token) {
        apiService.loadProfileMenus_v2(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ProfileMenusEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProfileMenusEntity entity) {
                        view.profileMenusComplete(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passing null is the only error signal, so any view implementation has to
                        // handle a null entity.
                        view.profileMenusComplete(null);
                    }

                    // Nothing happens on completion because onNext has already called the view's
                    // only callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Activates a product from a code for the logged-in user. It reads the current user from
 * UserManager and sends the code, user id and the user's school id to the API on the IO scheduler.
 * On the main thread it reports the response through showActiveState, then calls
 * showActiveComplete on success or failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.utils.UserManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 描述: 激活码激活
 */
public class ActiveCodePresenter implements ActiveCodeContract.Presenter {
    private ActiveCodeContract.View view;
    private ApiService apiService;

    @Inject
    public ActiveCodePresenter(ActiveCodeContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void active(String code) {
        UserInfo userInfo = UserManager.getInstance().getLoginUser();
        // With no logged-in user nothing is sent, and the view gets no callback at all, not even
        // showActiveComplete.
        if (userInfo == null) {
            return;
        }
        // The uid is converted to a long primitive for the API call, and the school id is taken
        // from the same user record.
        apiService.activeProduct(code, userInfo.getUid().longValue(), userInfo.getAboutSchoolId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        view.showActiveState(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is not passed on; the view sees only the completion callback.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.showActiveComplete();
                    }
                });
    }
}

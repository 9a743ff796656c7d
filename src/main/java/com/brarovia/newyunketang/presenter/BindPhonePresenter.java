/*
 * Sends a phone number and auth code to the bind API on the IO scheduler and reports on the main
 * thread. The view gets showBind for each response and then bindComplete. On failure it gets only
 * bindComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 描述: 绑定手机号码
 */
public class BindPhonePresenter implements BindPhoneContract.Presenter {
    private BindPhoneContract.View view;
    private ApiService apiService;

    @Inject
    public BindPhonePresenter(BindPhoneContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void bind(String phone, String authCode) {
        // Both values go to the API as given; nothing is checked or trimmed here.
        apiService.bindPhone(phone, authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        view.showBind(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is swallowed, so bindComplete is the only signal the view gets
                        // on failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.bindComplete();
                    }
                });
    }
}

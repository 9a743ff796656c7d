/*
 * Submits a registration request, passing account, password, name, phone, code and school id
 * unchanged to ApiService.register. The request runs on the io scheduler and delivers on the
 * Android main thread. The resulting entity goes to showRegister, and the view then gets
 * showRegisterComplete. That completion call also fires when the request fails, since onError
 * delegates to onComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.RegisterEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterPresenter implements RegisterContract.Presenter{

    private RegisterContract.View view;
    private ApiService apiService;

    @Inject
    public RegisterPresenter(RegisterContract.View view,ApiService apiService){
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void register(String account, String password, String name, String phone, String code, String schoolID) {
        apiService.register(account,password,name,phone,code,schoolID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterEntity value) {
                            view.showRegister(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reaches the view only as completion, with no entity and
                        // no error details. The view must therefore not assume showRegister ran
                        // before showRegisterComplete.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.showRegisterComplete();
                    }
                });
    }
}

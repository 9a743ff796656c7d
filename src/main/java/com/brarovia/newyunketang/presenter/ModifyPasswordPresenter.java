/*
 * Sends a password change (old and new value) through ApiService on an IO thread and forwards the
 * server's BaseEntity reply to a ModifyPasswordContract.View on the main thread. The view decides
 * from that entity whether the change succeeded. loadMessage-style completion,
 * modifyPasswordComplete, is signalled after a reply and after a failure alike.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ModifyPasswordPresenter implements ModifyPasswordContract.Presenter {

    private ModifyPasswordContract.View view;
    private ApiService apiService;

    @Inject
    public ModifyPasswordPresenter(ModifyPasswordContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void modifyPassword(String oldPwd, String newPwd) {
        // The arguments are passed through unchecked. Any validation of empty or matching
        // passwords has to happen before this method is called.
        apiService.modifyPassword(oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        view.showModifyPassword(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls no onComplete after onError, so this forwards to it by
                        // hand. The view learns of a network failure only through the missing
                        // showModifyPassword call.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.modifyPasswordComplete();
                    }
                });
    }
}

/*
 * Sends a new user name through ApiService on an IO thread and passes the server's BaseEntity
 * reply to a ModifyUserNameContract.View on the main thread. The view inspects that reply to tell
 * success from rejection. modifyUserNameComplete follows both a reply and a failure, so the view
 * can always end its loading state.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ModifyUserNamePresenter implements ModifyUserNameContract.Presenter {

    private ModifyUserNameContract.View view;
    private ApiService apiService;

    @Inject
    public ModifyUserNamePresenter(ModifyUserNameContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void modifyUserName(String name) {
        // The name is forwarded as given. Trimming or empty checks are left to the caller.
        apiService.modifyUserName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity changeNameEntity) {
                        view.showModifyUserName(changeNameEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The observer calls onComplete itself because RxJava does not call it
                        // after an error. No error detail reaches the view.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.modifyUserNameComplete();
                    }
                });
    }
}

/*
 * Sends the des string to ApiService.destroyUser on an IO thread and reports to the View on the
 * Android main thread. A BaseEntity reply goes to destroyUserBack. destroyUserComplete runs
 * afterwards, or on failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DestroyUserPresenter implements DestroyUserContract.Presenter {

    private DestroyUserContract.View view;
    private ApiService apiService;

    @Inject
    public DestroyUserPresenter(DestroyUserContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void destroyUser(String des) {
        // des is passed through unchanged; null or empty text is not checked before the call.
        apiService.destroyUser(des)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        view.destroyUserBack(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure produces only destroyUserComplete without destroyUserBack, so
                        // the view sees the call end with no reply entity.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.destroyUserComplete();
                    }
                });
    }

}

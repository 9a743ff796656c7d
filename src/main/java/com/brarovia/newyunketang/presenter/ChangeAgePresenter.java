/*
 * Sends an age change through the injected ApiService and passes the outcome to the injected view.
 * The request is subscribed on the io scheduler and observed on the Android main thread. There the
 * view first gets the BaseEntity reply together with the requested age, then a completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ChangeAgePresenter implements ChangeAgeContract.Presenter {

    private ApiService apiService;
    private ChangeAgeContract.View view;

    @Inject
    public ChangeAgePresenter(ApiService apiService, ChangeAgeContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void changeAge(int age) {
        apiService.changeAge(age)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity changeAge) {
                        // Passes along the age captured from the call, so the view has the
                        // submitted value next to the reply.
                        view.showChangeAge(changeAge, age);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not reported separately: the view gets the same completion
                        // call as on success, and no Throwable.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.changeAgeComplete();
                    }
                });
    }
}

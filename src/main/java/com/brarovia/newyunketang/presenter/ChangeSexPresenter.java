/*
 * Turns a selected position into a sex code and sends it through ApiService. The view then gets
 * the reply with the original position, followed by completion. Requests are subscribed on io and
 * observed on the Android main thread.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ChangeSexPresenter implements ChangeSexContract.Presenter {

    private ApiService apiService;
    private ChangeSexContract.View view;

    @Inject
    public ChangeSexPresenter(ApiService apiService, ChangeSexContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void changeSex(int selectSexPosition) {
        int sex;
        // Maps position 0 to code 1 and position 1 to code 2. Position 2 and any other value,
        // negatives included, fall to code 0. For example, selectSexPosition 1 sends sex 2.
        switch (selectSexPosition) {
            case 0:
                sex = 1;
                break;
            case 1:
                sex = 2;
                break;

            case 2:
            default:
                sex = 0;
                break;
        }
        apiService.changeSex(sex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity changeSex) {
                        // The view receives the position that was passed in, not the mapped code
                        // that was sent.
                        view.showChangeSex(changeSex, selectSexPosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends in the same completion call as a successful one.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.changeSexComplete();
                    }
                });
    }
}

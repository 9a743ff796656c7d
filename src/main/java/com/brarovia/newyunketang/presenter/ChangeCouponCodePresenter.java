/*
 * Submits a coupon code through the injected ApiService and forwards the ChangeCouponCodeEntity
 * reply to the view, followed by a completion call. The request runs on the io scheduler and the
 * observer runs on the Android main thread.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ChangeCouponCodePresenter implements ChangeCouponCodeContract.Presenter {

    private ApiService apiService;
    private ChangeCouponCodeContract.View view;

    @Inject
    public ChangeCouponCodePresenter(ApiService apiService, ChangeCouponCodeContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }


    @Override
    public void changeCouponCode(String couponCode) {
        // observeOn comes before subscribeOn here. In RxJava the position of subscribeOn does not
        // change where the source is subscribed, so the request still runs on io and callbacks
        // still arrive on the main thread.
        apiService.changeCoupon(couponCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ChangeCouponCodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChangeCouponCodeEntity changeCouponCode) {
                        view.showChangeCouponCode(changeCouponCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view gets only changeCouponCodeComplete, exactly as after a
                        // successful reply.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.changeCouponCodeComplete();
                    }
                });
    }
}

/*
 * Requests coupons for a status and a page through ApiService on an IO thread and delivers to the
 * View on the Android main thread. showCoupons receives each result, then loadCouponsComplete runs
 * on a normal end or on failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.CouponEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CouponPresenter implements CouponContract.Presenter {

    private ApiService apiService;
    private CouponContract.View view;

    @Inject
    public CouponPresenter(ApiService apiService, CouponContract.View view){
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadCoupons(int status, int page) {
        // The service receives status, a fixed 10, then page. This differs from the method's own
        // (status, page) order, so arguments must not be matched by position. subscribeOn still
        // moves the request to IO even though it is written after observeOn.
        apiService.loadCoupons(status, 10, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CouponEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CouponEntity couponEntity) {
                        view.showCoupons(couponEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view only gets the completion callback.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadCouponsComplete();
                    }
                });
    }
}

/*
 * Loads the orders for one status and page, ten per page, and reports them to the view. The
 * request runs on the IO scheduler and the callbacks come on the main thread. Success goes to
 * showLoadOrders, and both the success path and the failure path end in loadOrdersComplete
 * followed by a log line.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OrderStatusPresenter implements OrderStatusContract.Presenter {

    private ApiService apiService;
    private OrderStatusContract.View view;

    @Inject
    public OrderStatusPresenter(ApiService apiService, OrderStatusContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadOrders(int status, int page) {
        // The third argument fixes the page size at 10, the same size the lesson list uses.
        apiService.loadStatusOrder(status, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderStatusEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderStatusEntity entity) {
                        view.showLoadOrders(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling onComplete first lets the view leave its loading state before
                        // the error message is logged. It also means the completion log line is
                        // written on failures.
                        onComplete();
                        LogUtils.e("订单错误" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.loadOrdersComplete();
                        LogUtils.i("订单结束");
                    }
                });
    }
}

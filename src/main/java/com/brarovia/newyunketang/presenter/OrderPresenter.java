/*
 * Drives the order screen with two independent requests through ApiService: loading a page of
 * orders and cancelling an order. Each request subscribes on the IO scheduler and delivers to the
 * main thread, and passes the server entity to the matching show method. Both success and failure
 * turn into the matching complete callback, so the view can stop its progress indicator either
 * way. The two requests share only the view and the service, and nothing here stops both from
 * being in flight at once.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OrderPresenter implements OrderContract.Presenter {

    private OrderContract.View view;
    private ApiService apiService;

    @Inject
    public OrderPresenter(OrderContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadOrder(int page) {
        // Only the page number goes to the service; unlike the status-filtered order list, no page
        // size is sent.
        apiService.loadOrder(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<OrderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderEntity entity) {
                        view.showLoadOrder(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not shown to the view; they only end the load through
                        // loadOrderComplete.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadOrderComplete();
                    }
                });
    }

    @Override
    public void cancelOrder(String mtype, String id) {
        // mtype and id go to the service unchanged. The response is a BaseEntity, so the view
        // judges whether the cancel worked from its contents.
        apiService.cancelOrder(mtype, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        view.showCancelOrder(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with loading, a failed cancel reaches the view only as
                        // cancelOrderComplete, with no showCancelOrder call before it.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.cancelOrderComplete();
                    }
                });
    }
}

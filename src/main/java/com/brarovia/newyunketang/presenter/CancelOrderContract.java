/*
 * Pairs a request that cancels an order by id with the view callbacks for the response and the
 * request's end.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface CancelOrderContract {
    interface View {
        void showCancelOrder(BaseEntity entity);
        void cancelOrderComplete();
    }

    interface Presenter {
        void cancelOrder(int oid);
    }
}

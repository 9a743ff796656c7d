/*
 * Defines loading a page of orders filtered by an order status code, plus the view callbacks for
 * the returned data and for the end of the load.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.OrderStatusEntity;

/**
 * 订单状态接口
 */

public interface OrderStatusContract {
    interface Presenter {
        /**
         * @param status 订单状态
         * @param page   页码
         */
        void loadOrders(int status, int page);
    }

    interface View {
        void showLoadOrders(OrderStatusEntity entity);

        void loadOrdersComplete();
    }
}

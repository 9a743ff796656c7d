/*
 * Declares the order screen's two presenter actions, paging through orders and cancelling one,
 * together with the view callbacks each action drives: a data callback followed by a completion
 * callback.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;

/**
 * 订单接口
 */

public interface OrderContract {
    interface Presenter {
        /**
         * 获取订单
         *
         * @param page 页码
         */
        void loadOrder(int page);

        void cancelOrder(String mtype, String id);
    }

    interface View {
        void showLoadOrder(OrderEntity entity);

        void loadOrderComplete();

        void showCancelOrder(BaseEntity baseEntity);

        void cancelOrderComplete();
    }
}

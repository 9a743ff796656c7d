/*
 * Pairs a presenter request that activates a product by code with the view callbacks for the
 * response and for the request's end.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

/**
 * 描述: 激活码激活
 */
public interface ActiveCodeContract {
    interface View {
        void showActiveState(BaseEntity entity);
        void showActiveComplete();
    }

    interface Presenter {
        void active(String code);
    }
}

/*
 * Pairs a coupon list request by status and page with view callbacks for the loaded CouponEntity
 * and for completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.CouponEntity;

public interface CouponContract {
    interface View{
        void showCoupons(CouponEntity entity);
        void loadCouponsComplete();
    }

    interface Presenter{
        void loadCoupons(int status, int page);
    }
}

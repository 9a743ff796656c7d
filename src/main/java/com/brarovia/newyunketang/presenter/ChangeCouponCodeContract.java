/*
 * Pairs a presenter that submits a coupon code string with a view given the ChangeCouponCodeEntity
 * reply and a completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;

public interface ChangeCouponCodeContract {
    interface View {
        void showChangeCouponCode(ChangeCouponCodeEntity changeCouponCode);

        void changeCouponCodeComplete();
    }

    interface Presenter {
        void changeCouponCode(String couponCode);
    }
}

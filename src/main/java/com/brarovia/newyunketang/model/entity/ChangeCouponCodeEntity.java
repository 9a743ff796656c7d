/*
 * Reply with a primitive boolean payload, which stays false unless the parser sets it.
 */
package com.brarovia.newyunketang.model.entity;

/**
 * Redeeming a coupon code: data is true when the coupon was added to the account.
 */
public class ChangeCouponCodeEntity extends BaseEntity {

    private boolean data;

    public boolean isData() {
        return data;
    }
}

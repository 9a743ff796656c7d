/*
 * Pairs a presenter that checks VIP status from a phone and password with a view given a
 * VIPEntity.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VIPEntity;

public interface CheckVIPContract {
    interface View {
        void showCheckVIP(VIPEntity vip);

        void checkVIPComplete();
    }

    interface Presenter {
        void checkVIP(String phone, String password);
    }
}

/*
 * Binds CouponContract.View to the object given at construction; each injection gets that object
 * back as is.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CouponContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CouponModule {
    private CouponContract.View view;

    @Provides
    public CouponContract.View getView() {
        return view;
    }

    public CouponModule(CouponContract.View view) {
        this.view = view;
    }
}

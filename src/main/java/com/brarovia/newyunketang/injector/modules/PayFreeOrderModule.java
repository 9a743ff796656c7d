/*
 * Carries the PayFreeOrderContract.View from its constructor into the Dagger graph through
 * getView, which returns the stored field without any check.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.PayFreeOrderContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PayFreeOrderModule {
    private PayFreeOrderContract.View view;
    @Provides
    public PayFreeOrderContract.View getView (){
        return view;
    }
    public PayFreeOrderModule(PayFreeOrderContract.View view) {
        this.view = view;
    }
}

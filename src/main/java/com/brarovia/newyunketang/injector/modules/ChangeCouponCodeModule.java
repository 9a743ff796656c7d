/*
 * Dagger module that holds the ChangeCouponCodeContract.View passed in and provides that instance
 * to the graph of any component that includes it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ChangeCouponCodeContract;

import dagger.Provides;

@dagger.Module
public class ChangeCouponCodeModule {
    private ChangeCouponCodeContract.View view;

    /**
     * There is no no-arg constructor, so a component builder must receive this module with its
     * view.
     */
    public ChangeCouponCodeModule(ChangeCouponCodeContract.View view) {
        this.view = view;
    }

    @Provides
    public ChangeCouponCodeContract.View getView() {
        return view;
    }
}

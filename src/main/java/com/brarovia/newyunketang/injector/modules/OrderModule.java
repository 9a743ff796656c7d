/*
 * Provides to Dagger the OrderContract.View given at construction; getView returns that stored
 * reference unchanged, even when it is null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.OrderContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderModule {

    private OrderContract.View view;

    @Provides
    public OrderContract.View getView(){
        return view;
    }

    public OrderModule(OrderContract.View view) {
        this.view = view;
    }
}

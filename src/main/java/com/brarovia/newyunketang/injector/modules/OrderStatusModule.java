/*
 * Keeps the OrderStatusContract.View passed to its constructor and returns it from the @Provides
 * method, which binds that view into the Dagger graph.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.OrderStatusContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderStatusModule {

    private OrderStatusContract.View view;

    @Provides
    public OrderStatusContract.View getView(){
        return view;
    }

    public OrderStatusModule(OrderStatusContract.View view) {
        this.view = view;
    }
}

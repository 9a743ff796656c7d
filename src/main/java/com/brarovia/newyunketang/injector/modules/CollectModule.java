/*
 * Stores the CollectContract.View passed in and returns it from its single @Provides method, the
 * same reference on every call.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CollectContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CollectModule {
    private CollectContract.View view;

    @Provides
    public CollectContract.View getView() {
        return view;
    }

    public CollectModule(CollectContract.View view) {
        this.view = view;
    }
}

/*
 * Dagger module that supplies the SuperCustomInfoContract.View given to its constructor to the
 * component's injections.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SuperCustomInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SuperCustomModule {
    private SuperCustomInfoContract.View view;

    /**
     * Returns the stored view unchanged on every call.
     */
    @Provides
    public SuperCustomInfoContract.View getView() {
        return view;
    }

    public SuperCustomModule(SuperCustomInfoContract.View view) {
        this.view = view;
    }
}

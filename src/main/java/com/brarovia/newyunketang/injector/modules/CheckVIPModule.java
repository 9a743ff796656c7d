/*
 * Hands out the CheckVIPContract.View given to its constructor; every injection returns that one
 * stored object, never a new one.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CheckVIPContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckVIPModule {
    private CheckVIPContract.View view;

    @Provides
    public CheckVIPContract.View getView() {
        return view;
    }

    public CheckVIPModule(CheckVIPContract.View view) {
        this.view = view;
    }
}

/*
 * Holds the DistributeInfoContract.View handed to its constructor and gives it out through
 * getView, the same object on every request.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.DistributeInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DistributeInfoModule {
    private DistributeInfoContract.View view;

    @Provides
    public DistributeInfoContract.View getView() {
        return view;
    }

    public DistributeInfoModule(DistributeInfoContract.View view) {
        this.view = view;
    }
}

/*
 * Holds the DestroyUserContract.View given to its constructor and provides that reference, so
 * whatever receives it calls back into that same object.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.DestroyUserContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DestroyUserModule {
    private DestroyUserContract.View view;

    @Provides
    public DestroyUserContract.View getView() {
        return view;
    }

    public DestroyUserModule(DestroyUserContract.View view) {
        this.view = view;
    }
}

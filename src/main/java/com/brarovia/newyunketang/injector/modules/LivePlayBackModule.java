/*
 * Returns the LivePlayBackContract.View passed in at construction on every getView call, so all
 * dependents share that one instance.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LivePlayBackContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LivePlayBackModule {
    private LivePlayBackContract.View view;

    @Provides
    public LivePlayBackContract.View getView() {
        return view;
    }

    /**
     * Stores the argument as given; nothing here checks it for null.
     */
    public LivePlayBackModule(LivePlayBackContract.View view) {
        this.view = view;
    }
}

/*
 * Binds LivePullUrlContract.View to the instance given at construction; every request returns that
 * same instance.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LivePullUrlContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LivePullUrlModule {
    private LivePullUrlContract.View view;

    @Provides
    public LivePullUrlContract.View getView() {
        return view;
    }

    /**
     * Null is accepted; LivePullUrlModule_GetViewFactory.getView is where it fails.
     */
    public LivePullUrlModule(LivePullUrlContract.View view) {
        this.view = view;
    }
}

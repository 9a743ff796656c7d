/*
 * Provides the LoadReplayUrlContract.View given to its constructor to Dagger; getView returns that
 * stored reference unchanged, even when it is null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LoadReplayUrlContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ReplayUrlModule {
    private LoadReplayUrlContract.View view;

    @Provides
    public LoadReplayUrlContract.View getView() {
        return view;
    }

    public ReplayUrlModule(LoadReplayUrlContract.View view) {
        this.view = view;
    }
}

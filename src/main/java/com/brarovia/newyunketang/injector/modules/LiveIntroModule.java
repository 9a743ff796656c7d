/*
 * Holds the LiveIntroContract.View given at construction and returns it for every request the
 * graph makes.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LiveIntroContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveIntroModule {
    private LiveIntroContract.View view;

    @Provides
    public LiveIntroContract.View getView() {
        return view;
    }

    /**
     * A null view is not checked here; LiveIntroModule_GetViewFactory throws when it reads it.
     */
    public LiveIntroModule(LiveIntroContract.View view) {
        this.view = view;
    }
}

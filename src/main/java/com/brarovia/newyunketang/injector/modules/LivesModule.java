/*
 * Returns the LivesContract.View given at construction for every request, so there is one shared
 * instance.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LivesContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LivesModule {
    private LivesContract.View view;

    @Provides
    public LivesContract.View getView() {
        return view;
    }

    /**
     * Null passes here and fails in LivesModule_GetViewFactory.getView.
     */
    public LivesModule(LivesContract.View view) {
        this.view = view;
    }
}

/*
 * Keeps a LiveVideoContract.View from its constructor and hands that same object to every
 * dependent.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LiveVideoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveVideoModule {
    private LiveVideoContract.View view;

    @Provides
    public LiveVideoContract.View getView() {
        return view;
    }

    /**
     * There is no null check here; the factory rejects a null view.
     */
    public LiveVideoModule(LiveVideoContract.View view) {
        this.view = view;
    }
}

/*
 * Keeps one FeedBackContract.View from its constructor and returns it unchanged from the @Provides
 * method for each injection.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.FeedBackContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackModule {
    private FeedBackContract.View view;

    @Provides
    public FeedBackContract.View getView() {
        return view;
    }

    public FeedBackModule(FeedBackContract.View view) {
        this.view = view;
    }
}

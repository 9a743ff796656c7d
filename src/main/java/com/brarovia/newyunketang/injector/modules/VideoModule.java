/*
 * Dagger module that offers the VideoContract.View passed to its constructor as the binding for
 * that type; getView returns the stored reference as is.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.VideoContract;

import dagger.Provides;

@dagger.Module
public class VideoModule {
    private VideoContract.View view;
    @Provides
    public VideoContract.View getView() {
        return view;
    }

    public VideoModule(VideoContract.View view) {
        this.view = view;
    }
}

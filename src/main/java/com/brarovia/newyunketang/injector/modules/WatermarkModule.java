/*
 * Dagger module that binds WatermarkContract.View to the instance passed to its constructor, so a
 * component built with it injects that same view object.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.WatermarkContract;

import dagger.Provides;

@dagger.Module
public class WatermarkModule {
    private WatermarkContract.View view;
    @Provides
    public WatermarkContract.View getView() {
        return view;
    }

    public WatermarkModule(WatermarkContract.View view) {
        this.view = view;
    }
}

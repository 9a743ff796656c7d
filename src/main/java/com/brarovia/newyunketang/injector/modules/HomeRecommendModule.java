/*
 * Holds the HomeRecommendContract.View passed to it and provides it through getView, one reference
 * shared by all injections made with this module.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.HomeRecommendContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeRecommendModule {
    private HomeRecommendContract.View view;

    @Provides
    public HomeRecommendContract.View getView() {
        return view;
    }

    public HomeRecommendModule(HomeRecommendContract.View view) {
        this.view = view;
    }
}

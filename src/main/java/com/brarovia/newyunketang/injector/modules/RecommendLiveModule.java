/*
 * Puts the RecommendLiveContract.View passed to its constructor into the Dagger graph; getView
 * returns that same stored reference each time.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.RecommendLiveContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendLiveModule {

    private RecommendLiveContract.View view;

    @Provides
    public RecommendLiveContract.View getView(){
        return view;
    }

    public RecommendLiveModule(RecommendLiveContract.View view) {
        this.view = view;
    }
}

/*
 * Stores a LoadBannerContract.View from the constructor and returns that same reference for every
 * getView call.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LoadBannerContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadBannerModule {
    private LoadBannerContract.View view;

    @Provides
    public LoadBannerContract.View getView() {
        return view;
    }

    /**
     * The argument is not checked; a null view fails only when LoadBannerModule_GetViewFactory
     * requests it.
     */
    public LoadBannerModule(LoadBannerContract.View view) {
        this.view = view;
    }
}

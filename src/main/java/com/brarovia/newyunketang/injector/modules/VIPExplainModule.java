/*
 * Dagger module that supplies the VIPExplainContract.View passed to its constructor wherever the
 * component injects it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.VIPExplainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VIPExplainModule {
    private VIPExplainContract.View view;

    /**
     * Returns the same stored view every time.
     */
    @Provides
    public VIPExplainContract.View getView() {
        return view;
    }

    public VIPExplainModule(VIPExplainContract.View view) {
        this.view = view;
    }
}

/*
 * Binds HighCustomContract.View to the object passed in, providing the same stored reference each
 * time it is requested.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.HighCustomContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HighCustomModule {
    private HighCustomContract.View view;

    @Provides
    public HighCustomContract.View getView() {
        return view;
    }

    public HighCustomModule(HighCustomContract.View view) {
        this.view = view;
    }
}

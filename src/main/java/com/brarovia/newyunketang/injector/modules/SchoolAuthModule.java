/*
 * Keeps a SchoolAuthContract.View from the constructor and returns that same instance for every
 * request in the graph.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SchoolAuthContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SchoolAuthModule {
    private SchoolAuthContract.View view;

    @Provides
    public SchoolAuthContract.View getView() {
        return view;
    }

    /**
     * The argument is not checked; SchoolAuthModule_GetViewFactory rejects null when it requests
     * it.
     */
    public SchoolAuthModule(SchoolAuthContract.View view) {
        this.view = view;
    }
}

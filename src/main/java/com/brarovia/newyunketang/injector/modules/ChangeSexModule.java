/*
 * Dagger module that stores a ChangeSexContract.View and provides it to the graph of any component
 * that includes this module.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ChangeSexContract;

import dagger.Provides;

@dagger.Module
public class ChangeSexModule {
    private ChangeSexContract.View view;

    @Provides
    public ChangeSexContract.View getView() {
        return view;
    }

    /**
     * With no no-arg constructor, callers must supply this module themselves.
     */
    public ChangeSexModule(ChangeSexContract.View view) {
        this.view = view;
    }
}

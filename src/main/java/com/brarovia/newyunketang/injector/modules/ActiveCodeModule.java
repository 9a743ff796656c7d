/*
 * Dagger module that holds the ActiveCodeContract.View passed in and provides it to the graph of
 * any component that includes the module.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ActiveCodeContract;

import dagger.Provides;

@dagger.Module
public class ActiveCodeModule {
    private ActiveCodeContract.View view;

    @Provides
    public ActiveCodeContract.View getView() {
        return view;
    }

    /**
     * With no no-arg constructor, callers must build and supply this module with its view.
     */
    public ActiveCodeModule(ActiveCodeContract.View view) {
        this.view = view;
    }
}

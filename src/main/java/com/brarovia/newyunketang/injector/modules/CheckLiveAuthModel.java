/*
 * Dagger module that stores the CheckLiveAuthContract.View passed to its constructor and provides
 * it wherever the graph needs that View type.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CheckLiveAuthContract;

import dagger.Provides;

@dagger.Module
public class CheckLiveAuthModel {
    private CheckLiveAuthContract.View view;

    /**
     * With no no-arg constructor, a component builder must receive an instance.
     */
    public CheckLiveAuthModel(CheckLiveAuthContract.View view) {
        this.view = view;
    }

    @Provides
    public CheckLiveAuthContract.View getView() {
        return view;
    }
}

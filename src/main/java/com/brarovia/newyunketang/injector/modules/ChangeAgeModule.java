/*
 * Dagger module that stores a ChangeAgeContract.View and provides it wherever the graph asks for
 * that View type.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ChangeAgeContract;

import dagger.Provides;

@dagger.Module
public class ChangeAgeModule {
    private ChangeAgeContract.View view;

    @Provides
    public ChangeAgeContract.View getView() {
        return view;
    }

    /**
     * With no default constructor, this module must be supplied explicitly.
     */
    public ChangeAgeModule(ChangeAgeContract.View view) {
        this.view = view;
    }
}

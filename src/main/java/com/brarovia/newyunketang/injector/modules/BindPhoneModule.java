/*
 * Dagger module that stores the BindPhoneContract.View passed in and provides that same instance
 * whenever the graph needs the View type.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.BindPhoneContract;

import dagger.Provides;

@dagger.Module
public class BindPhoneModule {
    private BindPhoneContract.View view;

    /**
     * There is no default constructor, so the view must be passed in explicitly.
     */
    public BindPhoneModule(BindPhoneContract.View view) {
        this.view = view;
    }

    @Provides
    public BindPhoneContract.View getView() {
        return view;
    }
}

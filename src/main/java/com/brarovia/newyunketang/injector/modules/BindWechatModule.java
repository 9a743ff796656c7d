/*
 * Dagger module that keeps the BindWechatContract.View passed in and provides that instance to the
 * graph of any component that includes it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.BindWechatContract;

import dagger.Provides;

@dagger.Module
public class BindWechatModule {
    private BindWechatContract.View view;

    @Provides
    public BindWechatContract.View getView() {
        return view;
    }

    /**
     * With no no-arg constructor, callers must supply this module and its view.
     */
    public BindWechatModule(BindWechatContract.View view) {
        this.view = view;
    }
}

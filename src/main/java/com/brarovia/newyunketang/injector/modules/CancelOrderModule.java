/*
 * Dagger module that holds the CancelOrderContract.View given to its constructor and provides it
 * to the graph of any component that includes it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CancelOrderContract;

import dagger.Provides;

@dagger.Module
public class CancelOrderModule {
    private CancelOrderContract.View view;

    @Provides
    public CancelOrderContract.View getView() {
        return view;
    }

    /**
     * There is no no-arg constructor, so the module must be passed to the builder.
     */
    public CancelOrderModule(CancelOrderContract.View view) {
        this.view = view;
    }
}

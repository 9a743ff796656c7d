/*
 * Plain holder that stores a BuyFreeLiveContract.View and returns it. It has no @dagger.Module or
 * @Provides, so it adds no binding to any graph.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.BuyFreeLiveContract;

/**
 * Use of this class draws a compiler deprecation warning.
 */
@Deprecated
public class BuyFreeLiveModel {
    private BuyFreeLiveContract.View view;

    public BuyFreeLiveContract.View getView() {
        return view;
    }

    public BuyFreeLiveModel(BuyFreeLiveContract.View view) {
        this.view = view;
    }
}

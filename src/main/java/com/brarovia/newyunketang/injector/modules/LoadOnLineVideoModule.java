/*
 * LoadOnLineVideoModule binds OnLineVideoContract.View to the instance passed in, returning that
 * same object on every request.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.OnLineVideoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadOnLineVideoModule {
    private OnLineVideoContract.View view;

    @Provides
    public OnLineVideoContract.View getView() {
        return view;
    }

    /**
     * Null is not rejected here; LoadOnLineVideoModule_GetViewFactory.getView rejects it.
     */
    public LoadOnLineVideoModule(OnLineVideoContract.View view) {
        this.view = view;
    }
}

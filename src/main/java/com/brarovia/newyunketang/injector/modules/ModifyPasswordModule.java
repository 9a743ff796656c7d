/*
 * Stores the ModifyPasswordContract.View passed in and returns that same reference on every
 * getView call.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ModifyPasswordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyPasswordModule {
    private ModifyPasswordContract.View view;

    @Provides
    public ModifyPasswordContract.View getView() {
        return view;
    }

    /**
     * There is no null check here; ModifyPasswordModule_GetViewFactory rejects a null view when it
     * reads it.
     */
    public ModifyPasswordModule(ModifyPasswordContract.View view) {
        this.view = view;
    }
}

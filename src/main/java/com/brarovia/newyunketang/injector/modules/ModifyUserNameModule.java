/*
 * Returns the ModifyUserNameContract.View given at construction for every request, so all
 * dependents share that one instance.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ModifyUserNameContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyUserNameModule {
    private ModifyUserNameContract.View view;

    @Provides
    public ModifyUserNameContract.View getView() {
        return view;
    }

    /**
     * Stores the argument unchanged; nothing here checks it for null.
     */
    public ModifyUserNameModule(ModifyUserNameContract.View view) {
        this.view = view;
    }
}

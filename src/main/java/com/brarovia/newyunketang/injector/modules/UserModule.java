/*
 * Dagger module that supplies the GetUserInfoContract.View given to its constructor to the
 * component's injections.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.GetUserInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {
    private GetUserInfoContract.View view;

    /**
     * Returns the stored view unchanged.
     */
    @Provides
    public GetUserInfoContract.View getView() {
        return view;
    }

    public UserModule(GetUserInfoContract.View view) {
        this.view = view;
    }
}

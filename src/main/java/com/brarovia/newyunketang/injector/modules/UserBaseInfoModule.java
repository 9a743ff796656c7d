/*
 * Dagger module that supplies the UserBaseInfoContract.View passed to its constructor wherever the
 * component injects that view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.UserBaseInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserBaseInfoModule {
    private UserBaseInfoContract.View view;

    /**
     * Returns the stored view on every call.
     */
    @Provides
    public UserBaseInfoContract.View getView() {
        return view;
    }

    public UserBaseInfoModule(UserBaseInfoContract.View view) {
        this.view = view;
    }
}

/*
 * Binds the ProfileMenusInfoContract.View supplied to the constructor into the Dagger graph;
 * getView hands back that same reference on every call.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ProfileMenusInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileMenusModule {

    private ProfileMenusInfoContract.View view;

    @Provides
    public ProfileMenusInfoContract.View getView(){
        return view;
    }

    public ProfileMenusModule(ProfileMenusInfoContract.View view) {
        this.view = view;
    }
}

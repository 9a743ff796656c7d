/*
 * Supplies the RegisterContract.View passed to its constructor to the Dagger graph; getView
 * returns that stored field each time.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.RegisterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    private RegisterContract.View view;

    @Provides
    public RegisterContract.View getView(){
        return view;
    }

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }
}

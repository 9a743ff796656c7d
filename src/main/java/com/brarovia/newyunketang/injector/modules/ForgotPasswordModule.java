/*
 * Stores the ForgotPasswordContract.View given at construction and hands that same object to every
 * injection point that needs the contract's view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ForgotPasswordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgotPasswordModule {
    private ForgotPasswordContract.View view;

    @Provides
    public ForgotPasswordContract.View getView() {
        return view;
    }

    public ForgotPasswordModule(ForgotPasswordContract.View view) {
        this.view = view;
    }
}

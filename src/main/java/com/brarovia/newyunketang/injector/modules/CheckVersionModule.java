/*
 * Stores the CheckVersionContract.View it is built with and provides it unchanged; a null passed
 * in is caught only when the factory asks for it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CheckVersionContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckVersionModule {
    private CheckVersionContract.View view;

    @Provides
    public CheckVersionContract.View getView() {
        return view;
    }

    public CheckVersionModule(CheckVersionContract.View view) {
        this.view = view;
    }
}

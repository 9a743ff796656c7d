/*
 * Dagger module that holds the AboutSchoolContract.View given to its constructor and supplies it
 * to any component listing this module.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.AboutSchoolContract;

import dagger.Provides;

@dagger.Module
public class AboutSchoolModule {
    private AboutSchoolContract.View view;

    @Provides
    public AboutSchoolContract.View getView() {
        return view;
    }

    /**
     * There is no no-arg constructor, so a component builder must receive an instance.
     */
    public AboutSchoolModule(AboutSchoolContract.View view) {
        this.view = view;
    }
}

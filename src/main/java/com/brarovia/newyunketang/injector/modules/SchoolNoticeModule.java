/*
 * Binds SchoolNoticeContract.View to the instance given at construction; every getView call
 * returns that same reference.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SchoolNoticeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SchoolNoticeModule {
    private SchoolNoticeContract.View view;

    @Provides
    public SchoolNoticeContract.View getView() {
        return view;
    }

    /**
     * Null is accepted here and fails only in SchoolNoticeModule_GetViewFactory.getView.
     */
    public SchoolNoticeModule(SchoolNoticeContract.View view) {
        this.view = view;
    }
}

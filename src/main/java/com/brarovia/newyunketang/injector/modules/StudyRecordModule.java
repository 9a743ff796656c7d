/*
 * Dagger module that supplies the StudyRecordContract.View passed to its constructor wherever the
 * component injects it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.StudyRecordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class StudyRecordModule {
    private StudyRecordContract.View view;

    /**
     * Returns the stored view; nothing is created per call.
     */
    @Provides
    public StudyRecordContract.View getView() {
        return view;
    }

    public StudyRecordModule(StudyRecordContract.View view) {
        this.view = view;
    }
}

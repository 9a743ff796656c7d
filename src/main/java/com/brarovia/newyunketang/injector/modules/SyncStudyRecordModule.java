/*
 * Dagger module that supplies the SyncStudyRecordContract.View passed to its constructor wherever
 * the component injects that view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SyncStudyRecordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SyncStudyRecordModule {
    private SyncStudyRecordContract.View view;

    /**
     * Returns the stored view; the same object on every call.
     */
    @Provides
    public SyncStudyRecordContract.View getView() {
        return view;
    }

    public SyncStudyRecordModule(SyncStudyRecordContract.View view) {
        this.view = view;
    }
}

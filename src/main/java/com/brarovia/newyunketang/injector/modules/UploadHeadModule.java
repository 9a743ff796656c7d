/*
 * Dagger module that supplies the UploadHeadContract.View given to its constructor to the
 * component's injections.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.UploadHeadContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UploadHeadModule {
    private UploadHeadContract.View view;

    /**
     * Returns the stored view, unchanged.
     */
    @Provides
    public UploadHeadContract.View getView() {
        return view;
    }

    public UploadHeadModule(UploadHeadContract.View view) {
        this.view = view;
    }
}

/*
 * Dagger module that supplies the ShareUrlContract.View given to its constructor to the
 * component's injections.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ShareUrlContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ShareUrlModule {
    private ShareUrlContract.View view;

    /**
     * Hands back the same view object on every call.
     */
    @Provides
    public ShareUrlContract.View getView() {
        return view;
    }

    public ShareUrlModule(ShareUrlContract.View view) {
        this.view = view;
    }
}

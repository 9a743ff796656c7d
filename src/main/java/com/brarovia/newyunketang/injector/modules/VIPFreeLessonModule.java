/*
 * Dagger module that supplies the VIPFreeLessonContract.View given to its constructor wherever the
 * component injects that view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.VIPFreeLessonContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VIPFreeLessonModule {
    private VIPFreeLessonContract.View view;

    /**
     * Returns the stored view unchanged on every call.
     */
    @Provides
    public VIPFreeLessonContract.View getView() {
        return view;
    }

    public VIPFreeLessonModule(VIPFreeLessonContract.View view) {
        this.view = view;
    }
}

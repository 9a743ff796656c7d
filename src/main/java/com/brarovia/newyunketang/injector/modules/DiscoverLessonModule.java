/*
 * Stores a DiscoverLessonContract.View at construction and provides it without change, one shared
 * reference for all injections from this module.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.DiscoverLessonContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscoverLessonModule {
    private DiscoverLessonContract.View view;

    @Provides
    public DiscoverLessonContract.View getView() {
        return view;
    }

    public DiscoverLessonModule(DiscoverLessonContract.View view) {
        this.view = view;
    }
}

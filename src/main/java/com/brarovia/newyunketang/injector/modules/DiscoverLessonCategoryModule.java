/*
 * Keeps the DiscoverLessonCategoryContract.View supplied by its creator and exposes it through a
 * @Provides method, returning the identical object each time it is asked.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.DiscoverLessonCategoryContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscoverLessonCategoryModule {
    private DiscoverLessonCategoryContract.View view;

    @Provides
    public DiscoverLessonCategoryContract.View getView() {
        return view;
    }

    public DiscoverLessonCategoryModule(DiscoverLessonCategoryContract.View view) {
        this.view = view;
    }
}

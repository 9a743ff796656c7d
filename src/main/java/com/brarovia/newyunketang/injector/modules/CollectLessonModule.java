/*
 * Wraps one CollectLessonContract.View, set once in the constructor, and provides that exact
 * object whenever the graph needs the contract's view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CollectLessonContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CollectLessonModule {
    private CollectLessonContract.View view;

    @Provides
    public CollectLessonContract.View getView() {
        return view;
    }

    public CollectLessonModule(CollectLessonContract.View view) {
        this.view = view;
    }
}

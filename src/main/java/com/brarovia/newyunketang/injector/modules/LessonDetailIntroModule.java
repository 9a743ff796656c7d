/*
 * Stores the View passed in at construction and returns that same instance for every
 * LessonDetailIntroContract.View request.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LessonDetailIntroContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonDetailIntroModule {
    private LessonDetailIntroContract.View view;

    @Provides
    public LessonDetailIntroContract.View getView() {
        return view;
    }

    /**
     * No null check here; LessonDetailIntroModule_GetViewFactory rejects a null view when it is
     * requested.
     */
    public LessonDetailIntroModule(LessonDetailIntroContract.View view) {
        this.view = view;
    }
}

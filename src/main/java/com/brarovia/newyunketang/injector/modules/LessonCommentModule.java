/*
 * Supplies the View handed to the constructor as the LessonCommentContract.View binding for the
 * graph.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LessonCommentContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonCommentModule {
    private LessonCommentContract.View view;

    @Provides
    public LessonCommentContract.View getView() {
        return view;
    }

    /**
     * Null is accepted here; LessonCommentModule_GetViewFactory.getView rejects it later.
     */
    public LessonCommentModule(LessonCommentContract.View view) {
        this.view = view;
    }
}

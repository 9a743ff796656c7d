/*
 * Keeps a LessonInfoContract.View from construction and hands it out unchanged on every getView
 * call.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LessonInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonInfoModule {
    private LessonInfoContract.View view;

    @Provides
    public LessonInfoContract.View getView() {
        return view;
    }

    /**
     * A null argument is stored as is; the null check happens in the factory.
     */
    public LessonInfoModule(LessonInfoContract.View view) {
        this.view = view;
    }
}

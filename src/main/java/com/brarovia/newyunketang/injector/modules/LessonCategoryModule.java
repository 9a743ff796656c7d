/*
 * Keeps the LessonCategoryContract.View supplied at construction and returns it as is from its
 * @Provides method, the same object each time.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LessonCategoryContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonCategoryModule {
    private LessonCategoryContract.View view;

    @Provides
    public LessonCategoryContract.View getView() {
        return view;
    }

    public LessonCategoryModule(LessonCategoryContract.View view) {
        this.view = view;
    }
}

/*
 * Carries the ClassLessonCategoryContract.View passed to its constructor and offers it to the
 * graph; each request returns the same stored reference.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ClassLessonCategoryContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassLessonCategoryModule {
    private ClassLessonCategoryContract.View view;

    @Provides
    public ClassLessonCategoryContract.View getView() {
        return view;
    }

    public ClassLessonCategoryModule(ClassLessonCategoryContract.View view) {
        this.view = view;
    }
}
